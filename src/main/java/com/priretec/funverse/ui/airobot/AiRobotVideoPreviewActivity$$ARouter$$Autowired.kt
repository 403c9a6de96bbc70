/*
 * Copies the routing extras into the fields of AiRobotVideoPreviewActivity when ARouter injects
 * it. The string fields are read only when extras exist, and each keeps its current value when its
 * key is missing or holds null. The route key "videoUrl" is stored in videoUrlParam. The two flags
 * are read from the intent directly, with their current values as defaults.
 */
package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `AiRobotVideoPreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AiRobotVideoPreviewActivity
        // A field keeps its declared default when extras are absent or the key is missing.
        val extras = substitute.intent.extras
        if (extras != null) {
            substitute.desc = extras.getString("desc", substitute.desc) ?: substitute.desc
            substitute.imageUrl = extras.getString("imageUrl", substitute.imageUrl) ?: substitute.imageUrl
            substitute.taskId = extras.getString("taskId", substitute.taskId) ?: substitute.taskId
            substitute.videoUrlParam = extras.getString("videoUrl", substitute.videoUrlParam) ?: substitute.videoUrlParam
            substitute.robotId = extras.getString("robotId", substitute.robotId) ?: substitute.robotId
        }
        // Read outside the extras check; getBooleanExtra returns the given default when the intent
        // has no extras or no such key.
        substitute.isFromCreate = substitute.intent.getBooleanExtra("isFromCreate", substitute.isFromCreate)
        substitute.isFromSelect = substitute.intent.getBooleanExtra("isFromSelect", substitute.isFromSelect)
    }
}
