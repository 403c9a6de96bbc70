/*
 * Permission status list. authItems builds six entries whose permission lists depend on the SDK
 * level. The adapter renders each entry as 已开启 or 去设置 through isGranted, and a tap on any row
 * opens the system app details page. Status is computed at bind time rather than stored, so
 * onResume only needs notifyDataSetChanged to rebind every row after the user returns from
 * settings. Notifications are the one entry checked through NotificationManagerCompat instead of
 * runtime permissions.
 */
package com.priretec.funverse.ui.setting

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityAuthConnectBinding
import unnamed.PermissionHelper

/**
 * 授权管理
 *
 * 列出应用用到的系统授权（麦克风、相机、相册、蓝牙、位置、通知）及其当前状态；点一项打开系统的
 * 应用详情页去开关。回到本页（onResume）时重新读取状态。
 */
@Route(path = "/app/AuthConnectActivity")
class AuthConnectActivity : MBBaseActivity<ActivityAuthConnectBinding, SettingViewModel>() {

    /**
     * 一项授权；permissions 为空表示通知权限（另行判断）。任一权限已授予即算已开启。
     */
    data class AuthItem(val name: String, val desc: String, val permissions: List<String>)

    /**
     * convert calls the activity's isGranted on every bind, so a rebind always reflects the
     * current grant state.
     */
    private val mAdapter = object : BaseQuickAdapter<AuthItem, BaseViewHolder>(R.layout.item_auth_connect) {
        override fun convert(holder: BaseViewHolder, item: AuthItem) {
            holder.setText(R.id.tvName, item.name)
            holder.setText(R.id.tvDesc, item.desc)
            holder.setText(R.id.tvStatus, if (isGranted(item)) "已开启" else "去设置")
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_auth_connect

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun getPageName(): String = "授权管理"

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // The list is built once; only the status text changes afterwards.
        mAdapter.setList(authItems())
        // Every row opens the same settings page regardless of position.
        mAdapter.setOnItemClickListener { _, _, _ -> openAppSettings() }
    }

    override fun onResume() {
        super.onResume()
        mAdapter.notifyDataSetChanged()
    }

    private fun authItems(): List<AuthItem> {
        // On API 33 and above, photos check READ_MEDIA_IMAGES; below that, either storage
        // permission counts.
        val storage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // On API 31 and above, bluetooth checks connect or scan. Below that, it follows fine
        // location alone, so it can match the location row.
        val bluetooth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        return listOf(
            AuthItem("麦克风", "用于语音聊天、录制声音", listOf(Manifest.permission.RECORD_AUDIO)),
            AuthItem("相机", "用于拍照、扫码", listOf(Manifest.permission.CAMERA)),
            AuthItem("相册", "用于选择、保存图片", storage),
            AuthItem("蓝牙", "用于连接设备", bluetooth),
            AuthItem("位置", "用于搜索附近的蓝牙设备", listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)),
            AuthItem("通知", "用于接收消息提醒", emptyList())
        )
    }

    private fun isGranted(item: AuthItem): Boolean {
        if (item.permissions.isEmpty()) {
            return NotificationManagerCompat.from(this).areNotificationsEnabled()
        }
        // One grant is enough, e.g. coarse location alone marks 位置 as 已开启.
        return item.permissions.any { PermissionHelper.isGranted(this, it) }
    }

    private fun openAppSettings() {
        // runCatching swallows a failure to start the settings page, so the tap then does nothing
        // instead of crashing.
        runCatching {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", packageName, null))
            )
        }
    }
}
