/*
 * Fills DeviceListActivity's routed fields from its launch intent: inject casts the target, looks
 * up a SerializationService through ARouter and copies the "deviceType" and "title" string extras
 * onto the fields.
 */
package com.priretec.funverse.ui.device

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "deviceType" and "title" extras into DeviceListActivity.
 */
class `DeviceListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DeviceListActivity
        // With no extras at all, both fields keep whatever they already hold.
        val extras = substitute.intent.extras ?: return
        // A missing key falls back to the field's current value, so absent extras leave earlier
        // values untouched.
        substitute.deviceType = extras.getString("deviceType", substitute.deviceType)
        substitute.title = extras.getString("title", substitute.title)
    }
}
