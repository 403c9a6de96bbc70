/*
 * Turns a robot's stored chat history into one tall image and saves it to the gallery. initView
 * asks for the robot's details, and only a non-null reply reaches bindRobotInfo, which sets
 * robotBean and chatAdapter and loads the messages (narrowed to the ids in select) on IO. On save,
 * takeScreenshot changes the root's constraints so the whole conversation fits, then draws it into
 * a bitmap. The bitmap is written to a cache JPEG for ImageProcessManager, and a returned url
 * leads to saving the same bitmap to the gallery and returning the url to the caller.
 */
package com.priretec.funverse.ui.chat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.ChatImageMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.enrichWithImages
import com.priretec.funverse.bean.processed
import com.priretec.funverse.databinding.ActivityChatCardSaveBinding
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.manager.ImageProcessManager
import com.priretec.funverse.manager.ImageProcessOptions
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.chat.adapter.ChatTextBinder
import com.priretec.funverse.util.SaveUtils

import java.io.File

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 聊天记录转卡片
 */
class ChatCardSaveActivity: MBBaseActivity<ActivityChatCardSaveBinding, ChatViewModel>() {

    @JvmField
    @Autowired
    var title: String? = null

    @JvmField
    @Autowired
    var type: String? = null

    /**
     * Robot id, used for the detail request and both message queries through id.toString(), so a
     * null id is queried as the text "null".
     */
    @JvmField
    @Autowired
    var id: String? = null

    @JvmField
    @Autowired
    var id_number: String? = null

    /**
     * Comma-separated message ids to keep. Blank pieces are dropped, so "12,,15" becomes
     * {"12","15"}, and a null, empty or all-blank value keeps every message.
     */
    @JvmField
    @Autowired
    var select: String? = ""

    var chatAdapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseDataBindingHolder<*>>? = null
    private var robotBean: AiRobotBean? = null

    private fun getRobot(call: ((bean: AiRobotBean) -> Unit)? = null) {
        // The callback runs only for a non-null bean, so a failed or empty reply leaves the list
        // without an adapter.
        Request.getRobotDetail(id).request(viewModel) { bean ->
            bean?.let { call?.invoke(it) }
        }
    }

    private fun scrollBottom() {
        lifecycleScope.launch {
            delay(300)
            // The last index is itemCount - 1, and it falls to 0 with no adapter. Since only an
            // index above 0 scrolls, a list of 0 or 1 items stays where it is.
            val last = (chatAdapter?.itemCount ?: 1) - 1
            if (last > 0) binding.o.smoothScrollToPosition(last)
        }
    }

    override fun getPageName() = "聊天-生成卡片"

    override fun getLayoutId() = R.layout.activity_chat_card_save

    override fun showTitleBar() = false
    override fun fitsSystemWindows(): Boolean = false

    override fun initListener() {
        super.initListener()
        binding.a.setSingleClick { onCloseClick(it) }
        binding.b.setSingleClick { onSaveClick(it) }
    }

    override fun initView() {
        super.initView()
        getRobot { bindRobotInfo(it) }
    }

    private fun bindRobotInfo(bean: AiRobotBean?) {
        robotBean = bean
        binding.h.loadImage(bean?.avatar)
        binding.f.loadImage(bean?.avatar_thumb)
        binding.q.text = bean?.name

        // This one binder instance is handed to the adapter and binds every text row.
        val textBinder = ChatTextBinder(robotBean!!, lifecycleScope).apply {
            setHistoryExpanded(true)
            setCheckVisibility(View.GONE)
            setMultiSelect(false)
        }
        chatAdapter = ChatCardSaveAdapter(textBinder)
        binding.o.adapter = chatAdapter
        // DAO failures are caught inside the block, so the main-thread step still runs with
        // whatever was loaded before the exception.
        lifecycleScope.launchIOCatch(block = {
            var chatMsgs: List<ChatMsgBean>? = null
            var imgMsgs: List<ChatImageMsgBean>? = null
            try {
                // processed() is applied before reversing, so filtering and display use the
                // reversed order.
                chatMsgs = AppDatabase.instance.messageDao().getShowMsgByRobotId(id.toString())?.processed()?.reversed()
                imgMsgs = AppDatabase.instance.messageDao().getImageMsgListByRobotId(id.toString())

                // 只保留选中的消息
                val ids = select?.split(",")?.filter { it.isNotBlank() }?.toSet()
                if (!ids.isNullOrEmpty()) {
                    // Ids are compared as strings, which matches the string set built from select.
                    chatMsgs = chatMsgs?.filter { it.id.toString() in ids }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            withContextMain {
                // When no messages survive, setList is skipped and the list keeps its previous
                // (initially empty) contents.
                if (!chatMsgs.isNullOrEmpty()) {
                    // associateBy keeps the last image for a repeated msgId. With no image query
                    // result, messages are enriched from an empty map.
                    val imageMap = imgMsgs?.associateBy { it.msgId } ?: emptyMap()
                    chatAdapter?.setList(chatMsgs?.enrichWithImages(imageMap))
                }
            }
        })
    }

    private fun takeScreenshot(): Bitmap {
        // 切换到截图模式
        binding.m.visibility = View.VISIBLE
        // These visibility switches and the constraint changes below stay applied after the
        // capture. Nothing restores the previous layout.
        binding.k.visibility = View.GONE
        val root = binding.root as ConstraintLayout
        val cs = ConstraintSet()
        cs.clone(root)
        // RecyclerView 高度改为 WRAP_CONTENT，完整展示聊天内容
        cs.constrainHeight(R.id.rvChat, ConstraintSet.WRAP_CONTENT)
        // llBottom 顶部跟随 RecyclerView 底部，并清除原来的 bottom 约束
        cs.connect(R.id.llBottom, ConstraintSet.TOP, R.id.rvChat, ConstraintSet.BOTTOM)
        cs.clear(R.id.llBottom, ConstraintSet.BOTTOM)

        // llSaveTag 放到 llBottom 下方，并贴住父布局底部
        cs.clear(R.id.llSaveTag, ConstraintSet.BOTTOM)
        cs.connect(
            R.id.llSaveTag,
            ConstraintSet.TOP,
            R.id.llBottom,
            ConstraintSet.BOTTOM,
            52.dpToPx()
        )
        cs.connect(
            R.id.llSaveTag,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            22.dpToPx()
        )

        // 背景和图片的底部对齐到 llSaveTag 上方
        cs.clear(R.id.ivBgChat, ConstraintSet.BOTTOM)
        cs.connect(R.id.ivBgChat, ConstraintSet.BOTTOM, R.id.llSaveTag, ConstraintSet.TOP, 20.dpToPx())
        cs.clear(R.id.ivImage, ConstraintSet.BOTTOM)
        cs.connect(R.id.ivImage, ConstraintSet.BOTTOM, R.id.llSaveTag, ConstraintSet.TOP, 36.dpToPx())

        // Applying the set re-links the views in a vertical chain (list, llBottom, llSaveTag,
        // parent bottom), so the content height decides the root height.
        cs.applyTo(root)

        // 强制测量为完整高度后绘制到 Bitmap
        root.measure(
            View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val w = root.measuredWidth
        val h = root.measuredHeight
        root.layout(0, 0, w, h)
        // ARGB_8888 takes 4 bytes per pixel, so a 1080×5000 capture needs about 21.6 MB.
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { bmp ->
            root.draw(Canvas(bmp))
        }
    }

    private fun onSaveClick(view: View) {
        showLoading("正在保存...")
        // Measuring, laying out and drawing views must happen on the main thread, so the capture
        // runs here before the IO coroutine starts.
        val bitmap = takeScreenshot()
        lifecycleScope.launchIOCatch(fail = { _ ->
            // 处理异常
            withContextMain {
                dismissLoading()
                Toast.makeText(this@ChatCardSaveActivity, "保存失败", Toast.LENGTH_SHORT).show()
            }
        }, block = {
            val tempFile = File(cacheDir, "temp_share_${System.currentTimeMillis()}.jpg")
            tempFile.outputStream().use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
            withContextMain {
                ImageProcessManager.process(
                    this@ChatCardSaveActivity, tempFile.absolutePath,
                    ImageProcessOptions(2048, false)
                ) { pendingImage, msg ->
                    // 上传处理
                    val url = pendingImage?.url ?: run {
                        runOnUiThread { showSaveError(msg) }
                        return@process
                    }

                    lifecycleScope.launchIOCatch(fail = { _ ->
                        // 处理异常
                        withContextMain {
                            dismissLoading()
                            Toast.makeText(
                                this@ChatCardSaveActivity, "相册保存失败", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }, block = {
                        val success = SaveUtils.saveBitmapToGallery(
                            this@ChatCardSaveActivity,
                            bitmap,
                            "qrcode_share_${System.currentTimeMillis()}.jpg"
                        )
                        withContextMain {
                            dismissLoading()
                            if (success) {
                                Toast.makeText(
                                    this@ChatCardSaveActivity, "已保存到相册", Toast.LENGTH_SHORT
                                ).show()
                                val intent = Intent().apply {
                                    putExtra("result", true)
                                    putExtra("url", url)
                                }
                                setResult(Activity.RESULT_OK, intent)
                                // Closing happens only on a successful gallery save. On failure,
                                // the page stays open for another try.
                                finish()
                            } else {
                                Toast.makeText(
                                    this@ChatCardSaveActivity, "保存到相册失败", Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    })
                }
            }
        })
    }

    private fun showSaveError(msg: String?) {
        dismissLoading()
        // A null message falls back to the generic upload-failure text.
        Toast.makeText(this, msg ?: "图片上传失败", Toast.LENGTH_SHORT).show()
    }


    private fun onCloseClick(view: View) {
        finish()
    }
}
