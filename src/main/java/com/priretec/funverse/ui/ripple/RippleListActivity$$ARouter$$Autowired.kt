/*
 * Injector that ARouter calls for RippleListActivity. It casts the target, reads the launching
 * intent's extras and writes the type and title fields, so the target must be a
 * RippleListActivity.
 */
package com.priretec.funverse.ui.ripple

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "type", "title" extras into RippleListActivity; a missing extra keeps the field's value.
 */
class `RippleListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RippleListActivity
        // With no extras bundle at all, both fields keep whatever they already hold.
        val extras = substitute.intent.extras ?: return
        // getString also returns the current value when the key maps to null.
        substitute.type = extras.getString("type", substitute.type)
        substitute.title = extras.getString("title", substitute.title)
    }
}
