/*
 * Fills the routed field of InteractiveMessageActivity when inject is called with that activity,
 * copying the "actions" string extra from the launching intent and keeping the field's current
 * value when the extra or the whole extras bundle is absent.
 */
package com.priretec.funverse.ui.message

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `InteractiveMessageActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as InteractiveMessageActivity
    substitute.actions = substitute.intent.getExtras()?.getString("actions", substitute.actions) ?: substitute.actions
  }
}
