/*
 * Copies the "id" and "audioPath" extras of the launching Intent into VoiceRecordActivity's fields
 * when ARouter injects it. The cast means inject only accepts that activity. Bundle.getString with
 * a default keeps each field's current value when its key is absent or null.
 */
package com.priretec.funverse.ui.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VoiceRecordActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VoiceRecordActivity
        // With no extras, or no matching key, the current field value is kept.
        val extras = substitute.intent.extras ?: return
        substitute.id = extras.getString("id", substitute.id)
        substitute.audioPath = extras.getString("audioPath", substitute.audioPath)
    }
}
