/*
 * Sets ChatMemoryActivity's id and tabIndex from the launching intent during ARouter injection.
 * Each read goes through a safe call on extras, so a missing bundle or key leaves that field as it
 * was; tabIndex is read as a string, not an int.
 */
package com.priretec.funverse.ui.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the intent extras "id" and "tabIndex" into the activity's @Autowired fields.
 */
class `ChatMemoryActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ChatMemoryActivity

    substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id

    substitute.tabIndex = substitute.intent.extras?.getString("tabIndex", substitute.tabIndex) ?: substitute.tabIndex
  }
}
