/*
 * Copies the "userId" string extra from a ClubMineActivity's intent into its userId field when
 * ARouter injects that activity.
 */
package com.priretec.funverse.ui.club

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ClubMineActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ClubMineActivity
        // Without extras, or without that key, userId keeps its current value.
        val extras = substitute.intent.extras ?: return
        substitute.userId =
            extras.getString("userId", substitute.userId)
    }
}
