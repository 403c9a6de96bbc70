/*
 * Copies the robotId and robotAvatar extras from a ChatBgActivity's launch intent into its fields,
 * and keeps each field's current value when there are no extras or that key is missing.
 */
package com.priretec.funverse.ui.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatBgActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // If the target is not a ChatBgActivity, this cast throws.
    val substitute = target as ChatBgActivity

    substitute.robotId = substitute.intent.extras?.getString("robotId",substitute.robotId)?:substitute.robotId

    substitute.robotAvatar = substitute.intent.extras?.getString("robotAvatar",substitute.robotAvatar)?:substitute.robotAvatar

  }
}
