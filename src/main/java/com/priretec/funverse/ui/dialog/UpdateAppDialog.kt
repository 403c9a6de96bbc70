/*
 * Presents the version number, title and changelog from an AppUpdateBean passed to the
 * constructor, and derives its behaviour from upgradeMode. The value 2 makes the update forced:
 * the cancel button is hidden, the dialog is not cancelable, and it stays open after the update
 * tap. The update tap hands the download to UpdateAppUtils.
 */
package com.priretec.funverse.ui.dialog

import android.view.Gravity
import android.view.View
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.bean.AppUpdateBean
import com.priretec.funverse.databinding.DialogNewVersionBinding
import update.UpdateAppUtils

/**
 * 版本更新弹窗：显示新版本号、标题和更新内容。
 *
 * 「立即更新」交给 UpdateAppUtils 下载安装包（AppUpdateUtil 在创建本弹窗前已配置好下载地址和
 * 标题）。强制更新（upgradeMode == 2）时没有「暂不更新」，也不能点外部或返回键关闭。
 */
class UpdateAppDialog(private val appUpdateBean: AppUpdateBean) : MBBaseDialog<DialogNewVersionBinding>() {

    /**
     * 重建时（无参构造）没有更新信息，弹窗直接关闭。
     */
    constructor() : this(AppUpdateBean())

    /**
     * Read from the bean on each access, so cancelable(), initView and the click handler always
     * agree.
     */
    private val isForce: Boolean
        get() = appUpdateBean.upgradeMode == 2

    override fun getLayoutId(): Int = R.layout.dialog_new_version

    override fun getGravity(): Int = Gravity.CENTER

    override fun cancelable(): Boolean = !isForce

    override fun initView() {
        super.initView()
        // The no-argument constructor supplies an empty bean, so a recreated dialog reaches this
        // branch and closes before filling any view.
        if (appUpdateBean.appVersion.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        binding.tvVersion.text = "V${appUpdateBean.appVersion}"
        // A null or "" upgradeTitle falls back to the string resource; any other value is shown as
        // is.
        binding.tvTitle.text = appUpdateBean.upgradeTitle.takeUnless { it.isNullOrEmpty() }
            ?: getString(R.string.update_default_title)
        binding.tvContent.text = appUpdateBean.upgradeContent ?: ""
        binding.tvCancel.visibility = if (isForce) View.GONE else View.VISIBLE
    }

    override fun initListener() {
        super.initListener()
        binding.tvUpdate.setSingleClick {
            UpdateAppUtils.getInstance().update()
            // 强制更新时弹窗留在前面，直到安装新版本。
            if (!isForce) {
                dismissAllowingStateLoss()
            }
        }
        binding.tvCancel.setSingleClick {
            dismissAllowingStateLoss()
        }
    }
}
