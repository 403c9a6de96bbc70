/*
 * Copies the "id" and "imageUrl" string extras of a SharePosterActivity's launch intent into its
 * fields. ARouter finds this class by its name and calls inject with the activity when it fills
 * @Autowired fields.
 */
package com.priretec.funverse.ui.share

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SharePosterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target, or one that is not a SharePosterActivity, makes this cast throw.
        val substitute = target as SharePosterActivity
        // Missing extras, or a missing key, leave the field's current value in place.
        substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
        substitute.imageUrl = substitute.intent.extras?.getString("imageUrl", substitute.imageUrl) ?: substitute.imageUrl
    }
}
