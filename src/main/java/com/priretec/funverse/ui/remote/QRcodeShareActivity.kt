/*
 * Shows the user's invite code, received through the routed qrcode extra, both as text and as a QR
 * image drawn when the view is built; without a usable code the page closes at once. The copy
 * button puts the code on the clipboard. The save button asks for album permission, draws the
 * poster layout into a bitmap, writes it to the album off the main thread and reports the outcome
 * with a toast.
 */
package com.priretec.funverse.ui.remote

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityQrcodeShareBinding
import com.priretec.funverse.ext.toBitmap
import com.priretec.funverse.util.SaveUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PermissionHelper
import unnamed.ToastHelper

/**
 * 我的邀请二维码：二维码内容就是 /mini/remote/share 的邀请码，对方在远程互动里扫码后按它搜索
 * （RemoteControlActivity.searchCode）。
 */
@Route(path = "/app/QRCodeShareActivity")
class QRcodeShareActivity : MBBaseActivity<ActivityQrcodeShareBinding, MBBaseViewModel>() {

    /** 邀请码 */
    @JvmField
    @Autowired
    var qrcode: String? = null

    override fun getLayoutId(): Int = R.layout.activity_qrcode_share
    override fun getPageName(): String = "我的二维码"
    override fun showTitleBar(): Boolean = false
    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        val code = qrcode
        // A null or blank code closes the page. The return matters because finish only schedules
        // the close, so without it an empty string would still be shown and encoded.
        if (code.isNullOrBlank()) {
            ToastHelper.show("获取邀请码失败，请重试")
            finish()
            return
        }
        binding.tvCode.text = code
        binding.ivQrcode.setImageBitmap(encode(code))
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.btnCopy.setSingleClick {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("invite_code", qrcode ?: ""))
            ToastHelper.show("已复制")
        }
        binding.btnSave.setSingleClick { onSaveClick() }
    }

    private fun encode(code: String): Bitmap {
        // 220dp, the size of the image view
        val size = (220 * resources.displayMetrics.density).toInt()
        // The size works out to 660 pixels at density 3.0; toInt drops the fraction, so density
        // 2.625 gives 577.
        return BarcodeEncoder().encodeBitmap(code, BarcodeFormat.QR_CODE, size, size)
    }

    private fun onSaveClick() {
        PermissionHelper.from(this)
            .permissions(SaveUtils.albumPermissions())
            .request { isGranted, _, _ ->
                if (!isGranted) {
                    ToastHelper.show("需要存储权限才能保存图片")
                    return@request
                }
                // The poster is drawn into a bitmap here, on the main thread, because views may
                // only be touched there; only the finished bitmap is handed to the IO work.
                val bitmap = binding.llPoster.toBitmap()
                lifecycleScope.launch {
                    val saved = withContext(Dispatchers.IO) {
                        // Any exception from saving becomes false, so a failed write ends in the
                        // failure toast rather than a crash. The toast runs back on the main
                        // thread once withContext returns.
                        runCatching { SaveUtils.saveBitmapToAlbum(this@QRcodeShareActivity, bitmap) }.getOrDefault(false)
                    }
                    ToastHelper.show(if (saved) "已保存到相册" else "保存失败，请重试")
                }
            }
    }
}
