package com.priretec.funverse.ui.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `SelectTagActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if the object is not a SelectTagActivity.
    val target = `object` as SelectTagActivity
    val extras = target.intent.extras
    if (extras != null) {
      // The current url is kept when the extra is absent.
      target.url = extras.getString("url", target.url)
    }
  }

}
