package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditRobotActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: EditRobotActivity = target as EditRobotActivity
        // Keeps the current id when there are no extras or the "id" key is absent, because
        // getString falls back to substitute.id.
        substitute.id = if (null == substitute.intent.extras) substitute.id else substitute.intent.extras!!.getString("id",substitute.id)
    }
}
