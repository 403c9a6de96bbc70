/*
 * Copies the "type" and "action" string extras from the launching intent into a
 * PasswordSettingActivity. If there are no extras or a key is missing, the field keeps its current
 * value.
 */
package com.priretec.funverse.ui.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PasswordSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a PasswordSettingActivity, or the cast throws ClassCastException.
        val substitute: PasswordSettingActivity = target as PasswordSettingActivity
        val ex =
            if (substitute.intent.extras == null) null else substitute.intent.extras!!
                .getString("type")
        // An absent extra yields null here, so the elvis keeps the field's existing default.
        substitute.type = ex ?: substitute.type
        val ex1 =
            if (substitute.intent.extras == null) null else substitute.intent.extras!!
                .getString("action")
        substitute.action = ex1 ?: substitute.action
    }
}
