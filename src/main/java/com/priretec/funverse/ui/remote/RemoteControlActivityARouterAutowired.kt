/*
 * Copies the remoteUser and inviteCode string extras from a RemoteControlActivity's intent into
 * its fields during ARouter injection. A field keeps its current value when its key is absent or
 * null.
 */
package com.priretec.funverse.ui.remote

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RemoteControlActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RemoteControlActivity
        substitute.remoteUser = substitute.intent.extras?.getString("remoteUser", substitute.remoteUser) ?: substitute.remoteUser
        substitute.inviteCode = substitute.intent.extras?.getString("inviteCode", substitute.inviteCode) ?: substitute.inviteCode
    }

}
