/*
 * Lets the user pick photos of both sides of an ID card. Each photo is previewed and starts
 * uploading as soon as it is picked. On submit, the server is asked to read the front image, and
 * the result is forwarded to the info screen. The four image views share two pairs of fields: the
 * local path of each side and the value its upload callback returns. Submit proceeds only once
 * both paths and both upload results are set, so the order is: pick, wait for the uploads to
 * finish, then submit.
 */
package com.priretec.funverse.ui.idcrad

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityIdConfirmBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.PictureManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.FileUtil
import unnamed.ToastHelper
import java.io.File

@Route(path = "/app/IDConfirmActivity")
class IDConfirmActivity : MBBaseActivity<ActivityIdConfirmBinding, MBBaseViewModel>() {

  override fun initView() {
    super.initView()
    binding.btnBack.setSingleClick {
      finish()
    }
    binding.btnSubmit.setSingleClick {
      // The checks run in this order (front path, back path, then upload results), so a missing
      // photo is reported before a pending upload.
      if (imagePath.isNullOrEmpty()) {
        ToastHelper.show("请上传身份证人像面")
        return@setSingleClick
      }
      if (imagePath2.isNullOrEmpty()) {
        ToastHelper.show("请上传身份证国徽面")
        return@setSingleClick
      }
      // A picked photo whose upload callback has not fired yet still has a null result here, so
      // the user is told to wait and tap again.
      if (imageUrl.isNullOrEmpty() || imageUrl2.isNullOrEmpty()) {
        ToastHelper.show("正在上传，请稍后...")
        return@setSingleClick
      }
      // Only the front upload result is sent for recognition, and the back result travels along
      // unchanged. On success, the recognized name and number (possibly null) and both upload
      // results go to the info screen as extras under the keys it reads, and this screen closes.
      Request.ocrIDCard(imageUrl!!).request {
        "/app/IDInfoActivity"
          .withParams("font_url", imageUrl)
          .withParams("back_url", imageUrl2)
          .withParams("ocr_name", it?.idcard_name)
          .withParams("ocr_card_number", it?.idcard_number)
          .navigation()
        finish()
      }

    }
    // This handles the first pick for the front side. Hiding the camera icon means any later pick
    // comes through the card preview handler below.
    binding.ivCameraFront.setSingleClick {
      PictureManager.openAlbum(this@IDConfirmActivity) {
        if (it.isNotEmpty()) {
          // Only the first selected item is used, and an empty selection changes nothing.
          imagePath = it.firstOrNull()?.realPath
          debugLog("openAlbum imagePath = $imagePath", "imagePath")
          if (imagePath != null) {
            binding.ivIdCardFront.setImageURI(Uri.fromFile(File(imagePath!!)))
            binding.ivCameraFront.visibility = View.GONE
            // The callback overwrites the upload result whenever it fires, which can be after the
            // preview already shows the new path.
            FileUtil.uploadImg(imagePath, lifecycleScope, 300) { type ->
              imageUrl = type
            }
          }
        }
      }
    }
    // Re-picking the front side clears the old upload result first, so submit waits for the new
    // photo's upload instead of sending the previous image.
    binding.ivIdCardFront.setSingleClick {
      PictureManager.openAlbum(this@IDConfirmActivity) {
        if (it.isNotEmpty()) {
          imagePath = it.firstOrNull()?.realPath
          imageUrl = null
          debugLog("openAlbum imagePath = $imagePath", "imagePath")
          if (imagePath != null) {
            binding.ivIdCardFront.setImageURI(Uri.fromFile(File(imagePath!!)))
            binding.ivCameraFront.visibility = View.GONE
            FileUtil.uploadImg(imagePath, lifecycleScope, 300) { type ->
              imageUrl = type
            }
          }
        }
      }
    }
    // Same flow as the front side, but writing to the second path and result pair.
    binding.ivCameraBack.setSingleClick {
      PictureManager.openAlbum(this@IDConfirmActivity) {
        if (it.isNotEmpty()) {
          imagePath2 = it.firstOrNull()?.realPath
          debugLog("openAlbum imagePath = $imagePath2", "imagePath")
          if (imagePath2 != null) {
            binding.ivIdCardBack.setImageURI(Uri.fromFile(File(imagePath2!!)))
            binding.ivCameraBack.visibility = View.GONE
            FileUtil.uploadImg(imagePath2, lifecycleScope, 300) { type ->
              imageUrl2 = type
            }
          }
        }
      }
    }
    binding.ivIdCardBack.setSingleClick {
      PictureManager.openAlbum(this@IDConfirmActivity) {
        if (it.isNotEmpty()) {
          imagePath2 = it.firstOrNull()?.realPath
          imageUrl2 = null
          debugLog("openAlbum imagePath = $imagePath2", "imagePath")
          if (imagePath2 != null) {
            binding.ivIdCardBack.setImageURI(Uri.fromFile(File(imagePath2!!)))
            binding.ivCameraBack.visibility = View.GONE
            FileUtil.uploadImg(imagePath2, lifecycleScope, 300) { type ->
              imageUrl2 = type
            }
          }
        }
      }
    }

  }

  override fun getPageName(): String = "实名认证"

  /**
   * Local file paths of the chosen front and back photos; set on each pick and never cleared.
   */
  private var imagePath: String? = null
  private var imagePath2: String? = null

  /**
   * Upload results for the front and back; null until the upload callback delivers a value, and
   * reset to null on a re-pick.
   */
  private var imageUrl: String? = null
  private var imageUrl2: String? = null

  override fun showTitleBar(): Boolean {
    return false
  }

  override fun getLayoutId(): Int = R.layout.activity_id_confirm

  override fun fitsSystemWindows(): Boolean {
    return false
  }
}
