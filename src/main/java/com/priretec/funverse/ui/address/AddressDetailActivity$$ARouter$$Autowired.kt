/*
 * Copies the "addressJson" extra from the activity's intent into its addressJson field when
 * ARouter autowires AddressDetailActivity.
 */
package com.priretec.funverse.ui.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddressDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is null or of another class.
        val substitute = target as AddressDetailActivity
        // No extras, or no "addressJson" key, leaves the field's current value in place.
        substitute.addressJson = substitute.intent.extras?.getString("addressJson", substitute.addressJson)
            ?: substitute.addressJson
    }
}
