/*
 * Lets ARouter convert objects to and from JSON with fastjson when values pass through withObject
 * or @Autowired. Each method hands its arguments straight to the matching JSON call.
 */
package com.priretec.funverse.base

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.fastjson.JSON
import java.lang.reflect.Type

/**
 * ARouter的JSON服务：withObject 传对象、@Autowired 注入对象时由它转换(fastjson)
 * ARouter finds it through the providers table under SerializationService's name.
 */
@Route(path = "/app/custom/json")
class ObjectSerialization : SerializationService {

    override fun init(context: Context?) {
    }

    override fun <T> json2Object(input: String?, clazz: Class<T>?): T? {
        return JSON.parseObject(input, clazz)
    }

    override fun object2Json(instance: Any?): String? {
        return JSON.toJSONString(instance)
    }

    /**
     * Takes a full Type, so generic targets keep their type arguments, which a plain Class cannot
     * carry.
     */
    override fun <T> parseObject(input: String?, clazz: Type?): T? {
        return JSON.parseObject<T>(input, clazz)
    }
}
