/*
 * Copies the "title" intent extra into a PulseOneActivity when ARouter injects it.
 */
package com.priretec.funverse.ui.device

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PulseOneActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PulseOneActivity

        // With no extras the field is untouched. If the extras lack "title", getString returns the
        // current value, so "Pulse One" stays.
        substitute.title = if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!.getString("title", substitute.title)

    }
}
