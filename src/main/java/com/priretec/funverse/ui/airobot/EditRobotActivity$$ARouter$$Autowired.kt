package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditRobotActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: EditRobotActivity = `object` as EditRobotActivity
        // Keeps the current id when there are no extras or the "id" key is absent, because
        // getString falls back to target.id.
        target.id = if (null == target.intent.extras) target.id else target.intent.extras!!.getString("id",target.id)
    }
}
