package com.priretec.funverse.ui.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `MineSettingDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MineSettingDetailActivity
        // Each field keeps its current value when the intent has no extras or lacks that key.
        val extras = substitute.intent.extras ?: return
        substitute.id = extras.getString("id", substitute.id)
        substitute.count = extras.getString("count", substitute.count)
    }
}
