/*
 * Shows the ID card check result. initView requests the OCR ID card info, sets the image and texts
 * for status 1 or 3, and keeps the status and reason. The action button then leaves the screen,
 * opening the confirm page first unless the status is 1.
 */
package com.priretec.funverse.ui.idcrad

import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityAuthStatusBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request

@Route(path = "/app/AuthStatusActivity")
class AuthStatusActivity : MBBaseActivity<ActivityAuthStatusBinding, MBBaseViewModel>() {

    /**
     * The status starts at 1, so a click before the response arrives only closes the page.
     */
    private var status = 1

    override fun getLayoutId() = R.layout.activity_auth_status
    override fun getPageName() = "实名认证"
    override fun fitsSystemWindows(): Boolean = false
    override fun showTitleBar(): Boolean = false

    override fun initView() {
        super.initView()

        //1审核中、3认证失败
        Request.ocrIDCardInfo().request {
            if (it?.idcard_status == 1) {
                binding.ivStatus.setImageDrawable(getDrawable(R.drawable.ing_avatar))
                binding.tvStatus.text = "审核中"
                binding.tvAction.text = "返回首页"
            } else if (it?.idcard_status == 3) {
                binding.ivStatus.setImageDrawable(getDrawable(R.drawable.fail_avatar))
                binding.tvStatus.text = "认证失败"
                binding.tvAction.text = "重新上传"
            }
            // A null response or a missing status falls back to 1, so the button then only
            // finishes; any other status keeps the layout's default texts.
            status = it?.idcard_status ?: 1
            binding.tvReason.text = it?.idcard_reason
        }

        binding.tvAction.setSingleClick {
            if (status != 1) "/app/IDConfirmActivity".navigation()
            finish()
        }
    }
}
