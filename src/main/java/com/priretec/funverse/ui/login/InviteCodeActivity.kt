/*
 * Screen at the /app/InviteCode route that takes an optional code made only of letters and digits.
 * The field is prefilled from DataStoreManager.uniqueId. A single click on c either submits the
 * code through Request.bindInviteCode or skips submission when the field is empty. Both paths go
 * to /app/SelectSexActivity, passing along the url that ARouter injected.
 */
package com.priretec.funverse.ui.login

import android.text.InputFilter

import com.alibaba.android.arouter.facade.annotation.Route

import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityInviteCodeBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request

@Route(path = "/app/InviteCode")
class InviteCodeActivity : MBBaseActivity<ActivityInviteCodeBinding, MBBaseViewModel>() {

    override fun fitsSystemWindows() = false

    override fun showTitleBar() = false

    override fun getLayoutId() = R.layout.activity_invite_code

    override fun getPageName() = "邀请码"

    @JvmField
    var url: String? = null

    override fun initView() {
        super.initView()

        // 设置邀请码输入框的输入规则
        binding.a.filters = arrayOf<InputFilter>(
            InputFilter { source, start, end, dest, dstart, dend ->
                for (i in start until end) {
                    if (!Character.isLetterOrDigit(source[i])) {
                        // Returning "" drops the whole inserted chunk if any character fails the
                        // check. For example, pasting "ab-1" inserts nothing, while "ab1" is kept.
                        return@InputFilter ""
                    }
                }
                // Null accepts the input unchanged.
                return@InputFilter null
            }
        )

        if (DataStoreManager.uniqueId.isNotEmpty()) {
            binding.a.setText(DataStoreManager.uniqueId)
        }

        // 提交邀请码
        binding.c.setSingleClick {
            val inviteCode = binding.a.text.toString()
            if (inviteCode.isEmpty()) {
                goAction()
            } else {
                Request.bindInviteCode(inviteCode).request(viewModel) {
                    goAction()
                }
            }
        }
    }

    private fun goAction() {
        "/app/SelectSexActivity".withParams("url", url).navigation()
        // Finishing removes this screen from the back stack, so Back on the next screen does not
        // return here.
        finish()
    }
}
