/*
 * Reads this app's version code and name from PackageManager, falling back to 0 or "0.0.0" when
 * the lookup throws, and compares dotted version strings number by number. needsUpdate is a thin
 * wrapper over compareVersions.
 */
package com.priretec.funverse.util

import android.content.Context

object VersionUtils {

    /**
     * Parts that are missing or not numeric count as 0. So "1.2" equals "1.2.0", "1.10" is above
     * "1.9", and "1.2-beta" ranks as "1.0".
     */
    fun compareVersions(version1: String, version2: String): Int {
        val v1Parts = version1.split(".").map { it.toIntOrNull() ?: 0 }
        val v2Parts = version2.split(".").map { it.toIntOrNull() ?: 0 }

        val maxLength = maxOf(v1Parts.size, v2Parts.size)
        for (i in 0 until maxLength) {
            val v1 = v1Parts.getOrElse(i) { 0 }
            val v2 = v2Parts.getOrElse(i) { 0 }
            if (v1 > v2) return 1
            if (v1 < v2) return -1
        }
        return 0
    }

    fun getCurrentVersionCode(context: Context): Int {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionCode
        } catch (e: Exception) {
            0
        }
    }

    fun getCurrentVersionName(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName ?: "0.0.0"
        } catch (e: Exception) {
            "0.0.0"
        }
    }

    /**
     * This is true only when latestVersion is strictly higher. Equal versions, or a lower
     * latestVersion, give false.
     */
    fun needsUpdate(currentVersion: String, latestVersion: String): Boolean {
        val compare = compareVersions(currentVersion, latestVersion)
        return compare < 0
    }
}
