/*
 * Fills SelectCouponActivity's id and amount from the launching intent's string extras of the same
 * names. Each lookup falls back to the field's current value, so a missing extra or a missing
 * extras bundle leaves the field unchanged.
 */
package com.priretec.funverse.ui.coupon

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectCouponActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is anything other than a SelectCouponActivity, including null.
        target as SelectCouponActivity
        val substituteTarget = target
        substituteTarget.id = target.intent.extras?.getString("id", substituteTarget.id) ?: substituteTarget.id

        substituteTarget.amount = target.intent.extras?.getString("amount", substituteTarget.amount) ?: substituteTarget.amount

    }
}
