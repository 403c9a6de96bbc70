/*
 * Injects the optional "url" intent extra into a SelectTagActivity field, keeping the field's
 * current value when the extra is missing, after first looking up a serialization service through
 * ARouter.
 */
package com.priretec.funverse.ui.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `SelectTagActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SelectTagActivity
    val extras = substitute.intent.extras
    if (extras != null) {
      substitute.url = extras.getString("url", substitute.url)
    }
  }

}
