package com.priretec.funverse.bean

import com.alibaba.fastjson.annotation.JSONField

/**
 * 意图识别响应
 */
class IntentRecognitionBean {
    /**
     * @JSONField(name = "is_pass") 注解确保 JSON 解析正确
     */
    @JSONField(name = "is_pass")
    var isPass:Boolean = false

    // 拒绝原因
    @JSONField(name = "reason")
    var reason: Int = 0
}
