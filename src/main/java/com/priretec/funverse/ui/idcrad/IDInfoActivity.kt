/*
 * Shows the name and ID number read from the card in editable fields and submits whatever the user
 * leaves there for verification. The four fields are filled from the launching intent by the
 * injector class beside this one, so injection must run before initView reads them. After a
 * successful submit, the verification state is fetched and either reported on the event bus or the
 * status screen is opened.
 */
package com.priretec.funverse.ui.idcrad

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityIdInfoBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.jvm.JvmField

@Route(path = "/app/IDInfoActivity")
class IDInfoActivity : MBBaseActivity<ActivityIdInfoBinding, MBBaseViewModel>() {
  @Autowired
  @JvmField
  var font_url: String = ""

  @Autowired
  @JvmField
  var back_url: String = ""

  @Autowired
  @JvmField
  var ocr_name: String = ""

  @Autowired
  @JvmField
  var ocr_card_number: String = ""

  override fun initView() {
    super.initView()
    binding.etName.setText(ocr_name)
    binding.etCardNumber.setText(ocr_card_number)
    binding.btnBack.setSingleClick {
      finish()
    }
    binding.btnSubmit.setSingleClick {
      Request.authIDCard(binding.etName.text.toString(), binding.etCardNumber.text.toString()).request {
        // Runs only after the verification call succeeds. A status of exactly 2 counts as
        // verified; a null bean or any other status opens the status screen and leaves this one
        // open.
        Request.ocrIDCardInfo().request { bean ->
          if (bean == null || bean.idcard_status == null || bean.idcard_status != 2) {
            "/app/AuthStatusActivity".navigation()
          } else {
            // Listeners on this key receive the adult flag before this screen closes.
            LiveEventBus.get("idConfirmSuccess", Int::class.java).post(bean.is_adult)
            finish()
          }
        }
      }
    }
  }

  override fun showTitleBar(): Boolean {
    return false
  }

  override fun getPageName(): String = "实名认证"

  override fun getLayoutId(): Int = R.layout.activity_id_info

  override fun fitsSystemWindows(): Boolean {
    return false
  }

}
