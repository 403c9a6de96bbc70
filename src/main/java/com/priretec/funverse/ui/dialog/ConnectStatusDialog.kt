package com.priretec.funverse.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialogFragment
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.base.setHtmlText
import com.priretec.funverse.databinding.DialogConnectStatusBinding
import com.priretec.funverse.manager.BLEManager

/**
 * Dialog reporting the device connection state. The button callback receives 1 for confirm and 0
 * for cancel.
 */
class ConnectStatusDialog : MBBaseDialogFragment<DialogConnectStatusBinding, MBBaseViewModel>() {

    private var mBlock: ((Int) -> Unit)? = null
    fun setBtnBlock(block: (Int) -> Unit): ConnectStatusDialog {
        mBlock = block
        return this
    }

    fun onConfirmClick(view: View) {
        dismissAllowingStateLoss()
        mBlock?.invoke(1)
    }

    fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
        mBlock?.invoke(0)
    }

    override fun getLayoutId(): Int = R.layout.dialog_connect_status

    override fun getGravity(): Int = Gravity.CENTER

    override fun cancelable(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        arguments?.getString("title")?.let {
            binding.f.text = it
        }
        arguments?.getString("content")?.let {
            val model = BLEManager.mDevice?.name
            // Highlight the connected device's name inside the content text
            if (!model.isNullOrEmpty()&&it.contains(model)) {
                val color_ = it.replace(model, "<font color='#FFE500'>${model}</font>")
                setHtmlText(binding.e, color_)
            }else{
                binding.e.text = it
            }
        }
        arguments?.getString("confirmText")?.let {
            binding.d.text = it
        }
        // getInt returns the -1 default when "topRes" is absent, so the layout's own image stays.
        arguments?.getInt("topRes", -1)?.let {
            if (it != -1) {
                binding.a.setImageResource(it)
            }
        }
        // While connected, the device image replaces any topRes image, with the cry icon as
        // placeholder.
        if(BLEManager.isConnected()){
            binding.a.loadImage(BLEManager.mDevice?.image_url,placeholderResId = R.drawable.ic_connect_cry)
        }
        binding.c.setSingleClick {
            onCancelClick(it)
        }
        binding.d.setSingleClick {
            onConfirmClick(it)
        }
    }

    companion object {
        // Only one instance of this dialog is shown at a time
        private var currentDialog: ConnectStatusDialog? = null

        fun newInstance(
            title: String? = null,
            content: String? = null,
            confirmText: String? = "确认",

            ): ConnectStatusDialog {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            bundle.putString("confirmText", confirmText)
            return ConnectStatusDialog().apply {
                arguments = bundle
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Dismiss the earlier dialog first so only one stays on screen.
        currentDialog?.dismissAllowingStateLoss()
        super.show(manager, tag)
        currentDialog = this
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // An older dialog destroyed after a newer one was shown must not clear the newer
        // reference.
        if (currentDialog == this) {
            currentDialog = null
        }
    }

}
