/*
 * Copies the string extras of the launching intent into the matching fields of an IDInfoActivity,
 * keeping each field's current value when an extra is missing.
 */
package com.priretec.funverse.ui.idcrad

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IDInfoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * The target must be an IDInfoActivity, or the cast throws. Each field is passed as its own
   * default, and the elvis covers an intent with no extras, so a key that is absent leaves its
   * field unchanged.
   */
  override fun inject(target: Any) {
    serializationService =
      ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as IDInfoActivity
    substitute.font_url =
      substitute.intent.extras?.getString("font_url", substitute.font_url)
        ?: substitute.font_url

    substitute.back_url =
      substitute.intent.extras?.getString("back_url", substitute.back_url) ?: substitute.back_url

    substitute.ocr_name =
      substitute.intent.extras?.getString("ocr_name", substitute.ocr_name) ?: substitute.ocr_name

    substitute.ocr_card_number =
      substitute.intent.extras?.getString("ocr_card_number", substitute.ocr_card_number)
        ?: substitute.ocr_card_number
  }
}
