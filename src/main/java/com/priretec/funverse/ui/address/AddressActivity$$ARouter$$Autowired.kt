/*
 * Copies the "type" and "id" string extras from an AddressActivity's launching intent into its
 * fields. A field keeps its current value when the intent has no extras or lacks that key, because
 * the field itself is passed as getString's default.
 */
package com.priretec.funverse.ui.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddressActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is not an AddressActivity.
        val substitute = target as AddressActivity
        
        substitute.type = if (substitute.intent.extras == null) substitute.type else substitute.intent.extras!!.getString("type", substitute.type);
        substitute.id = if (substitute.intent.extras == null) substitute.id else substitute.intent.extras!!.getString("id", substitute.id);
    }

}
