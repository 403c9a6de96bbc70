/*
 * Shows the connected device's name and a set of entries, each opening a control page through
 * open(). open() allows navigation only when BLE is connected or the user's is_admin is 1, and
 * otherwise shows a toast. The course tips link is not gated.
 */
package com.priretec.funverse.ui.device

import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityBasicPlayBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.UserManager
import unnamed.ToastHelper

/**
 * 基础操控：各种控制方式的入口（档位、双通道、划一划、摇一摇、声控、动作、自由调节、高级玩法）。
 *
 * 从 PulseOne 的"基础操控"进入（进入前已检查设备已连接）。每个入口仍要求设备已连接或管理员账号。
 */
@Route(path = "/app/BasicPlayActivity")
class BasicPlayActivity : MBBaseActivity<ActivityBasicPlayBinding, MBBaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_basic_play

    override fun getPageName(): String = "基础操控"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        // An empty name is shown when no device is set.
        binding.tvDeviceName.text = BLEManager.mDevice?.name ?: ""
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        // The course tips page opens without the connection check that open() applies.
        binding.tvCourse.setSingleClick { "/app/CourseTipsActivity".navigation() }
        binding.llHandBt.setSingleClick { open("/app/HandBTActivity") }
        binding.llHand.setSingleClick { open("/app/HandActivity") }
        binding.llGesture.setSingleClick { open("/app/GestureHandActivity") }
        binding.llShake.setSingleClick { open("/app/ShakeActivity") }
        binding.llVoice.setSingleClick { open("/app/VoiceControlActivity") }
        binding.llAction.setSingleClick { open("/app/ControlActionActivity") }
        binding.llDeviceControl.setSingleClick { open("/app/DeviceControlActivity") }
        binding.llHighPlay.setSingleClick { open("/app/HighPlayActivity") }
    }

    /** 设备断开后不能再进入控制页（管理员除外） */
    private fun open(path: String) {
        // The check runs at tap time, so a disconnect after this page opened also blocks entry.
        if (BLEManager.isConnected() || UserManager.userInfo.is_admin == 1) {
            path.navigation()
        } else {
            ToastHelper.show("请先连接设备!")
        }
    }
}
