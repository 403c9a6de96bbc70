/*
 * Copies the "url" extra from an InviteCodeActivity's launching intent into its url field when
 * ARouter autowires that activity.
 */
package com.priretec.funverse.ui.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `InviteCodeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw a ClassCastException.
        val substitute = target as InviteCodeActivity
        // If extras are null or lack the key, the current url is kept.
        substitute.url = substitute.intent
            .extras?.getString("url", substitute.url) ?: substitute.url
    }
}
