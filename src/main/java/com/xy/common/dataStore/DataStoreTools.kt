/*
 * Provides Kotlin property delegates that persist values in a CacheStore, under either the given
 * key or the property's own name. MMKVJsonProperty stores every value as a fastjson string and
 * parses it back through the supplied TypeReference, so generic type arguments are kept.
 * MMKVCommonProperty picks a typed CacheStore read or write from the runtime type of its default,
 * and falls back to JSON for any other type. On the JSON paths a blank stored entry gives back the
 * default.
 */
package com.xy.common.dataStore

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import kotlin.reflect.KProperty

class DataStoreTools {
    /**
     * mmkv 存取 key:value 数据, 当 T = String 或 泛型
     * 可以直接获取值使用
     * fastJson 解析
     *@param default 默认赋值, 必传
     */
    open class MMKVJsonProperty<T>(
        TypeReference: TypeReference<T>,
        val default: T,
        val key: String? = null,
        storeKey: String = "MMKVJsonProperty"
    ) {
        /**
         * Resolved once per delegate instance from storeKey, so every read and write through this
         * delegate goes to that one store.
         */
        private val cacheStore = CacheStore.getCacheStoreWithKey(storeKey)
        open operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // An explicit key wins over the property name; with key = null, `var user by
            // MMKVJsonProperty(...)` reads the entry "user".
            return getValue(default, key ?: property.name)
        }

        open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T): Boolean {
            // Returns whatever cacheStore.write reports for this entry.
            return putValue(key ?: property.name, value)
        }

        private fun putValue(name: String, value: T): Boolean {
            // A null value is written as an empty string, which getValue treats as blank and maps
            // back to the default rather than to null.
            return cacheStore.write(name, if (value == null) "" else JSON.toJSONString(value))
        }

        private val mTypeReference: TypeReference<T>
        fun getValue(default: T, name: String): T {
            // `with(default)` makes `this` the default, which is what the else branch returns.
            with(default) {
                val jsonStr = cacheStore.readString(name, "")
                // isNotBlank means whitespace-only entries also fall back to the default instead
                // of reaching the parser.
                return if (jsonStr.isNotBlank()) {
                    JSON.parseObject(
                        jsonStr,
                        mTypeReference
                    )
                } else {
                    this
                }
            }
        }

        init {
            // Kept from the constructor so that parseObject can rebuild generic types such as
            // List<Foo>, which a plain Class could not describe.
            mTypeReference = TypeReference
        }
    }

    /**
     * mmkv 存取 key:value 数据, 当 T 非泛型
     * 可以直接读写取值使用
     */
    open class MMKVCommonProperty<T>(
        val default: T,
        val key: String? = null,
        storeKey: String = "MMKVCommonProperty"
    ) {
        /**
         * Resolved once from storeKey for this delegate instance.
         */
        private val cacheStore = CacheStore.getCacheStoreWithKey(storeKey)

        open operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return getValue(key ?: property.name, default)
        }

        open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            putValue(key ?: property.name, value)
        }


        private fun putValue(name: String, value: T) {
            // The branch is chosen by the default's runtime type, not the value's, so the value is
            // cast to that type; a value of another type fails the cast.
            when (default) {
                is Int -> {
                    cacheStore.write(name, value as Int)
                }

                is Long -> {
                    cacheStore.write(name, value as Long)
                }

                is Double -> {
                    cacheStore.write(name, value as Double)
                }

                is Float -> {
                    cacheStore.write(name, value as Float)
                }

                is Boolean -> {
                    cacheStore.write(name, value as Boolean)
                }

                is String -> {
                    cacheStore.write(name, value as String)
                }

                else -> {
                    // Types with no typed write are stored as JSON, matching the else branch of
                    // getValue.
                    cacheStore.write(name, JSON.toJSONString(value))
                }
            }
        }

        fun getValue(name: String, default: T): T {
            with(default) {
                return when (this) {
                    is Int -> {
                        cacheStore.readInt(name, this) as T
                    }

                    is Long -> {
                        cacheStore.readLong(name, this) as T
                    }

                    is Double -> {
                        cacheStore.readDouble(name, this) as T
                    }

                    is Float -> {
                        // A Float is read through readDouble with its default widened, then
                        // narrowed back to Float.
                        cacheStore.readDouble(name, this.toDouble()).toFloat() as T
                    }

                    is Boolean -> {
                        cacheStore.readBool(name, this) as T
                    }

                    is String -> {
                        cacheStore.readString(name, this) as T
                    }

                    else -> {
                        val jsonStr = cacheStore.readString(name, "")
                        if (jsonStr.isNotBlank()) {
                            // Parses with the default's runtime class, so generic type arguments
                            // are not kept. With a null default and a non-blank entry, the !!
                            // throws NullPointerException.
                            JSON.parseObject(jsonStr, this!!::class.java)
                        } else {
                            this
                        }
                    }

                }
            }
        }
    }
}
