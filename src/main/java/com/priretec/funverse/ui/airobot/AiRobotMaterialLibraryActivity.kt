/*
 * Lists the user's generated videos or images page by page and lets the user mark items to use or
 * delete. switchTab sets showVideo and reloads from the first page. load picks the video or image
 * request on the view model, and the results come back through materialList, loadMoreStatus and
 * deleteResult. The marks live on the items themselves as checked, and checkedItems reads them
 * from the adapter's current data. use posts one finished video back over LiveEventBus and closes
 * the page.
 */
package com.priretec.funverse.ui.airobot

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.IMaterialItem
import com.priretec.funverse.databinding.ActivityAiRobotMaterialLibraryBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.PictureManager
import com.priretec.funverse.ui.airobot.adapter.MaterialLibraryAdapter
import com.priretec.funverse.ui.dialog.CommonDialog
import unnamed.ToastHelper

/**
 * 素材库：我生成过的视频（/mini/ai-video-ns-tasks）和图片（/mini/models）。点图预览，点右上角选择；
 * “使用”把选中的视频以 "来源::视频地址" 经 LiveEventBus "selectMaterialVideo" 交回打开它的页面；
 * 选中后可删除。路由参数 robotId、onlyVideo（只显示视频）、materialSource（回传时的来源标记）。
 */
@Route(path = "/app/AiRobotMaterialLibraryActivity")
class AiRobotMaterialLibraryActivity : MBBaseActivity<ActivityAiRobotMaterialLibraryBinding, AiRobotViewModel>() {

    /**
     * Only forwarded to the video preview.
     */
    @Autowired
    @JvmField
    var robotId: String = ""

    /**
     * Hides the tab bar. initView always starts on videos, so with the tabs hidden the page stays
     * on videos.
     */
    @Autowired
    @JvmField
    var onlyVideo: Boolean = false

    /**
     * Put in front of the posted url: with materialSource "a" and video url "u" the event carries
     * "a::u".
     */
    @Autowired
    @JvmField
    var materialSource: String = ""

    private val adapter = MaterialLibraryAdapter()

    /** true 视频，false 图片 */
    private var showVideo = true

    override fun getLayoutId(): Int = R.layout.activity_ai_robot_material_library

    override fun getPageName(): String = "素材库"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.llTabs.visibility = if (onlyVideo) View.GONE else View.VISIBLE
        binding.rvMaterial.adapter = adapter
        adapter.setOnSelectClickListener { item, position -> toggle(item, position) }
        adapter.setOnPreviewClickListener { item -> preview(item) }
        // Load more asks for the next page of whichever tab is current.
        adapter.loadMoreModule.setOnLoadMoreListener { load(false) }

        binding.ivBack.setSingleClick { finish() }
        binding.tvTabVideo.setSingleClick { switchTab(true) }
        binding.tvTabImage.setSingleClick { switchTab(false) }
        binding.tvDelete.setSingleClick { confirmDelete() }
        binding.tvUse.setSingleClick { use() }
        switchTab(true)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each emission replaces the adapter's data. The empty hint shows for a null or empty
        // list.
        viewModel.materialList.observe(this) { list ->
            adapter.setList(list)
            binding.tvEmpty.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        // true means more pages remain, so load more completes normally; false ends it.
        viewModel.loadMoreStatus.observe(this) { hasMore ->
            if (hasMore) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
        }
        viewModel.deleteResult.observe(this) { ok ->
            if (ok == true) {
                ToastHelper.show("删除成功")
                load(true)
            }
        }
    }

    private fun switchTab(video: Boolean) {
        showVideo = video
        styleTab(binding.tvTabVideo, video)
        styleTab(binding.tvTabImage, !video)
        // Only videos can be used from here.
        binding.tvUse.visibility = if (video) View.VISIBLE else View.GONE
        // Reloads from the first page on every switch, including a tap on the tab already shown.
        load(true)
    }

    private fun styleTab(view: TextView, selected: Boolean) {
        view.setTextColor(if (selected) 0xFFFFFFFF.toInt() else 0x99FFFFFF.toInt())
    }

    private fun load(refresh: Boolean) {
        if (showVideo) viewModel.getVideoTasks(refresh) else viewModel.getModels(refresh)
    }

    private fun toggle(item: IMaterialItem, position: Int) {
        // A negative position, meaning the item is no longer in the adapter, is ignored.
        if (position < 0) return
        item.checked = !item.checked
        adapter.notifyItemChanged(position)
    }

    private fun preview(item: IMaterialItem) {
        val video = item.videoUrl
        // On the video tab, an item with a video opens the preview. Otherwise, or on the image
        // tab, its image is previewed if it has one; an item with neither does nothing.
        if (showVideo && !video.isNullOrEmpty()) {
            "/app/AiRobotVideoPreviewActivity"
                .withParams("videoUrl", video)
                .withParams("imageUrl", item.imageUrl)
                .withParams("robotId", robotId)
                .navigation()
        } else if (!item.imageUrl.isNullOrEmpty()) {
            PictureManager.preViewImage(this, item.imageUrl!!)
        }
    }

    private fun checkedItems(): List<IMaterialItem> = adapter.data.filter { it.checked }

    private fun use() {
        val checked = checkedItems()
        // Only exactly one marked item that has a video url gets through. Two marked videos, for
        // example, give "只能选择一个视频".
        when {
            checked.isEmpty() -> ToastHelper.show("请选择一个视频")
            checked.size > 1 -> ToastHelper.show("只能选择一个视频")
            checked[0].videoUrl.isNullOrEmpty() -> ToastHelper.show("该视频还未生成完成")
            else -> {
                LiveEventBus.get<String>("selectMaterialVideo").post("$materialSource::${checked[0].videoUrl}")
                finish()
            }
        }
    }

    private fun confirmDelete() {
        val checked = checkedItems()
        if (checked.isEmpty()) {
            ToastHelper.show("请先选择要删除的素材")
            return
        }
        CommonDialog.newInstance("提示", "确认删除选中的 ${checked.size} 个素材吗？").setBtnBlock { which ->
            if (which != 1) return@setBtnBlock
            // Items without an itemId are left out of the comma-joined ids, so ids 3 and 7 give
            // "3,7". The delete goes to the tab currently shown.
            val ids = checked.mapNotNull { it.itemId }.joinToString(",")
            if (showVideo) viewModel.deleteVideoTasks(ids) else viewModel.deleteModels(ids)
        }.show(this)
    }
}
