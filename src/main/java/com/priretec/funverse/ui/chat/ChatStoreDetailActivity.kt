/*
 * Shows one chat save's details and routes the actions on it. The save object is handed over
 * through ChatStoreTransfer once in initView, kept in storeBean, and read by the handlers
 * afterwards. An id of 0 marks the local save, which can be uploaded (members only) or reset; any
 * other id is a cloud save that can be loaded, renamed or deleted through Request calls. onResume
 * calls loadExtraData so the summary, time and count are refilled each time the page shows.
 * Database and archive work runs through lifecycleScope.launchIOCatch and switches back to the
 * main thread before touching views.
 */
package com.priretec.funverse.ui.chat

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.ChatStoreBean
import com.priretec.funverse.databinding.ActivityChatStoreDetailBinding
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.ChatStoreTransfer
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.chat.dialog.SelectSecondActionDialog
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.dialog.EditTextDialog
import com.priretec.funverse.ui.dialog.FullContentDialog
import com.priretec.funverse.ui.dialog.SelectActionDialog
import com.priretec.funverse.util.SensitiveWordUtil
import unnamed.ToastHelper

/**
 * 存档详情页 (介绍页)
 * 职责：展示存档详细元数据与功能面板，负责协调所有涉及存档状态变更的操作
 */
@Route(path = "/app/ChatStoreDetailActivity")
class ChatStoreDetailActivity : MBBaseActivity<ActivityChatStoreDetailBinding, MBBaseViewModel>() {

    /**
     * Route parameter, used as the background image only when the save has no avatar of its own.
     */
    @Autowired
    @JvmField
    var avatar: String? = null

    /**
     * Route parameter. It picks the character when reading a save, keys the local summary lookup
     * and the count limit, and is passed to the summary page; when it is null, the local save menu
     * drops the reset option.
     */
    @Autowired
    @JvmField
    var robotId: String? = null  // 角色 ID

    /**
     * Set once from the shared transfer slot; the methods that act on the save stop early when it
     * is null.
     */
    internal var storeBean: ChatStoreBean? = null

    override fun getPageName(): String = "存档详情"
    override fun getLayoutId(): Int = R.layout.activity_chat_store_detail
    override fun fitsSystemWindows(): Boolean = false
    override fun showTitleBar(): Boolean = false

    // ==========================================
    // 1. 初始化与预览 (View Setup)
    // ==========================================

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()

        // 顶栏交互
        binding.ivBack.setSingleClick { finish() }

        // 接收透传对象
        storeBean = ChatStoreTransfer.tempBean
        // Clearing the shared slot makes the handoff one-shot, so a page opened later cannot pick
        // up this bean.
        ChatStoreTransfer.tempBean = null

        storeBean?.let { data ->
            binding.bean = data
            // Example: if the save's avatar is null or empty and avatar is "a.png", then "a.png"
            // is loaded.
            val displayAvatar = if (!data.avatar.isNullOrEmpty()) data.avatar else avatar
            binding.ivBg.loadImage(displayAvatar)

            binding.tvAction.setSingleClick {
                if (storeBean == null) {
                    showPerformReadDialog()
                    return@setSingleClick
                }
                // The id 0 branch uploads the local save; any other id asks before overwriting
                // local content with the cloud save.
                when (data.id) {
                    0L -> {// 上传云端，仅会员可用
                        // A non-null memberInfo counts as membership; without it, the user is
                        // offered the VIP center instead.
                        if (UserManager.memberInfo != null) {
                            CommonDialog.newInstance("上传确认", "云端最多保存最新的3000条记录，超出\n部分将不会被存储。")
                                .setBtnBlock { result ->
                                    if (result == 1) {
                                        // uploadStoreArchive runs on the IO coroutine only after
                                        // the confirm button reports 1.
                                        lifecycleScope.launchIOCatch {
                                            uploadStoreArchive(this)
                                        }
                                    }
                                }.show()
                        } else {
                            val dialog = CommonDialog.newInstance("上传云端为会员功能\n开通后即可使用")
                            dialog.setBtnBlock { result ->
                                if (result == 1) {
                                    "/app/VipCenterActivity".navigation()
                                }
                            }
                            dialog.show()
                        }
                    }
                    else -> showPerformReadDialog() // 读取存档
                }
            }

            binding.tvViewSummary.setSingleClick {
                // 跳转摘要页，携带 robotId
                "/app/SummaryActivity".withParams("robotId", robotId).navigation()
            }

            binding.ivMore.setSingleClick {
                showActionMenu()
            }

            binding.tvTitle.setSingleClick {
                // 修改标题
                showEditNameDialog()
            }

            binding.tvSummary.setSingleClick {
                FullContentDialog.newInstance("摘要", binding.tvSummary.text.toString()).show()
            }
        } ?: run {
            // Without a transferred save there is nothing to show, so the page closes.
            ToastHelper.show("读取存档数据失败")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次页面重新显示时刷新内容显示
        loadExtraData()
    }

    /**
     * 展示摘要、更新时间与 字数/容量
     * 本地存档（id 为 0）显示"上传云端"，摘要从本地数据库读取
     */
    private fun loadExtraData() {
        val data = storeBean ?: return

        // Local saves clear the time and title icon and get their summary from the database; cloud
        // saves use the fields already in the bean.
        when (data.id) {
            0L -> {// 本地存档
                binding.tvAction.text = "上传云端"
                // 清除图标
                binding.tvTitle.setCompoundDrawables(null, null, null, null)
                binding.tvTime.text = ""
                // The query runs off the main thread; a missing robotId or summary row falls back
                // to the placeholder text.
                lifecycleScope.launchIOCatch {
                    val summary = robotId?.let { AppDatabase.instance.messageDao().getSummaryByRobotId(it) }
                        ?.summary ?: "暂无摘要记录"
                    // 切回主线程更新UI
                    withContextMain {
                        showSummary(summary)
                    }
                }
            }
            else -> {
                // 摘要、更新时间、字数/容量
                val length = if (data.summary?.contains("暂无摘要记录") == true) 0 else data.summary?.length ?: 0
                binding.tvSummary.text = data.summary?.ifEmpty { "暂无摘要记录" }
                binding.tvTime.text = data.updated_at ?: "刚刚"

                // The limit comes from the per-character map and is 1000 when the entry is absent
                // or not an Int. A summary of 250 characters shows "250/1000", while a summary
                // containing the placeholder counts as 0.
                val maxLength = DataStoreManager.robotSummaryMap[robotId] as? Int ?: 1000
                binding.tvCount.text = "$length/$maxLength"
            }
        }
    }

    // ==========================================
    // 2. 核心业务操作 (Business Operations)
    // ==========================================

    private fun performReadArchive() {
        val data = storeBean ?: return

        when (data.id) {
            // The local save is already the active one, so reading it just closes the page.
            0L -> {
                ToastHelper.show("当前已是此存档")
                finish()
            }
            else -> {
                showLoading("正在读取存档...")
                // 优先使用 robotId，否则使用存档的 digital_id
                val characterId = robotId ?: data.digital_id?.toString() ?: ""
                // The character id prefers robotId, then the save's digital_id, then an empty
                // string. The response's session list is searched for the entry whose id matches
                // this save, and it must have non-empty chat_content.
                Request.getAiChat(characterId).request(
                    viewModel,
                    onSuccess = { response ->
                        val archive = response?.digitalSessionLog?.find { it.id == data.id }

                        if (archive != null && !archive.chat_content.isNullOrEmpty()) {
                            // The loading indicator stays up here while readArchive takes over on
                            // the IO coroutine; the empty-content and error paths dismiss it
                            // themselves.
                            lifecycleScope.launchIOCatch {
                                readArchive(this, characterId, archive)
                            }
                        } else {
                            dismissLoading()
                            ToastHelper.show("存档内容为空")
                        }
                    },
                    error = { err ->
                        dismissLoading()
                        ToastHelper.show("读取失败: ${err.message}")
                    }
                )
            }
        }
    }

    private fun showActionMenu() {
        val data = storeBean ?: return

        // A local save with no robotId offers only deletion, and with a robotId it offers the
        // reset entry from the string resource; cloud saves offer deletion.
        when (data.id) {
            0L -> {// 本地存档
                if (robotId == null) {
                    val dialog = SelectActionDialog.newInstance("删除存档")
                    dialog.setBlock { type ->
                        if (type == 1) showDeleteConfirmDialog()
                    }
                    dialog.show()
                } else {// 从头开始
                    // Option index 0 is the only choice handled, and it leads to a second
                    // confirmation before clearChatHistory runs.
                    val dialog = SelectSecondActionDialog.newInstance(listOf(resources.getString(R.string.select_chat_reset_type)))
                    dialog.block = { select ->
                        if (select == 0) {
                            CommonDialog.newInstance(
                                "确定从头开始?",
                                "已有对话内容、图片及角色记忆将被清空",
                                btnRight = "从头开始"
                            ).setBtnBlock { result ->
                                if (result == 1) {
                                    lifecycleScope.launchIOCatch {
                                        clearChatHistory(this)
                                    }
                                }
                            }.show()
                        }
                    }
                    dialog.show()
                }
            }
            else -> {
                val dialog = SelectActionDialog.newInstance("删除存档")
                dialog.setBlock { type ->
                    if (type == 1) showDeleteConfirmDialog()
                }
                dialog.show()
            }
        }
    }

    private fun showDeleteConfirmDialog() {
        val data = storeBean ?: return
        CommonDialog.newInstance("删除存档", "确认删除此存档？所有对话记录将无法找回")
            .setBtnBlock {
                if (it == 1) {
                    // The delete request sends the save id as a string, and onArchiveDeleted runs
                    // only on success.
                    Request.deleteAiChat(data.id.toString()).request(
                        viewModel,
                        success = { onArchiveDeleted() }
                    )
                }
            }.show()
    }

    private fun showEditNameDialog() {
        val data = storeBean ?: return
        // Titles can be edited only for cloud saves.
        if (data.id == 0L) return // 本地存档不可编辑标题

        val dialog = EditTextDialog.newInstance("编辑标题", "请输入标题")
        dialog.setBlock { newName ->
            if (!SensitiveWordUtil.check(newName)) {
                // The rename request is sent only when SensitiveWordUtil.check returns false; the
                // new name reaches onNameUpdated after the request succeeds.
                Request.editAiChat(data.id.toString(), newName).request(
                    viewModel,
                    success = { onNameUpdated(newName) }
                )
            }
        }
        dialog.show()
    }

    private fun showPerformReadDialog() {
        // Shared confirmation before any read; only the confirm result 1 goes on to
        // performReadArchive.
        CommonDialog.newInstance("读取存档?", "存档内容将覆盖本地内容")
            .setBtnBlock {
                if (it == 1) {
                    performReadArchive()
                }
            }.show()
    }
}
