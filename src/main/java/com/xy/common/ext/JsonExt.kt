/*
 * Converts any value to fastjson's JSONArray, JSONObject or JSON text, and checks whether a string
 * is valid JSON. Strings are parsed as they are. Other values are first serialized by toJsonString
 * and then parsed back, so the object and array converters all rely on that method. The plain
 * variants return an empty array or object on null input or on any exception. The OrNull variants
 * return null on null, blank or failing input.
 */
package com.xy.common.ext

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONValidator

fun String?.isJson() : Boolean{
    // Null, empty and whitespace-only strings are rejected before the validator is reached.
    if (this == null || this.isNullOrBlank()){
        return false
    }
    // The syntax check is done by fastjson's JSONValidator without building a JSON tree.
    return JSONValidator.from(this).validate()
}
/**
 * 转Json数组 ，如果出异常了返回一个空的JsonArray
 */
fun Any?.toJsonArray(): JSONArray {
    return try {
        val jsonArray = when (this) {
            null -> {
                JSONArray()
            }
            is String -> {
                JSON.parseArray(this)
            }
            else -> {
                // Non-string values make a round trip: they are serialized to JSON text and parsed
                // back, so a List of beans becomes a JSONArray of JSONObjects.
                JSON.parseArray(this.toJsonString())
            }
        }
        jsonArray
    } catch (e: java.lang.Exception) {
        // Any failure, such as text that is not an array, is swallowed, and callers get an empty
        // array instead.
        e.printStackTrace()
        JSONArray()
    }
}
/**
 * 转Json数组 ，如果出异常了返回null
 */
fun Any?.toJsonArrayOrNull(): JSONArray? {
    if (this == null){
        return null
    }
    return try {
        val json = when (this) {
            is String -> {
                this
            }
            else -> {
                this.toJsonString()
            }
        }
        // The blank check also covers a null from toJsonString when serialization fails, so
        // parseArray only sees non-blank text.
        if (json.isNullOrBlank())null else JSON.parseArray(json)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        null
    }
}
/**
 * 返回一个JsonObject,如果转不了就返回一个空的
 */
fun Any?.toJsonObject(): JSONObject {
    return try {
        val jsonObject: JSONObject = when (this) {
            null -> {
                JSONObject()
            }
            is String -> {
                JSON.parseObject(this)
            }
            else -> {
                // This is the same round trip as toJsonArray, ending in parseObject, so a bean
                // comes back as a JSONObject keyed by its properties.
                JSON.parseObject(this.toJsonString())
            }
        }
        jsonObject
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        JSONObject()
    }
}
/**
 * 返回一个JsonObject,如果转不了就返回null
 */
fun Any?.toJsonObjectOrNull(): JSONObject? {
    if (this == null){
        return null
    }
    return try {
        val json = when (this) {
            is String -> {
                this
            }
            else -> {
                this.toJsonString()
            }
        }
        // As in toJsonArrayOrNull, blank or null text gives null, and only the remaining text is
        // parsed.
        if (json.isNullOrBlank())null else JSON.parseObject(json)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        null
    }
}
/**
 * 转换成json字符串
 */
fun Any?.toJsonString(): String? {
    if (this == null) {
        return null
    }
    return try {
        // A String is returned unchanged rather than serialized, so abc stays abc instead of
        // becoming the quoted JSON string "abc".
        if (this is String) this else JSON.toJSONString(this)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        null
    }
}
