/*
 * Copies the "robotId" intent extra into SummaryActivity.robotId when the router injects fields
 * into that activity.
 */
package com.priretec.funverse.ui.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SummaryActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SummaryActivity
    val bundle = substitute.intent.extras
    if ((null != bundle)) {
      // Using the current robotId as the default means a missing key leaves the field unchanged.
      val result = bundle.getString("robotId", substitute.robotId)
      // 执行解包操作
      result.also {substitute.robotId = it}
    } else {
      substitute.robotId
    }
  }
}
