/*
 * Collects an optional reference photo, a style and a description, then submits an
 * image-generation request and opens the status route with the same values. On open it loads the
 * style templates and checks DataStoreManager.robotImageMap; if a saved generation is flagged
 * there, it jumps straight to the status page. Style and photo callbacks fill selectedStyle,
 * styleList and imageUrl, and generate() reads all three, so a choice only counts once its
 * callback has run. The activity does not finish itself after navigating; either LiveEventBus
 * event does that.
 */
package com.priretec.funverse.ui.airobot

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiStyleBean
import com.priretec.funverse.databinding.ActivitySetRobotImageBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.PictureManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.adapter.AiStyleAdapter
import com.priretec.funverse.ui.airobot.dialog.AllStyleDialog
import com.priretec.funverse.ui.dialog.ConfirmRobotDialog
import com.priretec.funverse.util.FileUtil
import com.priretec.funverse.util.SensitiveWordUtil
import unnamed.ToastHelper

/**
 * 角色建模：参考照片（选填，上传后得到地址）、风格（/mini/type-template，另有“全部风格”弹窗）、
 * 形象描述，生成形象（/mini/digital/make-people-avatar-by-url，消耗钻石）后进入“生成形象”页。
 * 上次离开生成页时选择了“储存”的，进入本页直接回到生成页。
 *
 * 路由参数 fromCreateRobot（创建角色流程中）、isFromCreateImage（从主体图库进入，只生成形象）。
 */
@Route(path = "/app/SetRobotImageActivity")
class SetRobotImageActivity : MBBaseActivity<ActivitySetRobotImageBinding, AiRobotViewModel>() {

    /**
     * Filled from the boolean intent extra by the Autowired injector. Passed on unchanged to the
     * status route on both the resume path and the generate path.
     */
    @Autowired
    @JvmField
    var fromCreateRobot: Boolean = false

    /**
     * Only the generate path forwards this field; the resume path sends the value stored in the
     * saved map instead.
     */
    @Autowired
    @JvmField
    var isFromCreateImage: Boolean = false

    /**
     * Shows the first six entries of styleList. The selected style can be one outside those six
     * when it was picked in the all-styles dialog.
     */
    private val styleAdapter = AiStyleAdapter()
    /**
     * Holds every loaded style. It stays empty until the template request returns, and the
     * all-styles dialog refuses to open while it is empty.
     */
    private var styleList: MutableList<AiStyleBean> = mutableListOf()
    /**
     * Stays null until styles load or the user taps one. generate() refuses to submit while it is
     * null.
     */
    private var selectedStyle: AiStyleBean? = null

    /** 上传后的参考照片地址 */
    private var imageUrl: String? = null

    override fun getLayoutId(): Int = R.layout.activity_set_robot_image

    override fun getPageName(): String = "角色建模"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.rvStyle.adapter = styleAdapter
        styleAdapter.setOnItemClickListener { _, _, position -> selectStyle(styleAdapter.getItem(position)) }
        // A missing config value counts as "0" and hides the cost. For example, "20" gives the
        // label "生成形象（20 钻石）".
        val diamonds = DataStoreManager.globalConfig.ai_image_generation_diamonds ?: "0"
        binding.tvGenerate.text = if (diamonds == "0") "生成形象" else "生成形象（$diamonds 钻石）"
        loadStyles()
        // This runs on every open, so while the saved flag stays "true" each visit bounces to the
        // status page. This method only reads the flag and never clears it.
        resumeSavedGeneration()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.tvAllStyle.setSingleClick { showAllStyles() }
        binding.flPhoto.setSingleClick { pickPhoto() }
        binding.tvGenerate.setSingleClick { generate() }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The status page posts this when the user leaves it, saved or not.
        LiveEventBus.get<Boolean>("closeRobotImageActivity").observe(this) { finish() }
        // SetRobotLevelActivity listens for the same key, so one post closes both screens of the
        // creation flow.
        LiveEventBus.get<Boolean>("finishCreateRobotActivity").observe(this) { finish() }
    }

    /** 有储存的生成信息时直接回到生成页 */
    private fun resumeSavedGeneration() {
        val saved = DataStoreManager.robotImageMap
        // Only the exact string "true" resumes; a missing key does not. The map holds strings, so
        // isFromCreateImage is turned back into a Boolean by comparing it with "true".
        // fromCreateRobot comes from this launch, not from the map.
        if (saved["hasStatusData"] != "true") return
        "/app/RobotImageStatusActivity"
            .withParams("promptReal", saved["promptReal"])
            .withParams("prompt", saved["prompt"])
            .withParams("styleName", saved["styleName"])
            .withParams("styleId", saved["styleId"])
            .withParams("imageUrl", saved["imageUrl"])
            .withParams("isFromCreateImage", saved["isFromCreateImage"] == "true")
            .withParams("fromCreateRobot", fromCreateRobot)
            .navigation()
    }

    private fun loadStyles() {
        // Template type "1" is requested. A null list becomes empty, and the whole styleList is
        // replaced on each response.
        Request.getTemplate("1").request(viewModel) { list ->
            styleList = list.orEmpty().toMutableList()
            // The row shows the first styles; the rest are in the all-styles dialog.
            styleAdapter.setList(styleList.take(6))
            // A style the user already picked is kept. Otherwise the first style becomes the
            // default; an empty list selects nothing.
            if (selectedStyle == null) styleList.firstOrNull()?.let { selectStyle(it) }
        }
    }

    private fun selectStyle(style: AiStyleBean) {
        selectedStyle = style
        // The adapter highlights rows by comparing ids with selectId. The whole list is refreshed
        // because the previously selected position is not tracked.
        styleAdapter.selectId = style.id
        styleAdapter.notifyDataSetChanged()
    }

    private fun showAllStyles() {
        if (styleList.isEmpty()) return
        val dialog = AllStyleDialog.newInstance(selectedStyle?.id, styleList)
        // A null result from the dialog leaves the current selection unchanged.
        dialog.block = { bean -> bean?.let { selectStyle(it) } }
        dialog.show(this)
    }

    private fun pickPhoto() {
        // Only the first picked item is used. An empty pick returns before any loading is shown.
        PictureManager.openAlbum(this) { list ->
            val path = list.firstOrNull()?.realPath ?: return@openAlbum
            showLoading("正在上传图片...")
            // Loading is dismissed first in the callback, so it closes on success and on failure
            // alike. On failure imageUrl keeps any earlier upload.
            FileUtil.uploadImg(path, check = true) { url ->
                dismissLoading()
                if (url.isNullOrEmpty()) {
                    ToastHelper.show("图片上传失败，请重试")
                    return@uploadImg
                }
                // The photo is optional: imageUrl stays null until an upload succeeds, and
                // generate() sends whatever it holds.
                imageUrl = url
                binding.ivPhoto.visibility = View.VISIBLE
                binding.tvPhotoHint.visibility = View.GONE
                binding.ivPhoto.loadImage(url)
            }
        }
    }

    private fun generate() {
        val style = selectedStyle
        val promptReal = binding.etPrompt.text.toString().trim()
        // Checks run in order: style, then description, then sensitive words. A positive
        // sensitive-word check returns here without a toast of its own.
        if (style == null) {
            ToastHelper.show("请选择风格")
            return
        }
        if (promptReal.isEmpty()) {
            ToastHelper.show("请输入形象描述")
            return
        }
        if (SensitiveWordUtil.check(promptReal)) return
        // The style's text-to-image words are sent with the user's description.
        val prompt = listOf(promptReal, style.wensheng_desc.orEmpty()).filter { it.isNotEmpty() }.joinToString("，")
        // For example, the description "红发少女" and the style words "赛博朋克" give the prompt
        // "红发少女，赛博朋克"; an empty style text leaves just "红发少女". With autoToastError off, onError
        // must show every message itself. On success, promptReal and prompt are both passed on, so
        // the status page gets the user's own text as well as the combined one.
        Request.uploadImageAi(imageUrl, style.id?.toString(), prompt).request(
            viewModel,
            showLoading = true,
            loadingTitle = "正在提交...",
            autoToastError = false,
            onError = { e ->
                if (e.code == 4002) {
                    // Code 4002 is the not-enough-diamonds case; every other error falls through
                    // to a plain toast.
                    ConfirmRobotDialog.newInstance(
                        title = "钻石不足!",
                        content = "当前钻石余额不足，请充值后再生成！",
                        topRes = R.drawable.fail_avatar,
                        confirmText = "去充值"
                    ).setBtnBlock { which ->
                        if (which == 1) "/app/MyDiamondActivity".navigation()
                    }.show(this)
                } else {
                    // Shows the error's own message for all codes other than 4002.
                    ToastHelper.show(e.message)
                }
            }
        ) {
            "/app/RobotImageStatusActivity"
                .withParams("promptReal", promptReal)
                .withParams("prompt", prompt)
                .withParams("styleName", style.name)
                .withParams("styleId", style.id?.toString())
                .withParams("imageUrl", imageUrl)
                .withParams("isFromCreateImage", isFromCreateImage)
                .withParams("fromCreateRobot", fromCreateRobot)
                .navigation()
        }
    }
}
