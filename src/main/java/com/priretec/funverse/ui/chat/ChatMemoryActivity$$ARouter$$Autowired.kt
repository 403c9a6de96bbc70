package com.priretec.funverse.ui.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the intent extras "id" and "tabIndex" into the activity's @Autowired fields.
 */
class `ChatMemoryActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target = `object` as ChatMemoryActivity

    // A missing or null extra leaves the field's current value in place.
    target.id = target.intent.extras?.getString("id", target.id) ?: target.id

    target.tabIndex = target.intent.extras?.getString("tabIndex", target.tabIndex) ?: target.tabIndex
  }
}
