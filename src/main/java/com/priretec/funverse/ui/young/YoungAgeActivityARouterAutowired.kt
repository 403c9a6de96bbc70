/*
 * Fills YoungAgeActivity's fromType and url from the launching intent's extras when ARouter
 * injects the target. Each field keeps its current value when there are no extras or its key is
 * absent, because that value is passed as getString's default.
 */
package com.priretec.funverse.ui.young

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `YoungAgeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Throws ClassCastException if target is any other type.
        val substitute = target as YoungAgeActivity

        substitute.fromType =
            if (substitute.intent.extras == null) substitute.fromType else substitute.intent.extras!!.getString(
                "fromType",
                substitute.fromType
            )

        substitute.url =
            if (substitute.intent.extras == null) substitute.url else substitute.intent.extras!!.getString(
                "url",
                substitute.url
            )

    }
}
