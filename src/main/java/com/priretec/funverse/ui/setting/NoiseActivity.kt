/*
 * Collects a complaint or report with a required description, up to four screenshots and an
 * optional contact, and sends it as one feedback request. mImages holds the chosen screenshots.
 * refreshImages rebuilds the grid from it and adds a trailing add cell while there is room. The
 * grid handlers pick images from the album, preview them, or remove one on long press. On submit
 * the screenshots are uploaded one at a time through upload, which turns FileUtil's callback into
 * a suspend result, and the feedback is posted only after every upload has returned a URL.
 */
package com.priretec.funverse.ui.setting

import android.os.Build
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.entity.LocalMedia
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityNoiseBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.PictureManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.FileUtil
import com.priretec.funverse.util.VersionUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ToastHelper

/**
 * 投诉与举报
 *
 * 描述（必填）、最多 [MAX_IMAGES] 张截图（NoiseImageAdapter，末格为“添加”格并显示 n/4）、联系方式
 * （选填）。提交时先逐张上传截图，再把描述与截图地址作为一条反馈 POST /mini/feedback。
 */
@Route(path = "/app/NoiseActivity")
class NoiseActivity : MBBaseActivity<ActivityNoiseBinding, SettingViewModel>() {

    private val mAdapter by lazy { NoiseImageAdapter() }

    /** 已选截图（不含“添加”格） */
    private val mImages = mutableListOf<LocalMedia>()

    override fun getLayoutId(): Int = R.layout.activity_noise

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun getPageName(): String = "投诉与举报"

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick { finish() }

        // Four columns match the four-image cap, so the screenshots and the add cell always fit in
        // one row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, MAX_IMAGES)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            if (item.path == NoiseImageAdapter.ADD_PATH) {
                // Only the remaining room is taken from the album result: with 3 images already
                // chosen, at most 1 picked item is added.
                PictureManager.openAlbum(this) { result ->
                    result.take(MAX_IMAGES - mImages.size).forEach { mImages.add(it) }
                    refreshImages()
                }
            } else {
                // The add cell is always last, so a screenshot's grid position is also its index
                // in mImages and can be passed to the preview as is.
                PictureManager.preViewImage(this, position, ArrayList(mImages))
            }
        }
        mAdapter.setOnItemLongClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            if (item.path != NoiseImageAdapter.ADD_PATH) {
                // The grid rows are the same LocalMedia objects held in mImages, so removing the
                // tapped item drops that screenshot.
                mImages.remove(item)
                refreshImages()
            }
            true
        }
        refreshImages()

        binding.etContent.addTextChangedListener {
            binding.tvCount.text = "${it?.length ?: 0}/$MAX_CONTENT"
        }
        binding.btnSubmit.setSingleClick { submit() }
    }

    private fun refreshImages() {
        // currentCount is set before setList so the add cell is bound with the current count.
        mAdapter.currentCount = mImages.size
        val rows = mutableListOf<LocalMedia>()
        rows.addAll(mImages)
        // With 4 images no add cell is appended and the grid holds just the 4 screenshots; with 2
        // images it holds 3 cells.
        if (mImages.size < MAX_IMAGES) {
            rows.add(LocalMedia().apply { path = NoiseImageAdapter.ADD_PATH })
        }
        mAdapter.setList(rows)
    }

    private fun submit() {
        val content = binding.etContent.text.toString().trim()
        if (content.isEmpty()) {
            ToastHelper.show("请描述您要投诉或举报的内容")
            return
        }
        val contact = binding.etContact.text.toString().trim()
        // The button stays disabled through the uploads and the request; it is re-enabled only
        // after an upload failure or a request error, and on success the page finishes.
        binding.btnSubmit.isEnabled = false
        showLoading("提交中...")
        lifecycleScope.launch {
            val urls = mutableListOf<String>()
            // Uploads run one after another, and the first null result stops the loop, so no
            // feedback is sent with only some of the screenshots.
            for (media in mImages) {
                val url = upload(media)
                if (url == null) {
                    ToastHelper.show("图片上传失败")
                    dismissLoading()
                    binding.btnSubmit.isEnabled = true
                    return@launch
                }
                urls.add(url)
            }
            // The tag 【投诉与举报】 comes first, then the description, then each URL on its own line:
            // content "abc" with two screenshots gives three lines.
            val text = buildString {
                append("【投诉与举报】").append(content)
                urls.forEach { append('\n').append(it) }
            }
            val userInfo = UserManager.userInfo
            // The reported name is wx_nick_name when it is non-empty and userName otherwise; the
            // app version, device model and Android release are sent with it.
            Request.feedback(
                text,
                userInfo.wx_nick_name?.takeIf { it.isNotEmpty() } ?: userInfo.userName,
                contact,
                VersionUtils.getCurrentVersionName(this@NoiseActivity),
                Build.MODEL,
                "Android ${Build.VERSION.RELEASE}"
            ).request(viewModel, error = {
                dismissLoading()
                binding.btnSubmit.isEnabled = true
            }) {
                dismissLoading()
                ToastHelper.show("提交成功，我们会尽快处理")
                finish()
            }
        }
    }

    /** 上传一张截图，返回地址；失败为 null */
    private suspend fun upload(media: LocalMedia): String? {
        val path = media.realPath?.takeIf { it.isNotEmpty() } ?: media.path
        // The callback resumes only while the continuation is still active, so a result that
        // arrives after lifecycleScope is cancelled is dropped.
        return suspendCancellableCoroutine { cont ->
            FileUtil.uploadImg(path, lifecycleScope, 500) { url ->
                if (cont.isActive) cont.resume(url)
            }
        }
    }

    companion object {
        const val MAX_IMAGES = 4
        const val MAX_CONTENT = 500
    }
}
