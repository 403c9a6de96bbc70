/*
 * Lists one robot's chat saves: a local "current" entry built from the message database, followed
 * by cloud saves from the server. Each onResume reloads the list. The robotId is read first. The
 * local count and summary are read on an IO coroutine, and then the cloud request runs on the main
 * thread. Both outcomes of that request end in showStores, which rebuilds the stores list the
 * adapter was created with. Tapping a row hands the bean over through ChatStoreTransfer.tempBean
 * instead of route extras, then opens the detail page with robotId and avatar.
 */
package com.priretec.funverse.ui.chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.ChatStoreBean
import com.priretec.funverse.databinding.ActivityChatStoreBinding
import com.priretec.funverse.databinding.ItemChatStoreBinding
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.ChatStoreTransfer
import com.priretec.funverse.network.Request

/**
 * 存档列表页（聊天页菜单“存档”、新总结角标）
 *
 * 第一项是本地的当前存档（id 为 0，条数和摘要来自本地数据库），其后是云端存档
 * （GET /mini/digital-session-log）。点击一项把存档交给 [ChatStoreTransfer] 并打开存档详情页，
 * 上传、读取、改名、删除都在详情页完成；回到本页时重新加载。
 */
@Route(path = "/app/ChatStoreActivity")
class ChatStoreActivity : MBBaseActivity<ActivityChatStoreBinding, MBBaseViewModel>() {

    /**
     * When this stays null, loadStores returns at once and the list remains empty.
     */
    @Autowired
    @JvmField
    var robotId: String? = null  // 角色 ID

    @Autowired
    @JvmField
    var avatar: String? = null  // 角色头像，存档没有头像时使用

    /**
     * The adapter is created with this list object. showStores edits it in place and then notifies
     * the adapter.
     */
    private val stores = mutableListOf<ChatStoreBean>()
    private var adapter: BaseAdapter<ChatStoreBean, ItemChatStoreBinding>? = null

    override fun getLayoutId(): Int = R.layout.activity_chat_store
    override fun getPageName(): String = "存档"
    override fun fitsSystemWindows(): Boolean = false
    override fun showTitleBar(): Boolean = false

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick { finish() }
        adapter = object : BaseAdapter<ChatStoreBean, ItemChatStoreBinding>(R.layout.item_chat_store, stores) {
            override fun convert(holder: BaseDataBindingHolder<ItemChatStoreBinding>, item: ChatStoreBean) {
                val b = holder.dataBinding ?: return
                // A save with a null or empty avatar falls back to the robot avatar passed in by
                // the router.
                b.ivAvatar.loadImage(item.avatar?.takeIf { it.isNotEmpty() } ?: avatar)
                // A blank name gives "当前存档" for the local entry (id 0). For a cloud entry it gives
                // "存档" plus archive_index: archive_index 3 becomes "存档3", and a null index leaves
                // just "存档".
                b.tvName.text = item.name?.takeIf { it.isNotEmpty() } ?: if (item.id == 0L) "当前存档" else "存档${item.archive_index ?: ""}"
                // A blank update time shows "本地" on the local row and nothing on cloud rows, so
                // the local row reads, for example, "12条  本地".
                val time = item.updated_at?.takeIf { it.isNotEmpty() } ?: if (item.id == 0L) "本地" else ""
                b.tvInfo.text = "${item.chat_num ?: 0}条  $time"
                b.tvCurrent.visibility = if (item.isCurrent) View.VISIBLE else View.GONE
            }
        }
        // getOrNull skips taps whose position no longer exists after a reload has cleared the
        // list.
        adapter?.setOnItemClickListener { _, _, position ->
            val bean = stores.getOrNull(position) ?: return@setOnItemClickListener
            ChatStoreTransfer.tempBean = bean
            "/app/ChatStoreDetailActivity".withParams("robotId", robotId).withParams("avatar", avatar).navigation()
        }
        binding.storeList.adapter = adapter
    }

    /**
     * initView does not load anything. This call does the first load and also picks up uploads,
     * renames or deletes made in the detail page when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        loadStores()
    }

    /** 本地存档在前，云端存档在后；云端请求失败时只显示本地存档 */
    private fun loadStores() {
        val rid = robotId ?: return
        lifecycleScope.launchIOCatch {
            val dao = AppDatabase.getInstance().messageDao()
            // The count is the size of the full shown-message list for this robot.
            val count = dao.getShowMsgByRobotId(rid).size
            val summary = dao.getSummaryByRobotId(rid)?.summary
            // Id 0 marks the local entry; the adapter's name and time fallbacks test for it.
            val local = ChatStoreBean(
                id = 0L,
                name = "当前存档",
                chat_num = count,
                digital_id = rid.toLongOrNull(),
                summary = summary ?: "暂无摘要记录",
                avatar = avatar,
                isCurrent = true
            )
            // The request is issued on the main thread. An error still shows the local row, with
            // an empty cloud part.
            withContextMain {
                Request.getAiChat(rid).request(
                    viewModel,
                    onError = { showStores(local, emptyList()) }
                ) { response ->
                    showStores(local, response?.digitalSessionLog.orEmpty())
                }
            }
        }
    }

    /**
     * The local entry always comes first. A null cloud response arrives here as an empty list.
     */
    private fun showStores(local: ChatStoreBean, cloud: List<ChatStoreBean>) {
        stores.clear()
        stores.add(local)
        stores.addAll(cloud)
        adapter?.notifyDataSetChanged()
    }
}
