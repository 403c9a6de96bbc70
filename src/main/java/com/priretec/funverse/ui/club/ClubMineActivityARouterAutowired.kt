package com.priretec.funverse.ui.club

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import unnamed.ActivityInjector

class ClubMineActivityARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ActivityInjector.getInstance().getService(SerializationService::class.java)
        val substitute = `object` as ClubMineActivity
        // With no extras at all, userId keeps its current value.
        val extras = substitute.intent.extras ?: return
        // If the key is absent, the current value is used as the default, so it is kept.
        substitute.userId =
            extras.getString("userId", substitute.userId)
    }
}
