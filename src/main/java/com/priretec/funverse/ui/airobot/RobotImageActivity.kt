/*
 * Lists the user's generated robot images, with a trailing "create more" entry. The list reloads
 * on every resume, and polls every 5 seconds while any image is still generating. pollJob holds
 * the one pending poll: it is cancelled on pause and before each reload decides again, so polls
 * never stack. A tap previews, reports progress, regenerates or opens modelling, depending on the
 * item's state.
 */
package com.priretec.funverse.ui.airobot

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.RobotImgBean
import com.priretec.funverse.databinding.ActivityRobotImageBinding
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.PictureManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.adapter.RobotImageAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ToastHelper

/**
 * 主体图库：我生成过的形象（/mini/digital/people-avatar）。已生成的点开预览，失败的可重新生成，
 * 生成中的每 5 秒刷新；“生成新形象”去角色建模（只生成形象，不创建角色）。
 *
 * 路由参数 isFromCreateImage、sexType、imageBeanJson（要预选的形象）。
 */
@Route(path = "/app/RobotImageActivity")
class RobotImageActivity : MBBaseActivity<ActivityRobotImageBinding, AiRobotViewModel>() {

    @Autowired
    @JvmField
    var isFromCreateImage: Boolean = false

    @Autowired
    @JvmField
    var sexType: String? = null

    /**
     * JSON of a RobotImgBean; only its id is read, to preselect that image.
     */
    @Autowired
    @JvmField
    var imageBeanJson: String? = null

    private val adapter = RobotImageAdapter()
    /**
     * The pending delayed reload, if any.
     */
    private var pollJob: Job? = null

    override fun getLayoutId(): Int = R.layout.activity_robot_image

    override fun getPageName(): String = "主体图库"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        // A bean passed in starts selected.
        adapter.selectId = imageBeanJson?.let {
            // Bad JSON or a missing id gives null through runCatching, so nothing starts selected.
            runCatching { JSON.parseObject(it, RobotImgBean::class.java)?.id }.getOrNull()
        }
        binding.rvImages.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> onImageClick(adapter.getItem(position), position) }
        binding.ivBack.setSingleClick { finish() }
        binding.tvCreate.setSingleClick { openModelling() }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here also picks up images made on the modelling page after returning.
        loadImages()
    }

    override fun onPause() {
        super.onPause()
        // Stops polling off-screen; the next onResume reloads and restarts polling if still
        // needed.
        pollJob?.cancel()
    }

    private fun loadImages() {
        Request.robotImg.request(viewModel) { list ->
            val items = list.orEmpty().toMutableList()
            // The sentinel goes last and is excluded from the pending check below.
            items.add(RobotImgBean().apply { createMore = true })
            adapter.setList(items)
            pollJob?.cancel()
            // Pending means no 2D URL and task status 0. For example, items [url set] and [url
            // null, status 0] poll again after 5000 ms, while all-with-URL lists stop.
            if (items.any { !it.createMore && it.image_2d_url.isNull() && it.ai_image_task?.status == 0 }) {
                // Launched in lifecycleScope, so it is also cancelled when the activity is
                // destroyed.
                pollJob = lifecycleScope.launch {
                    delay(5000)
                    loadImages()
                }
            }
        }
    }

    private fun onImageClick(item: RobotImgBean, position: Int) {
        // Order matters: the sentinel first, then a present URL wins over any task status.
        when {
            item.createMore -> openModelling()
            !item.image_2d_url.isNull() -> {
                // selectId changes which item is highlighted, and the full refresh redraws the old
                // and new selection.
                adapter.selectId = item.id
                adapter.notifyDataSetChanged()
                PictureManager.preViewImage(this, item.image_2d_url!!)
            }
            item.ai_image_task?.status == 0 -> ToastHelper.show("形象生成中，请稍候")
            else -> Request.reCreateRobotImage(item.id?.toString())
                .request(viewModel, showLoading = true, loadingTitle = "重新生成中") {
                    // Marks the item as generating locally so it shows at once; the reload then
                    // schedules polling.
                    item.ai_image_task?.status = 0
                    adapter.notifyItemChanged(position)
                    ToastHelper.show("已开始重新生成")
                    loadImages()
                }
        }
    }

    private fun openModelling() {
        "/app/SetRobotImageActivity".withParams("isFromCreateImage", true).navigation()
    }
}
