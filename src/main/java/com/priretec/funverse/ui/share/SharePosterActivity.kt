/*
 * Shows an invitation poster that can be shared or saved. initView shows the cached invitation
 * code in h, or fetches it through adminInfo when that code is null or empty. Click g renders view
 * a and passes it to WechatUtil, and click f saves the same rendering after the album permissions
 * are granted. The save path takes the bitmap on the main thread first. It then runs the task "13"
 * report and the album save together in one IO coroutine.
 */
package com.priretec.funverse.ui.share

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivitySharePosterBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.toBitmap
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.SaveUtils
import com.priretec.funverse.util.WechatUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PermissionHelper

@Route(path = "/app/SharePosterActivity")
class SharePosterActivity : MBBaseActivity<ActivitySharePosterBinding, ShareViewModel>() {
    @Autowired
    @JvmField
    var id: String? = null

    @Autowired
    @JvmField
    var imageUrl: String? = null

    override fun getPageName(): String = "分享海报"

    override fun getLayoutId(): Int = R.layout.activity_share_poster

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        // isNullOrEmpty sends both a null code and an empty string to the network lookup.
        if (!UserManager.userInfo.user_invitation_code.isNullOrEmpty()) {
            binding.h.setText(UserManager.userInfo.user_invitation_code)
        } else {
            Request.adminInfo().request {
                // If the response is null, the safe call passes null as the text.
                binding.h.setText(it?.user_invitation_code)
            }
        }
        binding.b.setSingleClick {
            onCloseClick(it)
        }
        binding.g.setSingleClick {
            onShareClick(it)
        }
        binding.f.setSingleClick {
            onSaveClick(it)
        }
    }

    /**
     * 分享点击
     */
    private fun onShareClick(view: View) {
        // When the view cannot be rendered, toBitmap gives null and nothing is shared, with no
        // message.
        val bitmap = binding.a.toBitmap()
        bitmap?.let { WechatUtil.shareImage(it) }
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
        // A denied permission ends here silently.
        if (isAllGranted) {
            // Drawn on the main thread. A view that cannot be drawn (0 size) gives null, which
            // SaveUtils reports to the user as a failed save.
            val bitmap = runCatching { binding.a.toBitmap() }.getOrNull()
            // The coroutine runs on Dispatchers.IO, so the view must not be touched inside it.
            // That is why the bitmap is captured before launch.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val isComplete = DataStoreManager.taskMap["13"]
                    // The report is sent only when task "13" holds exactly 0, the same rule as on
                    // the plain share page.
                    if (isComplete != null && isComplete == 0) {
                        Request.completeTasks("13").request {
                            LiveEventBus.get<Boolean>("taskCompleteAction").post(true)
                        }
                    }
                    SaveUtils.saveBitmapToAlbum(this@SharePosterActivity, bitmap);
                } catch (e: Exception) {
                    // SaveUtils itself tells the user whether the album took the image; an error
                    // of the task report is printed only.
                    e.printStackTrace()
                }
            }
        }
    }
}
