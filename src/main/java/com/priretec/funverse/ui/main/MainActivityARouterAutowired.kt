/*
 * Fills MainActivity fields from its launch intent when ARouter injects it. auto_login takes the
 * boolean extra "auto_login", falling back to its current value or false. url takes the "url"
 * string extra and keeps its current value when the intent has no extras or no such key. A null
 * target fails on the non-null assertion.
 */
package com.priretec.funverse.ui.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 描 述：ARouter注解
 */
class `MainActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    @Suppress("UNCHECKED_CAST", "DuplicatedCode")
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as MainActivity?
        substitute!!.auto_login = substitute.intent.getBooleanExtra("auto_login", substitute.auto_login ?: false)
        substitute.url = if (null == substitute.intent.extras) substitute.url else substitute.intent.extras!!
            .getString("url", substitute.url)
    }
}
