/*
 * Lets the user pick an image and write a motion prompt, then submits a video task through the
 * view model and moves on to the preview page. The image can come from an album upload, a tap in
 * the list of the user's finished images, or the imageUrl route argument. All three go through
 * showImage, so imageUrl always holds the one chosen image. generate validates the input and calls
 * createVideoTask; the result arrives through createVideoResult, and onTaskCreated forwards the
 * task, the prompt, the image and robotId.
 */
package com.priretec.funverse.ui.airobot

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.RobotImgBean
import com.priretec.funverse.databinding.ActivityAiRobotCreateVideoInputBinding
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.PictureManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.adapter.SingleSelectAdapter
import com.priretec.funverse.util.FileUtil
import com.priretec.funverse.util.SensitiveWordUtil
import unnamed.ToastHelper

/**
 * AI 生成视频：选一张形象图（上传，或从我生成的形象里选）并写动作描述，提交视频任务
 * （POST /mini/ai-video-ns-tasks，消耗钻石），然后进入视频预览等待生成。
 *
 * 路由参数 robotId（为某个角色设置视频时）、imageUrl、desc（重新生成时带入）。
 */
@Route(path = "/app/AiRobotCreateVideoInputActivity")
class AiRobotCreateVideoInputActivity : MBBaseActivity<ActivityAiRobotCreateVideoInputBinding, AiRobotViewModel>() {

    /**
     * Empty when no robot is involved; a non-empty value makes the preview open with isFromSelect
     * set to true.
     */
    @Autowired
    @JvmField
    var robotId: String = ""

    /**
     * Holds the current choice, not only the routed value, since showImage overwrites it; generate
     * refuses to submit while it is empty.
     */
    @Autowired
    @JvmField
    var imageUrl: String = ""

    @Autowired
    @JvmField
    var desc: String = ""

    private var imageAdapter: SingleSelectAdapter? = null
    /**
     * Set by generate and read by onTaskCreated, so the preview gets the prompt that was submitted
     * even if the field is edited while the task is created.
     */
    private var prompt: String = ""

    override fun getLayoutId(): Int = R.layout.activity_ai_robot_create_video_input

    override fun getPageName(): String = "AI 生成视频"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        imageAdapter = SingleSelectAdapter { item -> item.image_2d_url?.let { showImage(it) } }
        binding.rvImages.adapter = imageAdapter
        if (imageUrl.isNotEmpty()) showImage(imageUrl)
        binding.etPrompt.setText(desc)
        val diamonds = DataStoreManager.globalConfig.ugc_photo_video_diamond ?: "0"
        // A missing config counts as "0" and shows the plain label; a value such as "5" gives
        // "生成视频（5 钻石）".
        binding.tvGenerate.text = if (diamonds == "0") "生成视频" else "生成视频（$diamonds 钻石）"

        binding.ivBack.setSingleClick { finish() }
        binding.flImage.setSingleClick { pickImage() }
        binding.tvGenerate.setSingleClick { generate() }

        // Only finished images can be used for a video.
        Request.robotImg.request(viewModel) { list ->
            imageAdapter?.updateItems(list.orEmpty().filter { !it.image_2d_url.isNull() })
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.createVideoResult.observe(this) { taskId -> onTaskCreated(taskId) }
    }

    private fun showImage(url: String) {
        imageUrl = url
        binding.ivImage.visibility = View.VISIBLE
        binding.tvImageHint.visibility = View.GONE
        binding.ivImage.loadImage(url)
    }

    private fun pickImage() {
        PictureManager.openAlbum(this) { list ->
            val path = list.firstOrNull()?.realPath ?: return@openAlbum
            showLoading("正在上传图片...")
            // The loading dialog is dismissed on both outcomes, and a null or empty url counts as
            // a failed upload.
            FileUtil.uploadImg(path, check = true) { url ->
                dismissLoading()
                if (url.isNullOrEmpty()) {
                    ToastHelper.show("图片上传失败，请重试")
                } else {
                    showImage(url)
                }
            }
        }
    }

    private fun generate() {
        prompt = binding.etPrompt.text.toString().trim()
        when {
            imageUrl.isEmpty() -> ToastHelper.show("请选择形象图")
            prompt.isEmpty() -> ToastHelper.show("请输入动作描述")
            // When SensitiveWordUtil.check returns true, nothing is submitted.
            SensitiveWordUtil.check(prompt) -> Unit
            else -> viewModel.createVideoTask(imageUrl, prompt)
        }
    }

    /** 任务已提交：进入预览页等待生成结果 */
    private fun onTaskCreated(taskId: String?) {
        // A null task id does nothing, and the page stays open.
        if (taskId == null) return
        "/app/AiRobotVideoPreviewActivity"
            .withParams("desc", prompt)
            .withParams("imageUrl", imageUrl)
            .withParams("taskId", taskId)
            .withParams("robotId", robotId)
            .withParams("isFromCreate", true)
            .withParams("isFromSelect", robotId.isNotEmpty())
            .navigation()
        // Finished so that going back from the preview does not return to this form.
        finish()
    }
}
