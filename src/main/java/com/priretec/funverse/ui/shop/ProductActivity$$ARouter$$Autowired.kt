/*
 * Fills ProductActivity.id from the "id" string extra of its launch intent. ARouter locates this
 * class by its name and calls inject with the activity.
 */
package com.priretec.funverse.ui.shop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ProductActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target, or one that is not a ProductActivity, makes the cast throw.
        val substitute = target as ProductActivity
        // No extras, or no "id" key, leaves the field's current value in place.
        substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
    }
}
