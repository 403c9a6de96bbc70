package com.priretec.funverse.ui.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectSexActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * "is_chain" is a boolean extra (withParams puts a Boolean as one); "url" a string. A missing
     * extra keeps the field's current value, so is_chain stays true.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SelectSexActivity
        val extras = substitute.intent.extras ?: return
        substitute.is_chain = extras.getBoolean("is_chain", substitute.is_chain)
        substitute.url = extras.getString("url", substitute.url)
    }
}
