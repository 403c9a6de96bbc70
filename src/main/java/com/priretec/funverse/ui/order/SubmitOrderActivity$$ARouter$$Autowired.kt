/*
 * Fills SubmitOrderActivity's productId from the launching intent's extras under the key productId
 * when ARouter injects the activity.
 */
package com.priretec.funverse.ui.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SubmitOrderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SubmitOrderActivity
        // With no extras, or no productId key, the field keeps the value it already held.
        substitute.productId = substitute.intent.extras.let {
            if (it == null) substitute.productId else (it.getString("productId", substitute.productId))
        }
    }
}
