/*
 * Hosts a DeviceFragment created with showBack = true directly in android.R.id.content, with no
 * layout of its own. The status bar is made transparent and the window is not fitted before the
 * fragment is added.
 */
package com.priretec.funverse.ui.device

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.xy.xframework.statusBar.StatusBarUtil

/**
 * 设备（侧边菜单“设备”，路由 /app/DeviceActivity，无参数）
 *
 * 与主页设备 Tab 是同一页面：只承载 [DeviceFragment]，并让它显示返回按钮。
 */
@Route(path = "/app/DeviceActivity")
class DeviceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置状态栏：透明、内容延伸到状态栏下，标题栏自己留出状态栏高度
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarUtil.setFitsSystemWindows(this, false)

        // 重建时由 FragmentManager 恢复原来的 DeviceFragment
        if (savedInstanceState == null) {
            // replace into the content root, so the fragment's view fills the whole window.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, DeviceFragment.newInstance(showBack = true))
                .commit()
        }
    }
}
