/*
 * Copies the "type" and "tvTitle" extras from the launching intent onto a NewFollowActivity's
 * fields, keeping each field's current value when the extras bundle or the key is missing; the
 * activity's initView reads both fields to set its title and pick its list.
 */
package com.priretec.funverse.ui.club

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the activity's fields from its intent extras.
class `NewFollowActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is any other class.
        val substitute: NewFollowActivity = target as NewFollowActivity
        // With no "type" extra the field keeps its default "1".
        substitute.type = substitute.intent.extras?.getString("type", substitute.type) ?: substitute.type
        substitute.tvTitle = substitute.intent.extras?.getString("tvTitle", substitute.tvTitle) ?: substitute.tvTitle
    }
}
