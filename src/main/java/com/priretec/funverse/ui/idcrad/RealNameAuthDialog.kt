/*
 * A full-screen dialog that the user cannot cancel collects a name and an ID card number,
 * validates both and passes them to a callback the caller supplies. The caller registers that
 * callback through setSubmitBlock, which returns the dialog so it can be chained after
 * newInstance. initView binds the submit button, and onStart makes the window transparent and
 * full-size before the user sees it.
 */
package com.priretec.funverse.ui.idcrad

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialogFragment
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.DialogRealNameAuthBinding
import unnamed.ToastHelper

class RealNameAuthDialog : MBBaseDialogFragment<DialogRealNameAuthBinding, MBBaseViewModel>() {

    //点击提交回调
    private var mSubmitBlock: ((String, String, String) -> Unit)? = null

    companion object {

        fun newInstance(): RealNameAuthDialog {
            return RealNameAuthDialog()
        }
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_real_name_auth
    }

    override fun initView() {
        super.initView()
        binding.btnSubmit.setSingleClick { submitAuth() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * 提交
     */
    private fun submitAuth() {
        val name = binding.etName.text.toString().trim()
        val id = binding.etIdCard.text.toString().trim()
        // After trimming, the name must be 1 to 10 characters long; otherwise a toast is shown and
        // the callback is not reached.
        if(name.isEmpty() || name.length > 10){
            ToastHelper.show("请输入正确的姓名")
            return
        }
        // The ID must be 18 characters that match the pattern: a digit from 1 to 9, five digits, a
        // year starting 18, 19 or 20, a month from 01 to 12, a day from 01 to 31, three digits,
        // then a digit or X/x; for example, 100000200001010000 splits into 1, 00000, 2000, 01, 01,
        // 000, 0 and passes.
        if(id.isEmpty() || id.length != 18 ||
            !id.matches("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[1-2]\\d|3[0-1])\\d{3}[\\dXx]\$".toRegex())){
            ToastHelper.show("请输入正确的身份证号")
            return
        }
        // The callback gets the name, an empty second argument and the ID; if no callback was set,
        // the dialog still closes.
        mSubmitBlock?.invoke(name, "", id)
        // The state-loss variant does not throw when the host has already saved its state.
        dismissAllowingStateLoss()
    }


    /**设置点击确定回调*/
    fun setSubmitBlock(block: (String,String,String) -> Unit): RealNameAuthDialog {
        mSubmitBlock = block
        return this
    }

}
