/*
 * When ARouter injects a LoginActivity, copies the "action" and "url" string extras from its
 * intent into the matching fields. If the intent has no extras bundle, both fields keep their
 * declared values.
 */
package com.priretec.funverse.ui.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Copies the "action" and "url" extras; a missing extra keeps the field's current value.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoginActivity
        val extras = substitute.intent.extras ?: return
        substitute.action = extras.getString("action", substitute.action)
        substitute.url = extras.getString("url", substitute.url)
    }
}
