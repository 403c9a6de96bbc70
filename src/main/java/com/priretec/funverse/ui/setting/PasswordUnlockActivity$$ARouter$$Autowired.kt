/*
 * Copies the "action" string from the launching intent's extras into
 * PasswordUnlockActivity.action, keeping the field's current value when there are no extras or no
 * string under that key.
 */
package com.priretec.funverse.ui.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PasswordUnlockActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed anything other than a
        // PasswordUnlockActivity.
        val substitute = target as PasswordUnlockActivity
        substitute.action = substitute.intent.extras?.getString(
            "action", substitute.action
        ) ?: substitute.action
    }

}
