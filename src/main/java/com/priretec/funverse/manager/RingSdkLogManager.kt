/*
 * Keeps a newest-first list of ring SDK log entries, capped at 300, in memory. The list is
 * restored from a key-value cache store on first use and rewritten to it in the background after
 * each change. Callers record entries through log, which builds a detail text from an error
 * message and pretty-printed raw data, inserts the entry at the front, trims the list, schedules a
 * save and posts the new count to the LiveData on the main thread. The latest full raw data map is
 * kept and persisted separately under its own key. getLogs and exportAllLogsText read copies of
 * the list, optionally limited to errors.
 */
package com.priretec.funverse.manager

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.xy.common.dataStore.CacheStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 戒指 SDK 本地数据与错误异常日志记录管理器。
 * - 记录原始数据返回值及错误信息
 * - 在本地持久化缓存上限 300 条，超过上限自动剔除旧数据
 * - 在后台 IO 协程中写入本地缓存，不阻塞 UI 线程
 */
object RingSdkLogManager {
    private const val TAG = "RingSdkLogManager"
    private const val STORE_KEY = "RingSdkLogs"
    private const val KEY_LOGS_JSON = "key_sdk_logs_json"
    private const val KEY_LATEST_RAW_JSON = "key_latest_raw_json"
    /**
     * The cap is shared by log, which trims the in-memory list, and scheduleSaveToCache, which
     * writes at most this many entries.
     */
    private const val MAX_LOG_SIZE = 300
    
    /**
     * SupervisorJob keeps one failed write from cancelling the scope, so later saves still run on
     * the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * LiveData.value may only be set on the main thread, so count updates are posted through this
     * handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    
    // 序列化引擎 1：用于保存到本地缓存的紧凑编码（无格式）
    private val compactGson: com.google.gson.Gson by lazy {
        Gson()
    }

    // 序列化引擎 2：用于格式化日志详情中的原始数据
    private val prettyGson: com.google.gson.Gson by lazy {
        GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .serializeNulls()
            .create()
    }
    
    // 内部内存日志列表
    internal val logList = CopyOnWriteArrayList<RingSdkLogItem>()
    
    // 最新一次的原始数据缓存
    private var latestRawDataMap: Map<String, Any>? = null

    // 日志列表更新事件 (有新日志或清空时触发，携带日志条数)
    private val _logUpdateEvent = MutableLiveData<Int>()
    val logUpdateEvent: LiveData<Int> = _logUpdateEvent

    /**
     * Runs once when the object is first accessed, before any caller can add entries.
     */
    init {
        // 初始化时加载本地缓存的日志
        loadLogsFromCache()
    }

    private fun loadLogsFromCache() {
        try {
            val store = CacheStore.getCacheStoreWithKey(STORE_KEY)
            val json = store.readString(KEY_LOGS_JSON)
            // Blank stored text, which clearLogs writes, counts as no saved logs and leaves the
            // list unchanged.
            if (!json.isNullOrBlank()) {
                // The TypeToken subclass carries the generic element type, so Gson builds
                // RingSdkLogItem objects rather than maps.
                val type = object : TypeToken<List<RingSdkLogItem>>() {}.type
                val list = compactGson.fromJson<List<RingSdkLogItem>>(json, type)
                if (!list.isNullOrEmpty()) {
                    // The list is cleared before adding, so it is replaced rather than appended
                    // to, and the stored newest-first order is kept.
                    logList.clear()
                    logList.addAll(list)
                    Log.i(TAG, "已成功从本地缓存恢复 ${list.size} 条戒指 SDK 本地数据日志")
                }
            }
            
            val rawJson = store.readString(KEY_LATEST_RAW_JSON)
            if (!rawJson.isNullOrBlank()) {
                val mapType = object : TypeToken<Map<String, Any>>() {}.type
                // Gson restores numbers held as Any as Double, so value types may differ from
                // those in the map that was saved.
                latestRawDataMap = compactGson.fromJson(rawJson, mapType)
            }
        } catch (e: Exception) {
            // A read or parse failure is logged and keeps whatever was loaded before it, so the
            // manager still starts.
            Log.e(TAG, "恢复 SDK 日志本地缓存失败: ${e.message}", e)
        }
    }

    private fun scheduleSaveToCache() {
        scope.launch {
            try {
                // 最多保存最近 MAX_LOG_SIZE 条，超过自动踢出最早的
                val safeList = logList.take(MAX_LOG_SIZE)
                val json = compactGson.toJson(safeList)
                val store = CacheStore.getCacheStoreWithKey(STORE_KEY)
                store.write(KEY_LOGS_JSON, json)
            } catch (e: Exception) {
                Log.e(TAG, "保存 SDK 日志到本地缓存失败: ${e.message}", e)
            }
        }
    }

    /**
     * 清空所有日志
     */
    fun clearLogs() {
        logList.clear()
        // Only the log key is blanked; the latest raw data and its stored copy are kept.
        scope.launch {
            val store = CacheStore.getCacheStoreWithKey(STORE_KEY)
            store.write(KEY_LOGS_JSON, "")
        }
        mainHandler.post { _logUpdateEvent.value = 0 }
    }

    /**
     * 获取当前最新的 SDK 原始全量数据返回值 (Map<String, Any>)
     */
    fun getLatestRawData(): Map<String, Any>? {
        return latestRawDataMap
    }

    /**
     * 将最新接收到的全量数据返回值缓存在内存中以供查阅，并异步写入本地缓存
     */
    fun saveLatestRawData(dataMap: Map<String, Any>) {
        // The in-memory copy is set at once, so getLatestRawData sees it before the background
        // write finishes.
        latestRawDataMap = dataMap
        scope.launch {
            try {
                val json = compactGson.toJson(dataMap)
                val store = CacheStore.getCacheStoreWithKey(STORE_KEY)
                store.write(KEY_LATEST_RAW_JSON, json)
            } catch (e: Exception) {
                Log.e(TAG, "保存最新全量原始数据失败: ${e.message}", e)
            }
        }
    }

    /**
     * 记录一条本地数据或错误异常记录
     * @param action 动作/错误类型描述
     * @param code 接收到的 errCode
     * @param isError 是否为错误/异常
     * @param summary 摘要/文字描述
     * @param rawData 原始对象，若提供，将自动格式化转为 JSON 字符串
     * @param errorMsg 异常错误信息
     */
    fun log(
        action: String,
        code: Int? = null,
        isError: Boolean = false,
        summary: String = "",
        rawData: Any? = null,
        errorMsg: String? = null
    ) {
        // One timestamp serves as id, timestamp and formatted time, so the three agree for this
        // entry.
        val ts = System.currentTimeMillis()
        val timeStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date(ts))
        
        val detailBuilder = StringBuilder()
        if (!errorMsg.isNullOrBlank()) {
            detailBuilder.append("【异常错误信息】:\n").append(errorMsg).append("\n\n")
        }
        if (rawData != null) {
            detailBuilder.append("【SDK 原始数据返回】:\n")
            // If Gson cannot serialize the object, its toString is used instead, so the entry is
            // still recorded.
            try {
                detailBuilder.append(prettyGson.toJson(rawData))
            } catch (e: Exception) {
                detailBuilder.append(rawData.toString())
            }
        }

        // detail is trimmed so that an error message with no raw data does not end in the two
        // appended newlines.
        val item = RingSdkLogItem(
            id = ts,
            timestamp = ts,
            timeStr = timeStr,
            action = action,
            code = code,
            isError = isError,
            summary = summary,
            detail = detailBuilder.toString().trim()
        )

        // Inserting at index 0 keeps the list newest first, which the trim below and take in
        // scheduleSaveToCache depend on.
        logList.add(0, item)
        
        // 超过 300 条上限时剔除掉最后旧的数据
        if (logList.size > MAX_LOG_SIZE) {
            // Removing from the end drops the oldest entries; at 301 items, one removal brings the
            // size back to 300.
            while (logList.size > MAX_LOG_SIZE) {
                logList.removeAt(logList.lastIndex)
            }
        }

        scheduleSaveToCache()
        // The size is read when the posted block runs, so it can include entries added after this
        // call.
        mainHandler.post { _logUpdateEvent.value = logList.size }
    }

    /**
     * 获取日志列表
     * @param onlyErrors 是否仅获取错误异常日志
     */
    fun getLogs(onlyErrors: Boolean = false): List<RingSdkLogItem> {
        return if (onlyErrors) {
            // filter and toList both return new lists, so callers cannot change logList through
            // the result.
            logList.filter { it.isError }
        } else {
            logList.toList()
        }
    }

    /**
     * 导出所有 SDK 本地数据日志为可读文本，方便分享与排查
     */
    fun exportAllLogsText(onlyErrors: Boolean = false): String {
        val list = getLogs(onlyErrors)
        // An empty result returns a fixed notice instead of a header with a count of zero.
        if (list.isEmpty()) return "暂无 SDK 本地数据日志记录"
        
        val sb = StringBuilder()
        sb.append("========== 戒指 SDK 本地数据与错误日志 (共 ${list.size} 条) ==========\n")
        sb.append("导出时间: ").append(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())).append("\n\n")
        
        list.forEachIndexed { index, item ->
            sb.append("----------------------------------------------------------------------\n")
            // Numbering starts at 1 and follows list order, so entry 1 is the newest.
            sb.append("[${index + 1}] ").append(item.timeStr).append(" | ")
                .append(if (item.isError) "❌【错误】" else "✅【成功】").append(" ").append(item.action)
            if (item.code != null) {
                sb.append(" (code=${item.code})")
            }
            sb.append("\n")
            if (item.summary.isNotBlank()) {
                sb.append("摘要: ").append(item.summary).append("\n")
            }
            // detail already holds its own section labels, so it is appended as is.
            if (item.detail.isNotBlank()) {
                sb.append(item.detail).append("\n")
            }
            sb.append("\n")
        }
        return sb.toString()
    }
}
