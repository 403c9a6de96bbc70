/*
 * Shows the AI-generated robot images for one prompt and style, and lets the user pick one to save
 * to the gallery, finish with, or carry to the next setup screen. initView wires the click
 * handlers, the prompt label and the adapter, then starts a coroutine loop that refetches the list
 * every five seconds until no item is in status 0. Each fetch replaces the list, chooses an item
 * and passes it to updateSelection, the only writer of selectedBean. Leaving the page stores or
 * clears the launch parameters in DataStoreManager.robotImageMap.
 */
package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.RobotImgBean
import com.priretec.funverse.databinding.ActivityImgRobotStatusBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.adapter.RobotImageAdapter
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.discover.DiscoverViewModel
import com.priretec.funverse.util.ColorUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ToastHelper

@Route(path = "/app/RobotImageStatusActivity")
class RobotImageStatusActivity : MBBaseActivity<ActivityImgRobotStatusBinding, DiscoverViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_img_robot_status
    override fun getPageName(): String = "生成形象"
    override fun showTitleBar() = false
    override fun fitsSystemWindows() = false

    private var adapter: RobotImageAdapter? = null
    /**
     * The polling loop checks this before each fetch; fetchRobotImages sets it false once every
     * item has left status 0, and reCreateImage sets it true again before restarting the loop.
     */
    private var isPolling: Boolean = false
    private var selectedBean: RobotImgBean? = null
    /**
     * Set true by a list tap and reset by reCreateImage; while true, each poll keeps the tapped
     * item selected if its id is still listed.
     */
    private var manualSelection: Boolean = false

    /**
     * RobotImageStatusActivity$$ARouter$$Autowired fills these launch parameters from intent
     * extras, and saveAction writes them to robotImageMap.
     */
    @JvmField
    var promptReal: String? = null

    @JvmField
    var prompt: String? = null

    @JvmField
    var styleName: String? = null

    @JvmField
    var styleId: String? = null

    @JvmField
    var imageUrl: String? = null

    @JvmField
    var isFromCreateImage: Boolean = false

    @JvmField
    var fromCreateRobot: Boolean = false

    override fun initView() {
        super.initView()
        binding.t.visibility = if (fromCreateRobot) android.view.View.VISIBLE else android.view.View.GONE
        binding.g.setSingleClick { onBackClick(it) }
        binding.x.text = styleName

        // Any post on this event finishes the page, whatever Boolean is sent.
        LiveEventBus.get<Boolean>("finishCreateRobotActivity").observe(this) { onFinishEvent(it) }
        initPromptText()
        initAdapter()
        // The flag must be true before startPolling, or the loop would exit before its first
        // fetch.
        isPolling = true
        startPolling()
        binding.b.setSingleClick { onRecreateClick(it) }
        binding.j.setSingleClick { onCloseClick(it) }
        binding.u.setSingleClick { onConfirmClick(it) }
        binding.i.setSingleClick { onDownloadClick(it) }
    }

    private fun closeActivity() {
        finish()
    }

    private fun onCloseClick(view: android.view.View) {
        // Mark that no status data is kept, then leave
        val data = DataStoreManager.robotImageMap
        data["hasStatusData"] = "false"
        DataStoreManager.robotImageMap = data
        finish()
    }

    private fun onRecreateClick(view: android.view.View) {
        reCreateImage()
    }

    private fun onDownloadClick(view: android.view.View) {
        downloadSelectedImage()
    }

    private fun onFinishEvent(b: Boolean?) {
        finish()
    }

    private fun onBackClick(view: android.view.View) {
        onBackPressed()
    }

    /**
     * Back only opens the saveAction dialog; closeActivity runs from its callback.
     */
    override fun onBackPressed() {
        saveAction {
            closeActivity()
        }
    }

    /**
     * The loop lives in lifecycleScope, so it also ends when the activity is destroyed. The fetch
     * is asynchronous, so a stop set by a response is seen only at the next check, after the 5000
     * ms delay.
     */
    private fun startPolling() {
        lifecycleScope.launch {
            while (isPolling) {
                fetchRobotImages()
                delay(5000)
            }
        }
    }

    private fun fetchRobotImages() {
        Request.robotImg.request(viewModel) { rsp ->
            if (!rsp.isNullOrEmpty()) {
                val dataList = rsp.toMutableList()
                adapter?.setList(dataList)

                // Stop polling once no item is still in status 0
                val allCompleted = dataList.none { (it.ai_image_task?.status ?: 0) == 0 }

                if (allCompleted) {
                    isPolling = false
                }

                // Keep a manual selection that is still listed, else select the last item that is
                // not the "create more" entry, else the last item
                val latestItem = (if (manualSelection) dataList.firstOrNull { it.id == selectedBean?.id } else null)
                    ?: dataList.lastOrNull { !it.createMore } ?: dataList.lastOrNull()
                if (latestItem != null) {
                    val latestIndex = dataList.indexOf(latestItem)
                    if (latestIndex != -1) {
                        binding.s.scrollToPosition(latestIndex)
                    }
                    // This runs on every poll. A manual selection is refreshed with its latest data.
                    updateSelection(latestItem)
                }
            } else {
                updateSelection(null)
            }
        }
    }

    private fun initPromptText() {
        val promptText = " 形象描述｜${promptReal ?: ""}"
        val spannableStringBuilder = SpannableStringBuilder(promptText)

        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_image_promt_tag)
        drawable?.setBounds(0, 0, 14.dpToPx(), 14.dpToPx())
        drawable?.let {
            val imageSpan = ImageSpan(it, ImageSpan.ALIGN_CENTER)
            spannableStringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The leading space is covered by the icon span over 0..1; 0..6 spans that space, the four
        // label characters and the separator, so only the label prefix turns grey.
        val colorSpan = ForegroundColorSpan(ColorUtil.parseColor("#747678"))
        spannableStringBuilder.setSpan(colorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.y.text = spannableStringBuilder
    }

    private fun initAdapter() {
        adapter = RobotImageAdapter()
        binding.s.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    /**
     * A tap on the createMore entry starts a new generation instead of selecting; any other tap,
     * even one whose item is not a RobotImgBean, pins the selection for later polls.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
        val bean = this.adapter?.getItem(position) as? RobotImgBean
        if (bean != null && bean.createMore) {
            reCreateImage()
            return
        }
        manualSelection = true
        updateSelection(bean)
    }

    /**
     * Resends imageUrl, styleId and prompt with a loading dialog. The block then drops the manual
     * selection so the next poll picks the newest item, and fetches at once if the loop is alive
     * or restarts it if polling had stopped.
     */
    private fun reCreateImage() {
        Request.uploadImageAi(imageUrl, styleId, prompt).request(
            viewModel,
            loadingTitle = "重新生成中",
            showLoading = true
        ) {
            manualSelection = false
            if (isPolling) {
                fetchRobotImages()
            } else {
                isPolling = true
                startPolling()
            }
            ToastHelper.show("已开始重新生成")
        }
    }

    /**
     * notifyDataSetChanged redraws every row after selectId changes, keeping the list, preview and
     * confirm button in step with selectedBean.
     */
    private fun updateSelection(bean: RobotImgBean?) {
        selectedBean = bean
        adapter?.selectId = bean?.id
        adapter?.notifyDataSetChanged()
        updateSelectionView(bean)
        updateConfirmButtonState()
    }

    private fun updateSelectionView(bean: RobotImgBean?) {
        // A null bean or task counts as status 0. The failure branch wins, so status 2 shows
        // fail_reason even when a URL exists; status 0 or more with a URL shows the image,
        // anything else the pending view.
        val status = bean?.ai_image_task?.status ?: 0
        // Status 2 shows the failure reason; a negative status keeps the pending view
        val isFailed = status == 2
        val isSuccess = status >= 0 && !bean?.image_2d_url.isNullOrEmpty()

        if (isFailed) {
            binding.p.visibility = android.view.View.GONE
            binding.m.visibility = android.view.View.VISIBLE
            binding.v.text = bean?.ai_image_task?.fail_reason ?: ""
            binding.h.visibility = android.view.View.INVISIBLE
        } else if (isSuccess) {
            binding.p.visibility = android.view.View.INVISIBLE
            binding.m.visibility = android.view.View.GONE
            binding.h.visibility = android.view.View.VISIBLE
            Glide.with(this).load(bean?.image_2d_url).into(binding.h)
        } else {
            binding.p.visibility = android.view.View.VISIBLE
            binding.m.visibility = android.view.View.GONE
            binding.h.visibility = android.view.View.INVISIBLE
        }
    }

    private fun updateConfirmButtonState() {
        // Only the URL is checked, not the task status, matching the guards in
        // downloadSelectedImage and onConfirmClick; the label is the same in both branches.
        val isSuccess = !selectedBean?.image_2d_url.isNullOrEmpty()
        if (isSuccess) {
            val colors = intArrayOf(
                ColorUtil.parseColor("#F3D5FC"),
                ColorUtil.parseColor("#FEF044")
            )
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            gradientDrawable.cornerRadius = 28.dpToPx().toFloat()
            binding.u.background = gradientDrawable
            binding.u.setTextColor(android.graphics.Color.BLACK)
            binding.u.text = if (isFromCreateImage) "完成" else "下一步"
            binding.i.alpha = 1f
        } else {
            val drawable = GradientDrawable()
            drawable.setColor(ColorUtil.parseColor("#747678"))
            drawable.cornerRadius = 28.dpToPx().toFloat()
            binding.u.background = drawable
            binding.u.setTextColor(ColorUtil.parseColor("#B4B5B6"))
            binding.u.text = if (isFromCreateImage) "完成" else "下一步"
            binding.i.alpha = 0.5f
        }
    }

    private fun downloadSelectedImage() {
        val url = selectedBean?.image_2d_url
        if (url.isNullOrEmpty()) {
            ToastHelper.show("请选择已生成的形象")
            return
        }

        // Glide's submit().get() blocks, so the job runs on Dispatchers.IO and only the toasts
        // switch to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val file = com.bumptech.glide.Glide.with(this@RobotImageStatusActivity)
                    .asFile()
                    .load(url)
                    .submit()
                    .get()

                val filename = "robot_${System.currentTimeMillis()}.jpg"

                val appFilesDir = getExternalFilesDir(null)
                val appTargetFile = java.io.File(appFilesDir, filename)
                file.copyTo(appTargetFile, overwrite = true)

                // A null uri selects the failure toast; any thrown exception, including a failed
                // download, goes to the catch.
                val uri = android.provider.MediaStore.Images.Media.insertImage(
                    contentResolver,
                    appTargetFile.absolutePath,
                    filename,
                    "Funverse Robot Image"
                )

                withContext(Dispatchers.Main) {
                    if (uri != null) {
                        ToastHelper.show("已保存到相册")
                    } else {
                        ToastHelper.show("保存失败")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    ToastHelper.show("保存出错: ${e.message}")
                }
            }
        }
    }

    /**
     * Both branches empty robotImageMap. From the create-image flow the page finishes; otherwise
     * SetRobotLevelActivity opens with the URL as avatar and styleId as templateId, and this page
     * stays open.
     */
    private fun onConfirmClick(view: android.view.View) {
        val url = selectedBean?.image_2d_url
        if (url.isNullOrEmpty()) {
            ToastHelper.show("请选择已生成的形象")
            return
        }
        
        if (isFromCreateImage) {
            // 清除保存结果
            DataStoreManager.robotImageMap = mutableMapOf()
            finish()
        } else {
            // 清除保存结果
            DataStoreManager.robotImageMap = mutableMapOf()
            "/app/SetRobotLevelActivity"
                .withParams("avatar", selectedBean?.image_2d_url)
                .withParams("templateId", styleId)
                .withParams("fromCreateRobot", fromCreateRobot)
                .navigation()
        }
    }

    /**
     * Both outcomes post closeRobotImageActivity, then run callback. With source 1 the launch
     * parameters are stored as strings, nulls as empty, with hasStatusData "true"; otherwise the
     * map is emptied and the event and callback wait inside the deleteRobotImage request's block.
     */
    private fun saveAction(callback: () -> Unit) {
        CommonDialog.newInstance(
            title = "储存信息",
            content = "离开页面后形象生成的基础信息将无法保存,\n是否储存这次信息编辑？",
            btnLeft = "不储存",
            btnRight = "储存"
        ).setBtnBlock { source ->
            if (source == 1) {
                // Save the data to Datastore
                val data = DataStoreManager.robotImageMap
                data["hasStatusData"] = "true"
                data["promptReal"] = promptReal.orEmpty()
                data["prompt"] = prompt.orEmpty()
                data["styleName"] = styleName.orEmpty()
                data["styleId"] = styleId.orEmpty()
                data["imageUrl"] = imageUrl.orEmpty()
                data["isFromCreateImage"] = isFromCreateImage.toString()
                DataStoreManager.robotImageMap = data
                
                // Notify listeners to close the robot image page
                LiveEventBus.get<Boolean>("closeRobotImageActivity").post(true)
                callback.invoke()
            } else {
                // Delete data and tell BE
                DataStoreManager.robotImageMap = mutableMapOf()
                Request.deleteRobotImage().request {
                    LiveEventBus.get<Boolean>("closeRobotImageActivity").post(true)
                    callback.invoke()
                }
            }
        }.show()
    }
}
