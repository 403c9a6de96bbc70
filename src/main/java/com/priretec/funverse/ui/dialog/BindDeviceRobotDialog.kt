/*
 * Shows one NFC device above the digital human it will be bound to. newInstance stores four
 * strings in the fragment arguments, and initView reads them back, so the contents survive the
 * dialog being recreated. Taps go to three lambdas that the caller supplies: choosing a digital
 * human and renaming the device dismiss first and then call back, while save calls back and leaves
 * the dialog open. The callbacks live only in plain fields, so they must be set on each instance
 * before it is shown. A recreated instance starts with all three null.
 */
package com.priretec.funverse.ui.dialog

import android.os.Bundle
import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.databinding.DialogBindDeviceRobotBinding

/**
 * NFC 设备绑定数字人弹窗：上方是设备（图片、名称，可改名），下方是要绑定的数字人（头像、名称，
 * 点击去选择），底部保存。
 *
 * 三个回调由调用方设置：[setOnBindClick] 选择数字人，[setOnEditClick] 修改设备名称，
 * [setOnSaveClick] 保存绑定。选择和改名会关闭本弹窗，调用方随后用新数据重新打开。
 */
class BindDeviceRobotDialog : MBBaseDialog<DialogBindDeviceRobotBinding>() {

    companion object {
        fun newInstance(
            nfcName: String,
            nfcImgUrl: String,
            robotName: String,
            robotAvatar: String
        ): BindDeviceRobotDialog {
            // These keys must match the ones initView reads; a mismatch would leave every label
            // blank.
            val bundle = Bundle()
            bundle.putString("nfcName", nfcName)
            bundle.putString("nfcImgUrl", nfcImgUrl)
            bundle.putString("robotName", robotName)
            bundle.putString("robotAvatar", robotAvatar)
            return BindDeviceRobotDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Each tap uses ?.invoke, so an unset callback is skipped and the tap only does its dismiss,
     * if it has one.
     */
    private var onBindClick: (() -> Unit)? = null
    private var onEditClick: (() -> Unit)? = null
    private var onSaveClick: (() -> Unit)? = null

    fun setOnBindClick(block: () -> Unit) {
        onBindClick = block
    }

    fun setOnEditClick(block: () -> Unit) {
        onEditClick = block
    }

    fun setOnSaveClick(block: () -> Unit) {
        onSaveClick = block
    }

    override fun getLayoutId(): Int = R.layout.dialog_bind_device_robot

    override fun getGravity(): Int = Gravity.CENTER

    override fun initView() {
        super.initView()
        // Missing arguments fall back to empty strings, so the labels show nothing rather than the
        // text "null".
        val nfcName = arguments?.getString("nfcName") ?: ""
        val nfcImgUrl = arguments?.getString("nfcImgUrl") ?: ""
        val robotName = arguments?.getString("robotName") ?: ""
        val robotAvatar = arguments?.getString("robotAvatar") ?: ""

        binding.tvDeviceName.text = nfcName
        // An empty URL skips loading, and the image view keeps whatever the layout gives it.
        if (nfcImgUrl.isNotEmpty()) {
            binding.ivDevice.loadImage(nfcImgUrl)
        }
        binding.tvRobotName.text = robotName
        if (robotAvatar.isNotEmpty()) {
            binding.ivRobotAvatar.loadImage(robotAvatar)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setSingleClick {
            dismissAllowingStateLoss()
        }
        binding.tvEditName.setSingleClick {
            // The dismiss comes before the callback, so the caller can open a new dialog with
            // fresh data while this one is already going away.
            dismissAllowingStateLoss()
            onEditClick?.invoke()
        }
        binding.llRobot.setSingleClick {
            dismissAllowingStateLoss()
            onBindClick?.invoke()
        }
        // 保存时由调用方检查是否已选择数字人；未选择时弹窗保持打开。
        binding.tvSave.setSingleClick {
            onSaveClick?.invoke()
        }
    }
}
