package com.priretec.funverse.ui.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies intent extras into the activity's public fields.
 */
class `ChatBgActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target = `object` as ChatBgActivity

    // A missing or null extra leaves the field's current value in place.
    target.robotId = target.intent.extras?.getString("robotId",target.robotId)?:target.robotId

    target.robotAvatar = target.intent.extras?.getString("robotAvatar",target.robotAvatar)?:target.robotAvatar

  }
}
