/*
 * Copies the "rippleJson" extra from a PlayRippleActivity's intent into its rippleJson field,
 * after fetching the router's SerializationService.
 */
package com.priretec.funverse.ui.ripple

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `PlayRippleActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PlayRippleActivity
    // Keeps the field's current value when the intent has no extras or no such key.
    substitute.rippleJson = substitute.intent.extras?.getString("rippleJson", substitute.rippleJson) ?: substitute.rippleJson
  }
}
