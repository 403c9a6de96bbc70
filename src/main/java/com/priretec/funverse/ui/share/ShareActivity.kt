/*
 * Shows a share page for the routed id and imageUrl and saves a rendered view to the photo album.
 * initView writes the id into h, loads imageUrl into c and binds clicks: b finishes the activity,
 * and g starts the save. Saving first requests the album permissions. Only when all are granted
 * does a lifecycleScope coroutine report task "13" if it is still open, render view a to a bitmap
 * and save it on the IO dispatcher. A private helper turns a string into a square black-and-white
 * QR bitmap with ZXing.
 */
package com.priretec.funverse.ui.share

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadTopImage
import com.priretec.funverse.databinding.ActivityShareBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.toBitmap
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.SaveUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PermissionHelper

@Route(path = "/app/ShareActivity")
class ShareActivity : MBBaseActivity<ActivityShareBinding, ShareViewModel>() {
    @Autowired
    @JvmField
    var id: String? = null

    @Autowired
    @JvmField
    var imageUrl: String? = null


    /**
     * Encodes with UTF-8, error correction level H and a zero margin, so the dark modules reach
     * the bitmap's edges. Any exception, such as content too long to fit a QR code, is printed and
     * gives null.
     */
    private fun generateQRCode(content: String, size: Int = 500): Bitmap? {
        return try {
            val hints = hashMapOf<EncodeHintType, Any>(
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
                EncodeHintType.MARGIN to 0
            )

            // ZXing's QR writer (unnamed.BarcodeWriterFactory was this writer under another name).
            val writer = QRCodeWriter()
            val bitMatrix = writer.encode(
                content,
                BarcodeFormat.QR_CODE,
                size,
                size,
                hints
            )

            // Pixels are packed row by row at index y * size + x. With the default size 500, pixel
            // (x = 3, y = 2) lands at index 1003, and the array holds 250,000 entries.
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    pixels[y * size + x] =
                        if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            // The stride passed here equals size because the rows in pixels have no padding
            // between them.
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, size, 0, 0, size, size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun getPageName(): String = "分享"


    override fun getLayoutId(): Int = R.layout.activity_share

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        binding.b.setSingleClick {
            onCloseClick(it)
        }
        // A null id is written through the string template as the text "null".
        binding.h.setText("ID：${id}")
        binding.g.setSingleClick {
            onSaveClick(it)
        }
        binding.c.loadTopImage(imageUrl, radius = 16)
    }

    /**
     * 关闭点击
     */
    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * 保存点击
     */
    private fun onSaveClick(view: View) {
        // The permission set comes from SaveUtils, and the callback receives the granted and
        // denied lists. Only the all-granted flag is used.
        PermissionHelper.init(this)
            .permissions(SaveUtils.albumPermissions())
            .request { isAllGranted, grantedList, deniedList ->
                onStoragePermissionResult(isAllGranted, grantedList, deniedList)
            }
    }

    /**
     * 存储权限返回结果
     */
    private fun onStoragePermissionResult(
        isAllGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // If any permission is denied, nothing happens and no message is shown.
        if (isAllGranted) {
            lifecycleScope.launch {
                try {
                    // Task "13" counts as open only when the map holds exactly 0. A missing key or
                    // any other value skips the report. After a successful report, true is posted
                    // on "taskCompleteAction".
                    val isComplete = DataStoreManager.taskMap["13"]
                    if (isComplete != null && isComplete == 0) {
                        Request.completeTasks("13").request {
                            LiveEventBus.get<Boolean>("taskCompleteAction").post(true)
                        }
                    }
                    // The saved image is view a rendered as a bitmap, not the QR code or the
                    // loaded image alone.
                    // It is drawn on the main thread; only the save runs on the IO dispatcher.
                    val bitmap = binding.a.toBitmap()
                    // withContext suspends the coroutine until the save returns, so a failure
                    // there reaches the catch below.
                    withContext(Dispatchers.IO) { SaveUtils.saveBitmapToAlbum(this@ShareActivity, bitmap) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
