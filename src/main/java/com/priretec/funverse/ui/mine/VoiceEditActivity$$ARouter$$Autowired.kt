/*
 * Copies the "id" and "edit" string extras into a VoiceEditActivity when inject is called with
 * one. A field keeps its current value when the intent has no extras or lacks that key. Any other
 * target type fails the cast.
 */
package com.priretec.funverse.ui.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VoiceEditActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VoiceEditActivity
        substitute.id = if (substitute.intent.extras == null) substitute.id else substitute.intent.extras!!.getString("id", substitute.id)
        substitute.edit = if (substitute.intent.extras == null) substitute.edit else substitute.intent.extras!!.getString("edit", substitute.edit)
    }
}
