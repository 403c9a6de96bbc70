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
import com.priretec.funverse.bean.RemoteShareBean
import com.priretec.funverse.databinding.DialogConnectStatusBinding
import com.priretec.funverse.manager.BLEManager

/**
 * Dialog reporting the device connection state, and the partner invites of the intimate space
 * (invite received, waiting for the partner, refused). The button callback receives 1 for confirm
 * and 0 for cancel.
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
                binding.e.setHtmlText(color_)
            }else{
                binding.e.text = it
            }
        }
        arguments?.getString("confirmText")?.let {
            binding.d.text = it
        }
        arguments?.getString("cancelText")?.let {
            binding.c.text = it
        }
        // Without the cancel button only confirm (or a dismiss) ends the dialog.
        if (arguments?.getBoolean("isColsable", true) == false) {
            binding.c.visibility = View.GONE
        }
        // A waiting dialog has nothing to confirm: only its cancel button is shown.
        if (arguments?.getBoolean("isWaiting", false) == true) {
            binding.d.visibility = View.GONE
        }
        // getInt returns the -1 default when "topRes" is absent, so the layout's own image stays.
        arguments?.getInt("topRes", -1)?.let {
            if (it != -1) {
                binding.a.setImageResource(it)
            }
        }
        // While connected, the device image replaces any topRes image, with the cry icon as
        // placeholder.
        // An invite shows the other user's avatar instead.
        val avatar = arguments?.getString("avatar")
        if (avatar != null) {
            binding.a.loadImage(avatar, placeholder = R.drawable.ic_connect_cry)
        } else if(BLEManager.isConnected()){
            binding.a.loadImage(BLEManager.mDevice?.image_url,placeholder = R.drawable.ic_connect_cry)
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

        /**
         * @param cancelText text of the cancel button; null keeps the layout's "取消"
         * @param isColsable whether the cancel button is shown
         * @param imageRes image at the top; null keeps the layout's image
         */
        fun newInstance(
            title: String? = null,
            content: String? = null,
            confirmText: String? = "确认",
            cancelText: String? = null,
            isColsable: Boolean = true,
            imageRes: Int? = null,
            ): ConnectStatusDialog {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            bundle.putString("confirmText", confirmText)
            bundle.putString("cancelText", cancelText)
            bundle.putBoolean("isColsable", isColsable)
            imageRes?.let { bundle.putInt("topRes", it) }
            return ConnectStatusDialog().apply {
                arguments = bundle
            }
        }

        /**
         * 亲密空间的远程邀请弹窗，显示对方的头像和昵称。
         * @param info the other user
         * @param isColsable whether the cancel button is shown
         * @param isWaiting true: this side sent the invite and waits (only 取消邀请, answering 0);
         * false: the invite was received (接受 answers 1, 拒绝 answers 0)
         */
        fun newInstanceForInvite(info: RemoteShareBean.Info, isColsable: Boolean, isWaiting: Boolean): ConnectStatusDialog {
            val name = info.wx_nick_name
            val bundle = Bundle()
            if (isWaiting) {
                bundle.putString("title", "等待 $name 接受邀请")
                bundle.putString("content", "邀请已发出，对方接受后将开启专属远程时光")
                bundle.putString("cancelText", "取消邀请")
            } else {
                bundle.putString("title", "$name 邀请你开启专属远程时光")
                bundle.putString("content", "接受后你们可以互相遥控对方的设备")
                bundle.putString("confirmText", "接受")
                bundle.putString("cancelText", "拒绝")
            }
            bundle.putBoolean("isColsable", isColsable)
            bundle.putBoolean("isWaiting", isWaiting)
            bundle.putString("avatar", info.header_pic)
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
