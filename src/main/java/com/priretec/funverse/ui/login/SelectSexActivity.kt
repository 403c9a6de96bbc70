/*
 * Lets the user pick one of two gender values, starting from the value already stored in
 * UserManager, and saves the choice to the server. The confirm button is enabled only while 1 or 2
 * is chosen. After a successful update the value is stored locally, and the page either moves on
 * to tag selection with url or shows a toast, then closes in both cases.
 */
package com.priretec.funverse.ui.login

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivitySelectSexBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.ColorUtil
import unnamed.ToastHelper

/**
 * 选择性别（1 男，2 女）
 *
 * 资料流程（启动页、邀请码页进入，is_chain 默认 true）：保存后进入标签选择，url 继续带下去；
 * 从“我的”侧边菜单进入（is_chain = false）：保存后关闭本页。
 */
@Route(path = "/app/SelectSexActivity")
class SelectSexActivity : MBBaseActivity<ActivitySelectSexBinding, MBBaseViewModel>() {

    /** 是否处在注册资料流程中 */
    @Autowired
    @JvmField
    var is_chain: Boolean = true

    @Autowired
    @JvmField
    var url: String? = null

    /** 0 未选，1 男，2 女 */
    private var sex = 0

    override fun getLayoutId(): Int = R.layout.activity_select_sex

    override fun getPageName(): String = "选择性别"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        // In the chain the pages before were closed, so there is nothing to go back to.
        binding.ivBack.visibility = if (is_chain) View.GONE else View.VISIBLE
        // Preselects the stored gender. A stored 0 leaves both options unselected and confirm
        // disabled.
        sex = UserManager.userInfo.gender
        updateSelect()

        binding.ivBack.setSingleClick { finish() }
        binding.tvMale.setSingleClick {
            sex = 1
            updateSelect()
        }
        binding.tvFemale.setSingleClick {
            sex = 2
            updateSelect()
        }
        binding.tvConfirm.setSingleClick { saveSex() }
    }

    private fun updateSelect() {
        styleOption(binding.tvMale, sex == 1)
        styleOption(binding.tvFemale, sex == 2)
        binding.tvConfirm.isEnabled = sex == 1 || sex == 2
        // Outside the chain the button shows acc_confirm; in the chain it keeps the label from the
        // layout.
        if (!is_chain) binding.tvConfirm.setText(R.string.acc_confirm)
    }

    private fun styleOption(view: TextView, selected: Boolean) {
        if (selected) {
            // The selected option gets yellow text and background; the other gets grey ones.
            view.setTextColor(ColorUtil.parseColor("#FFE500"))
            view.setBackgroundResource(R.drawable.shape_1affe500_50)
        } else {
            view.setTextColor(ColorUtil.parseColor("#B4B5B6"))
            view.setBackgroundResource(R.drawable.shape_1affffff_50)
        }
    }

    /**
     * The choice is stored locally only after the server accepts it.
     */
    private fun saveSex() {
        if (sex != 1 && sex != 2) {
            ToastHelper.show("请选择性别")
            return
        }
        // Copied so that a tap during the request cannot change the value written locally
        // afterwards.
        val chosen = sex
        Request.updateUser(sex = chosen).request(viewModel, showLoading = true) {
            val userInfo = UserManager.userInfo
            userInfo.gender = chosen
            UserManager.updateUserInfo(userInfo)
            if (is_chain) {
                "/app/SelectTagActivity".withParams("url", url).navigation()
            } else {
                ToastHelper.show("修改成功")
            }
            // The page closes in both branches, after the next page has been opened in the chain
            // case.
            finish()
        }
    }
}
