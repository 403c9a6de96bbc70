/*
 * Copies the "id" and "rootId" string extras from a ClubDetailActivity's launching intent into its
 * fields, keeping each field's current value when the intent has no extras or lacks that key.
 */
package com.priretec.funverse.ui.club

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ClubDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException if target is not a ClubDetailActivity.
        val substitute = target as ClubDetailActivity
        substitute.id = if (null == substitute.intent.extras) substitute.id else substitute.intent.extras!!.getString("id", substitute.id)
        substitute.rootId = if (null == substitute.intent.extras) substitute.rootId else substitute.intent.extras!!.getString("rootId", substitute.rootId)
    }
}
