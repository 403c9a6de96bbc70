package com.priretec.funverse.ui.chat

import com.alibaba.fastjson.TypeReference

/**
 * fastjson 反序列化用的 List<Map<String, Any>> 类型引用
 */
class MsgMapListTypeRef : TypeReference<List<Map<String, Any>>>()
