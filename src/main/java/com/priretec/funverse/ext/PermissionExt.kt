/*
 * Returns the permissions that ContextCompat.checkSelfPermission reports as not granted to the
 * given context.
 */
package com.priretec.funverse.ext

import android.content.Context
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager

/**
 * description 权限相关的扩展函数
 */

/**
 * 从 [permissions] 里筛出还没有授予的权限，保持原顺序；全部已授予时为空列表
 */
fun checkPermissions(permissions: List<String>, context: Context): List<String> {
    return permissions.filter {
        ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
    }
}
