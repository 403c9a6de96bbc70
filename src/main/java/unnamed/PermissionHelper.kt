/*
 * Checks runtime permissions and requests the missing ones through the activity's
 * ActivityResultRegistry. init, with and from each create a fresh PermissionBuilder. The builder
 * collects permissions, and request sorts them into granted and denied before calling back once.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import java.util.concurrent.atomic.AtomicInteger

/**
 * 运行时权限：检查是否已授权，向用户申请。
 *
 * 用法：`PermissionHelper.init(activity).permissions(A, B).request { allGranted, grantedList, deniedList -> }`
 * （with、from 与 init 相同）
 */
object PermissionHelper {

    /**
     * 是否已授权
     */
    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun init(activity: FragmentActivity): PermissionBuilder = PermissionBuilder(activity)

    @JvmStatic
    fun with(activity: FragmentActivity): PermissionBuilder = PermissionBuilder(activity)

    @JvmStatic
    fun from(activity: FragmentActivity): PermissionBuilder = PermissionBuilder(activity)
}

/**
 * 一次权限申请
 */
class PermissionBuilder(private val activity: FragmentActivity) {

    companion object {
        /**
         * The counter is shared by all builders, so every request gets a distinct registry key.
         */
        private val nextKey = AtomicInteger()
    }

    /**
     * Keeps insertion order and drops duplicates: adding A, B, A requests A and B once.
     */
    private val permissions = LinkedHashSet<String>()

    fun permissions(vararg permissions: String): PermissionBuilder {
        this.permissions.addAll(permissions)
        return this
    }

    fun permissions(permissions: Collection<String>): PermissionBuilder {
        this.permissions.addAll(permissions)
        return this
    }

    /**
     * 申请尚未授权的权限（系统弹窗），结果回调在主线程：
     * 是否全部授权、已授权的权限、被拒绝的权限。都已授权时不弹窗，直接回调。
     */
    fun request(callback: (allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) -> Unit) {
        val all = permissions.toList()
        val missing = all.filter { !PermissionHelper.isGranted(activity, it) }
        // This branch is also taken when no permission was added; the callback then gets true and
        // two empty lists.
        if (missing.isEmpty()) {
            callback(true, all, emptyList())
            return
        }
        // A finishing or destroyed activity cannot show the dialog. The current state is reported
        // instead, with every missing permission as denied.
        if (activity.isFinishing || activity.isDestroyed) {
            callback(false, all - missing.toSet(), missing)
            return
        }
        // A registry entry made for this one request, removed again once the result arrives.
        val key = "PermissionHelper#" + nextKey.incrementAndGet()
        // Held in a var so the result lambda can unregister it. Registering by key without a
        // lifecycle owner works at any point in the activity's life, but needs this manual
        // unregister.
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            key,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // Permissions granted earlier are not in result, so isGranted covers them. With A
            // already granted and B refused, granted is [A], denied is [B] and allGranted is
            // false.
            val granted = all.filter { PermissionHelper.isGranted(activity, it) || result[it] == true }
            val denied = all - granted.toSet()
            callback(denied.isEmpty(), granted, denied)
        }
        launcher.launch(missing.toTypedArray())
    }
}
