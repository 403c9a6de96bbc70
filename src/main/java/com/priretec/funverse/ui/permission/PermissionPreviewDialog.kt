package com.priretec.funverse.ui.permission

import android.content.DialogInterface
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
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

class PermissionPreviewDialog : MBBaseDialog<FragmentDialogPermissionBinding>() {
    var clickEmptyView = true

    var functionName = ""
    var permissions: List<String> = ArrayList()

    override fun initListener() {

    }

    override fun initView() {
        functionName = arguments?.getString("functionName") ?: ""
        val mPermissions = arguments?.getString("requestPermission")
        if (mPermissions.isNullOrBlank() || functionName.isBlank()) {
            dismissAllowingStateLoss()
            return
        }
        permissions = JSON.parseArray(mPermissions, String::class.java)
        val permissionName = PermissionManager.permissionNameMap[permissions[0]]
        val permissionBean = PermissionBean()
        permissionBean.requireTitle = functionName
        if (permissions.size == 1) {
            permissionBean.requireContent = "使用该功能,需要开启<font color='#FF5127'>$permissionName</font>权限"
        } else if (permissions.size == 2) {
            permissionBean.requireContent =
                "使用该功能,需要开启<font color='#FF5127'>$permissionName</font>和<font color='#FF5127'>${
                    PermissionManager.permissionNameMap[permissions[1]]
                }</font>权限"
        }
        binding.cTop.visibility = View.VISIBLE
        binding.cAgainTop.visibility = View.GONE
        binding.mbTitle.text = permissionBean.requireTitle
        binding.mbTitleExplain.setHtmlText(permissionBean.requireContent)
        binding.mbTitleExplain.movementMethod = ScrollingMovementMethod()
        binding.mbTitleExplain.highlightColor = Color.TRANSPARENT
        var canRequestAgain = false
        for (permission in permissions) {
            // 以第一个有拒绝标记的权限为准：1 联动 shouldShowRequestPermissionRationale，2 为永不提示；
            // true 显示去授权，false 显示去设置
            when (DataStoreManager.permissionDenyList[permission]) {
                1 -> {
                    canRequestAgain = shouldShowRequestPermissionRationale(permission)
                    break
                }

                2 -> {
                    canRequestAgain = false
                    break
                }
            }
            canRequestAgain = true
        }
        binding.clSettingClick.setSingleClick { handleOpenSettingClick() }
        binding.clRefuse.setSingleClick { handleRefuseClick() }
        binding.clAllowClick.setSingleClick { handleAllowClick() }
        if (canRequestAgain) {
            binding.clSettingClick.visibility = View.GONE
            binding.clAllowClick.visibility = View.VISIBLE
        } else {
            binding.clSettingClick.visibility = View.VISIBLE
            binding.clAllowClick.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_dialog_permission

    interface ClickAllowListener {
        fun clickAllow()
        fun clickRefuse()
    }

    var listener: ClickAllowListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (clickEmptyView && listener != null) {
            listener!!.clickRefuse()
        }
    }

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
}
