package com.priretec.funverse.ui.remote

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the remoteUser and uid extras into ConnectControlActivity fields. The route table records
 * both as String, so an Int uid arrives as its text.
 */
class `ConnectControlActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ConnectControlActivity
        // When an extra is absent or null, the field keeps its current value.
        substitute.remoteUser = substitute.intent.extras?.getString("remoteUser", substitute.remoteUser) ?: substitute.remoteUser
        substitute.uid = substitute.intent.extras?.getString("uid", substitute.uid) ?: substitute.uid
    }

}
