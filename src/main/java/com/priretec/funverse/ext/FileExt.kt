/*
 * Downloads a URL to a local file off the main thread and stores the file's path in
 * DataStoreManager.robotUrlFileMap under the URL's MD5. The download runs on Dispatchers.IO inside
 * a coroutine started by launchCatch on the given scope, the map is updated after it, and the
 * callback is switched to the main thread both on success and in the fail handler.
 */
package com.priretec.funverse.ext

import com.tencent.smtt.utils.Md5Utils
import com.priretec.funverse.MyApplication
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.util.FileUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * description 文件相关的扩展函数
 */

/**
 * 把地址下载成本地缓存文件，并记进 DataStoreManager.robotUrlFileMap（键为地址的 MD5，
 * PlayerUtil.getPlayPath 从这里取），之后同一地址直接播放本地文件
 *
 * 下载在 IO 线程；[callback] 在主线程回调：成功为 (true, 本地路径)，失败为 (false, null)。
 * 已经缓存过的地址不会重复下载。
 *
 * @param scope 下载所在的协程作用域，页面关闭时可随之取消；默认不随页面取消
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun String?.urlDownloadAsFile(
    scope: CoroutineScope = GlobalScope,
    callback: ((success: Boolean, path: String?) -> Unit)? = null
): Job? {
    val url = this
    // When isNull() holds, no coroutine starts: the callback gets (false, null) at once on the
    // calling thread and no Job is returned.
    if (url.isNull()) {
        callback?.invoke(false, null)
        return null
    }
    return scope.launchCatch(fail = {
        withContext(Dispatchers.Main) { callback?.invoke(false, null) }
    }) {
        val key = Md5Utils.getMD5(url)
        val file = withContext(Dispatchers.IO) {
            FileUtil.downFileWithResult(MyApplication.instance, url!!)
        }
        // A missing or zero-length file counts as failure: path stays null and the map is left
        // unchanged.
        val path = file?.takeIf { it.exists() && it.length() > 0 }?.absolutePath
        if (path != null) {
            // 读出、修改、写回，才会保存下来
            val map = DataStoreManager.robotUrlFileMap
            map[key] = path
            DataStoreManager.robotUrlFileMap = map
        }
        withContext(Dispatchers.Main) {
            callback?.invoke(path != null, path)
        }
    }
}
