/*
 * Gates app features behind Android runtime permissions, keyed by a feature name. The public
 * two-argument requirePermission looks up the permissions a feature needs and filters out those
 * already granted. If any remain, it shows a preview dialog, then requests them one index at a
 * time, pairing each storage or location permission with its companion. After each result, denial
 * counts are stored in DataStoreManager.permissionDenyList and the next index is requested. After
 * the last index the list is rechecked, and a retry dialog is shown while any are still missing;
 * the caller's callback gets true when none are missing or false when a dialog is refused.
 */
package com.priretec.funverse.manager

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentActivity
import com.xy.common.ext.toJsonString
import com.priretec.funverse.MyApplication
import com.priretec.funverse.ext.checkPermissions
import com.priretec.funverse.ext.launchMainCatch
import com.priretec.funverse.ui.permission.PermissionAgainDialog
import com.priretec.funverse.ui.permission.PermissionPreviewDialog
import kotlinx.coroutines.GlobalScope
import unnamed.PermissionHelper

object PermissionManager {

    /**
     * Display label for each permission; the two storage permissions share one label, as do the
     * two location permissions.
     */
    val permissionNameMap = mutableMapOf(
        Manifest.permission.RECORD_AUDIO to "麦克风",
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储",
        Manifest.permission.READ_EXTERNAL_STORAGE to "存储",
        Manifest.permission.CAMERA to "相机",
        Manifest.permission.ACCESS_COARSE_LOCATION to "位置",
        Manifest.permission.ACCESS_FINE_LOCATION to "位置",
        Manifest.permission.SYSTEM_ALERT_WINDOW to "悬浮窗",
        Manifest.permission.POST_NOTIFICATIONS to "通知"
    )

    //权限作用到的功能对应权限
    private val functionMap = mutableMapOf(
        "语音通话" to mutableListOf(
            Manifest.permission.RECORD_AUDIO
        ),
        "视频通话" to mutableListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        ),
        "发送语音消息" to mutableListOf(
            Manifest.permission.RECORD_AUDIO
        ),
        "上传图片" to mutableListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
        "相机拍照" to mutableListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
        "录制语音签名" to mutableListOf(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
        "播放动效列表" to mutableListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
        "发送图片" to mutableListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
        "美颜设置" to mutableListOf(
            Manifest.permission.CAMERA
        ),
        "上传视频" to mutableListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
        "真人认证" to mutableListOf(
            Manifest.permission.CAMERA
        ),
        "定位服务" to mutableListOf(
            Manifest.permission.ACCESS_COARSE_LOCATION
        ),
        "通话悬浮窗" to mutableListOf(
            Manifest.permission.SYSTEM_ALERT_WINDOW
        ),
        "APP版本升级" to mutableListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
        "保存媒体" to mutableListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
        "通知" to mutableListOf(
            Manifest.permission.POST_NOTIFICATIONS
        )
    )

    //单一权限判断是否授权
    fun isGranted(permission: String): Boolean {
        // Uses the application instance rather than an activity, so it can be called without any
        // screen being open.
        return PermissionChecker.checkSelfPermission(
            MyApplication.instance,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }


    //判断是否开启定位
    fun isLocationEnabled(): Boolean {
        val manager =
            MyApplication.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // True when either the GPS or the network provider is on, so network-only location still
        // counts as enabled.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    //打开应用权限管理
    fun openSetting(activity: FragmentActivity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // Targets the details page of this app's own package, where the user can grant
            // permissions that can no longer be requested.
            data = Uri.fromParts("package", activity.packageName, null)
        }
        // Request code 666 goes back to the activity's onActivityResult; nothing in this object
        // reads the result.
        activity.startActivityForResult(intent, 666)
    }

    //筛选出未授权的权限，有则先弹出权限说明弹窗，同意后逐个请求
    @Synchronized
    private fun requirePermission(
        activity: FragmentActivity,
        functionName: String,
        permission: List<String>,
        callback: (Boolean) -> Unit
    ) {
        // The result is treated as the permissions still missing, so an empty list means the
        // feature can run at once.
        val checkPermissions = checkPermissions(permission, activity)
        // 判断是否需要权限
        if (checkPermissions.isEmpty()) {
            // 已获取之前申请过的权限，直接回调
            callback(true)
        } else {
            // The dialog is built inside a GlobalScope coroutine, which is not tied to the
            // activity's lifecycle.
            GlobalScope.launchMainCatch {
                val filterDialog = PermissionPreviewDialog()
                val args = Bundle().apply {
                    putString("functionName", functionName)
                    // Only the missing permissions go to the dialog, serialized as a JSON string
                    // argument.
                    putString("requestPermission", checkPermissions.toJsonString())
                }
                filterDialog.arguments = args
                filterDialog.listener = object : PermissionPreviewDialog.ClickAllowListener {
                    override fun clickAllow() {
                        // Starts the one-by-one chain at index 0 over the missing list, not the
                        // feature's full list, so granted permissions are not requested again.
                        requirePermission(activity, checkPermissions, 0, callback)
                    }

                    override fun clickRefuse() {
                        callback(false)
                    }
                }
                filterDialog.show()
            }
        }
    }

    /**
     * 权限功能使用前的判断，起始入口
     */
    fun requirePermission(
        activity: FragmentActivity,
        functionName: String,
        callback: (Boolean) -> Unit
    ) {
        // Example: "视频通话" maps to [CAMERA, RECORD_AUDIO]. A name absent from functionMap gives
        // null and, like an empty list, goes straight to callback(true).
        val permissions = functionMap[functionName]
        if (!permissions.isNullOrEmpty()) {
            requirePermission(activity, functionName, permissions, callback)
        } else {
            //不需要权限
            callback(true)
        }
    }

    /**
     * 逐个请求权限，存储和定位权限会连同对应的读取/精确定位权限一起请求
     */
    fun requirePermission(
        activity: FragmentActivity,
        requestPermission: List<String>,
        index: Int,
        callback: (Boolean) -> Unit
    ) {
        // index must be a valid position in requestPermission; callers start at 0 with a non-empty
        // list, and checkAgain stops at the last index.
        val list = ArrayList<String>()
        list.add(requestPermission[index])
        // Example: WRITE_EXTERNAL_STORAGE becomes [WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE]
        // and ACCESS_COARSE_LOCATION becomes [ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION]. Any
        // other permission is requested alone.
        when(requestPermission[index]) {
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            Manifest.permission.ACCESS_COARSE_LOCATION -> {
                list.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
        // The result is forwarded with the same list and index, so onPermissionResult knows where
        // the chain stands.
        PermissionHelper.with(activity)
            .permissions(list)
            .request { neverAskAgain, grantedPermissions, deniedPermissions ->
                onPermissionResult(
                    activity,
                    requestPermission,
                    index,
                    callback,
                    neverAskAgain,
                    grantedPermissions,
                    deniedPermissions
                )
            }
    }

    /**
     * 结果返回
     */
    private fun onPermissionResult(
        activity: FragmentActivity,
        requestPermission: List<String>,
        index: Int,
        callback: (Boolean) -> Unit,
        neverAskAgain: Boolean,
        grantedPermissions: List<String>,
        deniedPermissions: List<String>
    ) {
        // A never-ask-again result skips the denial counting and only moves the chain on.
        if (neverAskAgain) {
            checkAgain(activity, requestPermission, index, callback)
        } else {
            //更改拒绝权限状态：第一次拒绝记为1，第二次拒绝记为2
            val deniedPermissionStateMap = DataStoreManager.permissionDenyList
            // Each denied permission moves from absent to 1, then from 1 to 2, and stays at 2
            // after that. Example: a third denial of CAMERA leaves it at 2.
            deniedPermissions.forEach {
                if (deniedPermissionStateMap[it] == 1) {
                    deniedPermissionStateMap[it] = 2
                } else if (deniedPermissionStateMap[it] != 2) {
                    deniedPermissionStateMap[it] = 1
                }
            }
            // The edited map is assigned back to the property, so the change goes through its
            // setter rather than only mutating the map that was read.
            DataStoreManager.permissionDenyList = deniedPermissionStateMap
            checkAgain(activity, requestPermission, index, callback)
        }
    }

    //在每次请求权限后，判断是否继续请求下一个权限
    private fun checkAgain(
        activity: FragmentActivity,
        requestPermission: List<String>,
        index: Int,
        callback: (Boolean) -> Unit
    ) {
        // Example: for a list of size 2, index 0 moves on to index 1, and only index 1 triggers
        // the final recheck.
        if (index == requestPermission.size - 1) {
            //权限走到头，判断权限获取结果,没获取的去提示获取
            val again = checkPermissions(requestPermission, activity)
            if (again.isEmpty()) {
                //已获取之前申请过的权限，直接回调
                callback(true)
            } else {
                //仍有未授权的权限，弹窗提示再次授权
                val deniedPermissionAgainDialog = PermissionAgainDialog(again)
                deniedPermissionAgainDialog.listener =
                    object : PermissionAgainDialog.ClickAllowListener {
                        override fun clickAllow() {
                            // Restarts the chain over only the still-missing permissions, so this
                            // retry can repeat until all are granted or the user refuses.
                            requirePermission(activity, again, 0, callback)
                        }

                        override fun clickRefuse() {
                            callback(false)
                        }
                    }
                deniedPermissionAgainDialog.show()
            }
        } else {
            // Runs the next request in a new coroutine instead of nesting it inside the current
            // result callback.
            GlobalScope.launchMainCatch {
                requirePermission(activity, requestPermission, index + 1, callback)
            }
        }
    }
}
