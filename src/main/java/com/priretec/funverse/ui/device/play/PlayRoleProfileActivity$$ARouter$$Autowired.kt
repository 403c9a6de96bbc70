/*
 * Injects the id and plotTypeId route extras into PlayRoleProfileActivity, keeping the current
 * value of any field whose key is missing.
 */
package com.priretec.funverse.ui.device.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "id", "plotTypeId" extras into PlayRoleProfileActivity; a missing extra keeps the field's value.
 */
class `PlayRoleProfileActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PlayRoleProfileActivity
        // Returns early without extras, leaving both fields as they are.
        val extras = substitute.intent.extras ?: return
        substitute.id = extras.getString("id", substitute.id)
        substitute.plotTypeId = extras.getString("plotTypeId", substitute.plotTypeId)
    }
}
