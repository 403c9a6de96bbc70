package com.priretec.funverse.ui.permission

import android.content.DialogInterface
import android.view.View
import com.alibaba.fastjson.JSON
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.base.setHtmlText
import com.priretec.funverse.bean.PermissionBean
import com.priretec.funverse.databinding.FragmentDialogPermissionBinding
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.PermissionManager

/**
 * 二次弹窗
 */
class PermissionAgainDialog(var permissions: List<String>) :
    MBBaseDialog<FragmentDialogPermissionBinding>() {
    var clickEmptyView = true

    override fun getLayoutId(): Int =
        R.layout.fragment_dialog_permission

    override fun initListener() {

    }

    override fun initView() {
        val permissionName =
            PermissionManager.permissionNameMap[permissions[0]]
        val permissionBean = PermissionBean()
        if (permissions.size == 1) {
            permissionBean.againTitle = "需要<font color='#FF465F'>$permissionName</font>权限才能为你提供以下服务"
        } else if (permissions.size == 2) {
            permissionBean.againTitle =
                "需要<font color='#FF465F'>$permissionName</font>和<font color='#FF465F'>${PermissionManager.permissionNameMap[permissions[1]]}</font>权限才能为你提供以下服务"
        }
        for (s in permissions) {
            val content = getContent(PermissionManager.permissionNameMap[s])
            if (content != null && content.content != null && content.content!!.isNotEmpty()) {
                permissionBean.againContent = permissionBean.againContent + content.content!!
            }
        }
        val canRequestAgain = if (permissions.isEmpty()) {
            true
        } else {
            shouldShowRequestPermissionRationale(permissions[0])
        }
        if (canRequestAgain) {
            binding.clAgainSettingClick.visibility = View.GONE
            binding.clAgainAllowClick.visibility = View.VISIBLE
        } else {
            binding.clAgainSettingClick.visibility = View.VISIBLE
            binding.clAgainAllowClick.visibility = View.GONE
        }
        binding.clAgainSettingClick.setSingleClick { handleOpenSettingClick() }
        binding.clAgainRefuse.setSingleClick { handleRefuseClick() }
        binding.clAgainAllowClick.setSingleClick { handleAllowClick() }
        binding.cTop.visibility = View.GONE
        binding.cAgainTop.visibility = View.VISIBLE
        binding.mbAgainTitle.setHtmlText(permissionBean.againTitle)
        val content = StringBuilder()
        for (s in (permissionBean.againContent)) {
            content.append("·").append(s).append("\n")
        }
        var contentText = content.toString()
        if (contentText.isNotEmpty() && contentText.substring(contentText.length - 1) == "\n") {
            contentText = contentText.substring(0, contentText.length - 1)
        }
        binding.mbTipVersion.text = contentText
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (clickEmptyView && listener != null) {
            listener!!.clickRefuse()
        }
    }

    var listener: ClickAllowListener? = null

    // 去设置
    fun handleOpenSettingClick() {
        clickEmptyView = false
        PermissionManager.openSetting(requireActivity())
        dismissAllowingStateLoss()
    }

    fun handleRefuseClick() {
        clickEmptyView = false
        dismissAllowingStateLoss()
        listener?.clickRefuse()
    }

    // 去授权
    fun handleAllowClick() {
        clickEmptyView = false
        dismissAllowingStateLoss()
        listener?.clickAllow()
    }

    fun getContent(permission: String?): PermissionBean? {
        if (permission == null) {
            return null
        }
        try {
            val array = JSON.parseArray(
                DataStoreManager.permissionDialogContent,
                PermissionBean::class.java
            )
            for (b in array) {
                if (b.permission == permission) {
                    return b
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    interface ClickAllowListener {
        fun clickAllow()

        fun clickRefuse()
    }
}
