/*
 * Composes and publishes a club moment: text plus either up to nine images or one robot or ripple
 * card. The id and type fields are filled by the router at launch and again in onNewIntent. They
 * drive applyRelation, which clears the card state, fetches the robot or ripple detail or parses
 * preselected images, and rebuilds the image grid. publish checks the text and that the card has
 * loaded, then uploads the images one at a time or a screenshot of the card. The moment is sent
 * only after every upload returns a URL; any failure re-enables the button.
 */
package com.priretec.funverse.ui.club

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.luck.picture.lib.entity.LocalMedia
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.databinding.ActivityClubCreateBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.toBitmap
import com.priretec.funverse.manager.ImageProcessManager
import com.priretec.funverse.manager.ImageProcessOptions
import com.priretec.funverse.manager.PictureManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.club.adapter.ClubImageAdapter
import com.priretec.funverse.ui.club.dialog.ClubCreateSelectDialog
import com.priretec.funverse.util.SensitiveWordUtil
import com.priretec.funverse.util.TimeUtil
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.ToastHelper

/**
 * 俱乐部 - 发布动态
 *
 * 正文 + 图片（最多 [MAX_IMAGES] 张），或附上一张角色卡片（type "1"，id 为角色 ID）、一张涟漪卡片
 * （type "2"，id 为涟漪 ID）。附件从“+”格打开的 [ClubCreateSelectDialog] 里选：相册图片、我的涟漪
 * （ClubSelectRippleActivity）、我的角色（ClubSelectRoleActivity）。选择页选中后带 id、type 回到本页
 * （onNewIntent）。
 *
 * 发布：图片逐张上传（ImageProcessManager，含合规校验），卡片先截成图片再上传，全部拿到地址后
 * POST /mini/moments（relationType = type，relationId = id），成功后见 onUploadSucceeded。
 */
@Route(path = "/app/ClubCreateActivity")
class ClubCreateActivity : MBBaseActivity<ActivityClubCreateBinding, ClubViewModel>() {

    /**
     * 关联对象：type "1" 时为角色 ID，"2" 时为涟漪 ID；其它 type 时可为所选图片（LocalMedia 列表）的 JSON。
     */
    @Autowired
    @JvmField
    var id: String? = null

    /** 关联类型：“1” 角色，“2” 涟漪；空或其它为纯图文 */
    @Autowired
    @JvmField
    var type: String? = null

    /**
     * Shows mImages plus, when there is room, one add tile marked by ClubImageAdapter.ADD_PATH.
     */
    private val mImageAdapter by lazy { ClubImageAdapter() }

    /** 已选图片（不含“添加”格） */
    private val mImages = mutableListOf<LocalMedia>()

    /** Robot or ripple shown in the card, once its detail has loaded; the card is uploaded only then. */
    private var mRobot: AiRobotBean? = null
    /**
     * Like mRobot, this is reset to null on every applyRelation.
     */
    private var mRipple: RippleData? = null

    override fun getLayoutId(): Int = R.layout.activity_club_create

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun getPageName(): String = "发布动态"

    override fun initView() {
        super.initView()

        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        // Adds the spacing decoration only once, even if initView runs again.
        if (binding.rvImages.itemDecorationCount == 0) {
            binding.rvImages.addItemDecoration(ClubCreateActivityInitViewItemDecoration())
        }
        binding.rvImages.adapter = mImageAdapter

        mImageAdapter.setOnItemClickListener { _, _, position ->
            val item = mImageAdapter.getItem(position)
            // The add tile is told apart from a picked image only by its sentinel path.
            if (item.path == ClubImageAdapter.ADD_PATH) {
                showSelectDialog()
            } else {
                // The add tile is always last, so a grid position here is also the image's index
                // in mImages.
                PictureManager.preViewImage(this, position, ArrayList(mImages))
            }
        }
        mImageAdapter.setOnItemLongClickListener { _, _, position ->
            // 长按删除一张已选图片
            val item = mImageAdapter.getItem(position)
            if (item.path != ClubImageAdapter.ADD_PATH) {
                // Grid rows hold the same LocalMedia objects as mImages, so the pressed image is
                // removed from the list.
                mImages.remove(item)
                refreshImages()
            }
            true
        }

        binding.etContent.addTextChangedListener {
            // The counter shows typed length over MAX_CONTENT, for example "12/500".
            binding.tvCount.text = "${it?.length ?: 0}/$MAX_CONTENT"
        }

        // Applies the id and type the router injected at launch.
        applyRelation()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.tvPublish.setSingleClick { publish() }
        binding.ivCardClose.setSingleClick {
            // 去掉卡片，回到纯图文
            id = null
            type = null
            applyRelation()
        }
    }

    /**
     * The select screens come back here with the new id and type (CLEAR_TOP + SINGLE_TOP), so the
     * text already typed stays.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes the injector read the new extras. A key missing from them leaves the
        // field's previous value in place.
        intent?.let { setIntent(it) }
        ARouter.getInstance().inject(this)
        applyRelation()
    }

    /**
     * Shows what id and type describe: the robot card, the ripple card, or the picked images.
     */
    private fun applyRelation() {
        // Resetting the loaded details makes publish wait until the new card's detail has arrived.
        mRobot = null
        mRipple = null
        binding.llCard.visibility = View.GONE
        binding.llRobotCard.visibility = View.GONE
        binding.llRippleCard.visibility = View.GONE
        when (type) {
            TYPE_ROBOT -> {
                // A card type drops any picked images, since a moment carries images or one card,
                // not both.
                mImages.clear()
                val robotId = id
                if (!robotId.isNullOrEmpty()) {
                    // If the detail request fails, mRobot stays null, and publish keeps refusing
                    // with "卡片加载中".
                    Request.getRobotDetail(robotId).request(viewModel) { robot ->
                        robot?.let { bindRobotCard(it) }
                    }
                }
            }

            TYPE_RIPPLE -> {
                mImages.clear()
                val rippleId = id
                if (!rippleId.isNullOrEmpty()) {
                    Request.getRipple(rippleId).request(viewModel) { ripple ->
                        ripple?.let { bindRippleCard(it) }
                    }
                }
            }

            else -> {
                // 图片以 JSON 传入时（LocalMedia 列表）预先填入
                val json = id
                // Only an id starting with "[" is parsed as a LocalMedia list. A parse failure is
                // ignored, and at most MAX_IMAGES entries are kept. Any other id leaves the
                // current images untouched.
                if (!json.isNullOrEmpty() && json.trimStart().startsWith("[")) {
                    val list = runCatching {
                        JSON.parseObject(json, ClubCreateActivityInitViewTypeReference())
                    }.getOrNull()
                    list?.filterNotNull()?.let {
                        mImages.clear()
                        mImages.addAll(it.take(MAX_IMAGES))
                    }
                }
            }
        }
        refreshImages()
    }

    private fun bindRobotCard(robot: AiRobotBean) {
        mRobot = robot
        binding.llCard.visibility = View.VISIBLE
        binding.llRobotCard.visibility = View.VISIBLE
        // R.drawable.test is the placeholder while the avatar loads.
        binding.ivRobotAvatar.loadImage(robot.avatar, placeholder = R.drawable.test)
        binding.tvRobotName.text = robot.name
        binding.tvRobotDesc.text = robot.introduction ?: robot.description ?: ""
        refreshImages()
    }

    private fun bindRippleCard(ripple: RippleData) {
        mRipple = ripple
        binding.llCard.visibility = View.VISIBLE
        binding.llRippleCard.visibility = View.VISIBLE
        // The ripple chart is drawn from the ripple's config.
        binding.vRipple.initChart(ripple.config)
        binding.tvRippleName.text = ripple.name
        binding.tvRippleDevice.text = ripple.device?.name
        binding.tvRippleTime.text = TimeUtil.getTimeMS2(ripple.duration ?: 0L)
        refreshImages()
    }

    /**
     * The add tile follows the images while there is room and no card is attached.
     */
    private fun refreshImages() {
        val rows = mutableListOf<LocalMedia>()
        rows.addAll(mImages)
        // The card is decided by type, not by a loaded detail, so the add tile is already hidden
        // while the card detail loads.
        val hasCard = type == TYPE_ROBOT || type == TYPE_RIPPLE
        // Example: 9 images give no add tile, and no images without a card give only the add tile.
        if (!hasCard && mImages.size < MAX_IMAGES) {
            rows.add(LocalMedia().apply { path = ClubImageAdapter.ADD_PATH })
        }
        mImageAdapter.setList(rows)
        // The grid is hidden only when a card is attached and no images remain.
        binding.rvImages.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 0 相册图片，1 我的涟漪，3 取消；“我的角色”由对话框自己打开 ClubSelectRoleActivity。
     */
    private fun showSelectDialog() {
        // Indexes other than 0 and 1 are ignored.
        ClubCreateSelectDialog.newInstance().setBtnCallBack { index ->
            when (index) {
                0 -> pickImage()
                // The ripple picker comes back to this page through onNewIntent with the new id
                // and type.
                1 -> ARouter.getInstance().build("/app/ClubSelectRippleActivity").navigation(this)
            }
        }.show(supportFragmentManager, "ClubCreateSelectDialog")
    }

    private fun pickImage() {
        // A full set of images blocks opening the album.
        if (mImages.size >= MAX_IMAGES) {
            ToastHelper.show("最多选择${MAX_IMAGES}张图片")
            return
        }
        PictureManager.openAlbum(this) { result ->
            // A picked image replaces any card: a moment carries images or one card, not both.
            if (result.isNotEmpty()) {
                // Picking images drops an attached card first.
                if (type == TYPE_ROBOT || type == TYPE_RIPPLE) {
                    id = null
                    type = null
                    applyRelation()
                }
                // Only the free slots are filled. For example, 6 images held and 5 picked keeps
                // the first 3.
                result.take(MAX_IMAGES - mImages.size).forEach { mImages.add(it) }
                refreshImages()
            }
        }
    }

    private fun publish() {
        // Text is trimmed, so input of only spaces counts as empty.
        val content = binding.etContent.text.toString().trim()
        if (content.isEmpty()) {
            ToastHelper.show("请输入内容")
            return
        }
        // Publishing stops whenever the sensitive-word check returns true.
        if (SensitiveWordUtil.check(content)) return
        // A card whose detail has not loaded yet cannot be captured, so publishing waits for it.
        if ((type == TYPE_ROBOT && mRobot == null) || (type == TYPE_RIPPLE && mRipple == null)) {
            ToastHelper.show("卡片加载中，请稍候")
            return
        }

        // The button stays disabled until an upload or the send fails, which keeps the moment from
        // being published twice.
        binding.tvPublish.isEnabled = false
        showLoading("发布中...")
        lifecycleScope.launch {
            val urls = mutableListOf<String>()
            val ok = when (type) {
                // add always returns true, so the expression is non-null exactly when the card
                // upload returned a URL.
                TYPE_ROBOT -> uploadRobotCard()?.let { urls.add(it) } != null
                TYPE_RIPPLE -> uploadRippleCard()?.let { urls.add(it) } != null
                else -> {
                    var allUploaded = true
                    // Images upload one after another in grid order, stopping at the first
                    // failure. With no images the loop is skipped, and a text-only moment is sent.
                    for (media in mImages) {
                        val url = uploadAndSendUrl(media)
                        if (url == null) {
                            allUploaded = false
                            break
                        }
                        urls.add(url)
                    }
                    allUploaded
                }
            }
            if (!ok) {
                // The callback has already shown why.
                dismissLoading()
                binding.tvPublish.isEnabled = true
                return@launch
            }
            // A plain moment sends "0" as both relation type and relation id.
            val relationType = if (type == TYPE_ROBOT || type == TYPE_RIPPLE) type else "0"
            val relationId = if (type == TYPE_ROBOT || type == TYPE_RIPPLE) id else "0"
            // On success publishing finishes in onUploadSucceeded; an error re-enables the button
            // and hides the loading view.
            Request.sendMoments(null, content, urls, relationType, relationId).request(
                viewModel,
                error = {
                    dismissLoading()
                    binding.tvPublish.isEnabled = true
                }
            ) {
                onUploadSucceeded()
            }
        }
    }

    /** 上传一张所选图片，返回地址；失败时为 null（回调已提示） */
    private suspend fun uploadAndSendUrl(media: LocalMedia): String? {
        // realPath is preferred, and path is used when realPath is null or empty.
        val path = media.realPath?.takeIf { it.isNotEmpty() } ?: media.path ?: return null
        // The wait is cancellable, so cancelling lifecycleScope ends it instead of leaving it
        // suspended.
        return suspendCancellableCoroutine { cont ->
            ImageProcessManager.process(
                this, path, ImageProcessOptions(),
                callback = ClubCreateActivityUploadAndSendUrlCallback(cont)
            )
        }
    }

    /** 角色卡片截图后上传 */
    private suspend fun uploadRobotCard(): String? {
        val file = saveCardImage(binding.llRobotCard, "club_robot_card.png") ?: return null
        // The coroutine stays suspended until the upload callback resumes it.
        return suspendCoroutine { cont ->
            ImageProcessManager.process(
                this, file.absolutePath, CARD_OPTIONS,
                callback = ClubCreateActivityUploadRobotCardCallback(cont)
            )
        }
    }

    /** 涟漪卡片截图后上传 */
    private suspend fun uploadRippleCard(): String? {
        val file = saveCardImage(binding.llRippleCard, "club_ripple_card.png") ?: return null
        return suspendCoroutine { cont ->
            ImageProcessManager.process(
                this, file.absolutePath, CARD_OPTIONS,
                callback = ClubCreateActivityUploadRippleCardCallback(cont)
            )
        }
    }

    /**
     * Draws the card as it is on screen into a PNG in the cache folder; null (with a toast) when the
     * card has no size yet or the file cannot be written.
     */
    private suspend fun saveCardImage(card: View, name: String): File? {
        // An unmeasured card (width or height 0) cannot be drawn, so the upload fails.
        if (card.width == 0 || card.height == 0) {
            ToastHelper.show("图片上传失败")
            return null
        }
        // The bitmap is drawn from the view on the calling thread; only the file write moves to
        // IO.
        val bitmap = card.toBitmap()
        return withContext(Dispatchers.IO) {
            runCatching {
                // A fixed file name in cacheDir means each publish overwrites the previous
                // capture.
                val file = File(cacheDir, name)
                // PNG is lossless, so the quality value 100 has no effect on the output.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                file
            }.getOrNull()
        } ?: run {
            ToastHelper.show("图片上传失败")
            null
        }
    }

    companion object {
        const val TYPE_ROBOT = "1"
        const val TYPE_RIPPLE = "2"
        /**
         * The grid limit used by the add tile, the album picker and the JSON preload.
         */
        const val MAX_IMAGES = 9
        const val MAX_CONTENT = 500

        /** The card is drawn by the app from its own data, so it skips the image compliance check. */
        private val CARD_OPTIONS = ImageProcessOptions(enableComplianceCheck = false)
    }
}
