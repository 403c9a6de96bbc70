/*
 * Copies the "email" and "type" string extras from the launching intent into a RegisterActivity's
 * fields, keeping each field's current value when the intent has no extras or lacks that key.
 */
package com.priretec.funverse.ui.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RegisterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)

        // The cast throws ClassCastException if target is not a RegisterActivity.
        val activity = target as RegisterActivity

        activity.email = if ((activity.getIntent().extras == null)) activity.email else activity.getIntent().extras!!.getString("email", activity.email)

        activity.type = if ((activity.getIntent().extras == null)) activity.type else activity.getIntent().extras!!.getString("type", activity.type)
    }
}
