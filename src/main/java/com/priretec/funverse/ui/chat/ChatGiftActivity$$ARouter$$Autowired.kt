/*
 * Sets ChatGiftActivity.robotJson from the launching intent during ARouter injection. The safe
 * call on extras and the elvis fallback keep the current value when the intent has no extras
 * bundle or no robotJson key.
 */
package com.priretec.funverse.ui.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the route's "robotJson" extra into the activity's @Autowired field.
 */
class `ChatGiftActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ChatGiftActivity

    substitute.robotJson = substitute.intent.extras?.getString("robotJson", substitute.robotJson) ?: substitute.robotJson
  }
}
