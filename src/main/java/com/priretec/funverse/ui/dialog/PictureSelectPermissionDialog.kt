/*
 * Permission explainer dialog whose title and message depend on the "permissionType" argument. It
 * tells a ClickAllowListener whether the user allowed or refused. The allow button clears
 * clickEmptyView before dismissing. Because of that, onDismiss reports clickRefuse only for other
 * dismissals, such as the back press or outside tap that cancelable() permits.
 */
package com.priretec.funverse.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialogFragment
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.DialogPictureSelectPermissionBinding

class PictureSelectPermissionDialog : MBBaseDialogFragment<DialogPictureSelectPermissionBinding, MBBaseViewModel>() {

    companion object {
        fun newInstance(perType: String? = "") =
            PictureSelectPermissionDialog().apply {
                arguments = Bundle().apply {
                    putString("permissionType", perType)
                }
            }
    }

    override fun getLayoutId(): Int = R.layout.dialog_picture_select_permission

    override fun initView() {
        arguments?.apply {
            // A missing or null value becomes "picture". The default "" from newInstance() is not
            // null, so it also takes the photo-library branch.
            mPerType = this.getString("permissionType") ?: "picture"
        }
        if (mPerType == "camera") {
            binding.tvTitle.text = "请允许相机权限"
            binding.tvContent.text = "需要您的允许，用于使用相机拍摄照片。"
        } else {
            binding.tvTitle.text = "请允许照片访问权限"
            binding.tvContent.text = "需要您的选择，用于访问照片库用选择本地照片。"
        }
    }

    private var mPerType: String = "picture"

    var listener: ClickAllowListener? = null
    /**
     * Stays true unless the allow button is used. onDismiss reads it to decide whether to report a
     * refusal.
     */
    var clickEmptyView = true
    interface ClickAllowListener {
        fun clickAllow()
        fun clickRefuse()
    }

    override fun initListener() {
        binding.btnAllow.setSingleClick {
            // Must be cleared before dismissing, or onDismiss would also send clickRefuse after
            // clickAllow.
            clickEmptyView = false
            listener?.clickAllow()
            dismissAllowingStateLoss()
        }
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun cancelable(): Boolean = true

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (clickEmptyView) listener?.clickRefuse()
    }
}
