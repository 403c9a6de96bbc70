/*
 * Wraps SharedPreferences files as typed key-value stores, with one cached instance for each file
 * name, created lazily once the companion holds a context. Every write commits at once and returns
 * whether the commit succeeded. Every read goes through one private helper, which returns the
 * caller's default when the key is absent or holds a value of another type.
 */
package com.xy.common.dataStore

import android.content.Context
import android.content.SharedPreferences

/**
 * 键值存储（SharedPreferences）。每个 storeKey 是一个独立的文件。
 *
 * 使用前在 Application 中调用 [init]，之后用 [getCacheStoreWithKey] 取得实例。
 */
class CacheStore private constructor(private val preferences: SharedPreferences) {

    companion object {

        private var appContext: Context? = null

        // storeKey -> 实例，同一个 storeKey 共用一个
        private val stores = HashMap<String, CacheStore>()

        /**
         * 初始化，传入任意 Context（使用其 applicationContext）
         */
        fun init(context: Context) {
            // Keeping the application context means this static field does not hold on to an
            // Activity. The given context is kept only when applicationContext is null.
            appContext = context.applicationContext ?: context
        }

        /**
         * 取得 storeKey 对应的存储
         */
        @Synchronized
        fun getCacheStoreWithKey(storeKey: String): CacheStore {
            // getOrPut runs under @Synchronized, so each store is created once and later calls
            // with the same key get that instance. Before init the lambda throws, nothing is
            // cached, and a call made after init succeeds.
            return stores.getOrPut(storeKey) {
                val context = appContext ?: throw IllegalStateException("CacheStore.init() has not been called")
                CacheStore(context.getSharedPreferences(storeKey, Context.MODE_PRIVATE))
            }
        }
    }

    /**
     * commit() writes on the calling thread and returns false when the disk write fails.
     */
    fun write(key: String, value: String): Boolean = preferences.edit().putString(key, value).commit()

    fun write(key: String, value: Int): Boolean = preferences.edit().putInt(key, value).commit()

    fun write(key: String, value: Long): Boolean = preferences.edit().putLong(key, value).commit()

    fun write(key: String, value: Float): Boolean = preferences.edit().putFloat(key, value).commit()

    // Double is kept as its raw bits in a long entry, so no precision is lost.
    fun write(key: String, value: Double): Boolean =
        preferences.edit().putLong(key, java.lang.Double.doubleToRawLongBits(value)).commit()

    fun write(key: String, value: Boolean): Boolean = preferences.edit().putBoolean(key, value).commit()

    /**
     * 读取字符串，从未写入时为 null
     */
    fun readString(key: String): String? = read(key, null) { preferences.getString(key, null) }

    fun readString(key: String, defaultValue: String): String =
        read(key, defaultValue) { preferences.getString(key, defaultValue) } ?: defaultValue

    fun readInt(key: String, defaultValue: Int = 0): Int = read(key, defaultValue) { preferences.getInt(key, defaultValue) }

    fun readLong(key: String, defaultValue: Long = 0L): Long = read(key, defaultValue) { preferences.getLong(key, defaultValue) }

    fun readFloat(key: String, defaultValue: Float = 0f): Float = read(key, defaultValue) { preferences.getFloat(key, defaultValue) }

    /**
     * read() does not tell long entries from double entries, so a value written with write(key,
     * Long) reads here as the double with those bits; for example, 0L reads as 0.0.
     */
    fun readDouble(key: String, defaultValue: Double = 0.0): Double = read(key, defaultValue) {
        java.lang.Double.longBitsToDouble(preferences.getLong(key, java.lang.Double.doubleToRawLongBits(defaultValue)))
    }

    fun readBool(key: String, defaultValue: Boolean = false): Boolean =
        read(key, defaultValue) { preferences.getBoolean(key, defaultValue) }

    fun containsKey(key: String): Boolean = preferences.contains(key)

    fun remove(key: String): Boolean = preferences.edit().remove(key).commit()

    /**
     * 清空本存储
     */
    fun clearAll(): Boolean = preferences.edit().clear().commit()

    /**
     * A key written with another type reads as the default instead of throwing.
     */
    private inline fun <T> read(key: String, defaultValue: T, block: () -> T): T {
        // For example, write("n", 5) followed by readBool("n", true) returns true.
        if (!preferences.contains(key)) return defaultValue
        return try {
            block()
        } catch (e: ClassCastException) {
            defaultValue
        }
    }
}
