/*
 * Screen for entering one emergency contact's name, relationship and phone, with two layouts
 * chosen by the mode field. In "login" mode it shows the next-step layout, and after a successful
 * submit it routes to the young-age or main screen based on the user's adult flag, passing url
 * along. Any other mode shows the settings actions, fills the fields from the server, and shows a
 * toast and closes on success. initView reads mode once, so the layout is fixed by the value the
 * field holds at that point.
 */
package com.priretec.funverse.ui.setting

import android.view.View
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.EmergencyContactBean
import com.priretec.funverse.databinding.ActivityEmergencyContactBinding
import com.priretec.funverse.ext.isValidPhone
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import unnamed.ToastHelper

class EmergencyContactActivity : MBBaseActivity<ActivityEmergencyContactBinding, MBBaseViewModel>() {

    override fun getPageName(): String = "紧急联系人"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_emergency_contact

    /**
     * Only the exact value "login" selects the login flow; any other string, including this
     * default, takes the settings branch.
     */
    @JvmField
    var mode: String = "settings"

    /**
     * Only forwarded to the next screen in the login flow; it may stay null and is passed on as
     * is.
     */
    @JvmField
    var url: String? = null

    override fun initView() {
        super.initView()
        binding.etName.hint = "请输入姓名"
        binding.etRelationship.hint = "请输入关系"
        binding.etPhone.hint = "请输入电话"

        if (mode == "login") {
            binding.llNextStep.visibility = View.VISIBLE
            binding.llSettingsActions.visibility = View.GONE
            binding.btnSubmit.text = "下一步"
        } else {
            // 设置页场景
            binding.llNextStep.visibility = View.GONE
            binding.llSettingsActions.visibility = View.VISIBLE
            binding.btnSubmit.text = "确认"
            // Only the settings flow loads existing data, so the login flow starts with empty
            // fields that show just the hints.
            loadData()
        }

        binding.btnClose.setSingleClick { onCloseClick(it) }
        binding.btnSubmit.setSingleClick { submitContact(it) }
    }

    private fun loadData() {
        // A null response leaves the fields untouched, so the user sees the hints and can enter a
        // new contact.
        Request.getEmergencyContact().request(viewModel, showLoading = true) { data: EmergencyContactBean? ->
            data?.let {
                binding.etName.setText(it.name)
                binding.etRelationship.setText(it.relationship)
                binding.etPhone.setText(it.contact)
            }
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun submitContact(view: View) {
        val name = binding.etName.text.toString().trim()
        val relationship = binding.etRelationship.text.toString().trim()
        val phone = binding.etPhone.text.toString().trim()

        // The values are trimmed first, so a field holding only spaces, such as "  ", counts as
        // empty and blocks submission.
        if (name.isEmpty() || relationship.isEmpty() || phone.isEmpty()) {
            ToastHelper.show("请填写完整紧急联系人信息")
            return
        }

        // The phone format rule lives in the isValidPhone extension; this check runs only after
        // all three fields are non-empty.
        if (!phone.isValidPhone()) {
            ToastHelper.show("请输入正确的手机号")
            return
        }

        Request.postEmergencyContact(name, relationship, phone)
            .request(viewModel, showLoading = true) {
                // Runs only in the success callback, so a failed post keeps the user on this
                // screen with their input intact.
                if (mode == "login") {
                    navigateToNext()
                } else {
                    ToastHelper.show("绑定成功")
                    finish()
                }
            }
    }

    private fun navigateToNext() {
        // Only is_adult == 0 is treated as a minor; every other value goes to the main screen.
        if (UserManager.userInfo.is_adult == 0) {
            // 未成年跳转 YoungAgeActivity
            "/app/YoungAgeActivity".withParams("fromType", "1").withParams("url", url).navigation()
        } else {
            // 成年人直接进入 MainActivity
            "/app/MainActivity".withParams("url", url).navigation()
        }
        // Closes this screen after starting the next one, so pressing back does not return to the
        // contact form.
        finish()
    }
}
