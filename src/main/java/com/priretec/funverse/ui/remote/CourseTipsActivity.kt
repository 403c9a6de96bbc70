/*
 * A static tutorial page that loads no data: both the back icon and the acknowledge button call
 * finish, which returns to the previous screen. The base-class hooks turn off the framework title
 * bar and system-window fitting, so the layout fills the whole screen.
 */
package com.priretec.funverse.ui.remote

import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityCourseTipsBinding

/**
 * 使用教程提示：连接设备与各种操控方式的使用说明。
 */
@Route(path = "/app/CourseTipsActivity")
class CourseTipsActivity : MBBaseActivity<ActivityCourseTipsBinding, MBBaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_course_tips

    override fun getPageName(): String = "使用教程"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.tvKnow.setSingleClick { finish() }
    }
}
