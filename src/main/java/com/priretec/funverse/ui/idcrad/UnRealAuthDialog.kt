/*
 * A full-screen dialog that the user cannot cancel offers one action: logging out and returning to
 * the login screen. initView binds the confirm button to logoutToLogin, which runs the teardown in
 * a fixed order and then closes the dialog. onStart sets the window to be transparent and
 * full-size, so the layout alone defines what is visible.
 */
package com.priretec.funverse.ui.idcrad

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.base.MBBaseDialogFragment
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.DialogUnRealAuthBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.manager.WebSocketManager

class UnRealAuthDialog : MBBaseDialogFragment<DialogUnRealAuthBinding, MBBaseViewModel>() {

    //点击提交回调
    private var mSubmitBlock: ((String, String, String) -> Unit)? = null

    companion object {

        fun newInstance(): UnRealAuthDialog {
            return UnRealAuthDialog()
        }
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_un_real_auth
    }

    override fun initView() {
        super.initView()
        binding.btnConfirm.setSingleClick { logoutToLogin() }
    }

    override fun onStart() {
        super.onStart()
        // The transparent background lets the layout draw its own shape, and MATCH_PARENT in both
        // directions makes the dialog cover the whole screen.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * 退出登录
     */
    private fun logoutToLogin() {
        // The session is cleared and the socket is closed before any activity is finished; the
        // safe call skips the disconnect when no socket manager instance exists.
        UserManager.logout()
        WebSocketManager.instance?.disconnect()
        // Every tracked activity is finished before navigating, so the login screen opens with no
        // earlier screens behind it.
        ActivityManager.finishAllActivity()
        "/app/LoginActivity".navigation()
        // The dialog is dismissed last, and the state-loss variant avoids an exception if the host
        // has already saved its state.
        dismissAllowingStateLoss()
    }


    /**设置点击确定回调*/
    fun setSubmitBlock(block: (String,String,String) -> Unit): UnRealAuthDialog {
        mSubmitBlock = block
        return this
    }

}
