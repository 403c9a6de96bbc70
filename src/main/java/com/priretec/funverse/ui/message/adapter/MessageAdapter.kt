/*
 * Shows chat session rows with a swipe menu for pinning and deleting, and updates them through a
 * diff. updateList hands a new list to the diff callback set up in init. That callback matches
 * rows by id, compares five shown fields and returns the names of the changed fields as a payload.
 * The payload overload of convert rewrites only those views, and falls back to the full convert
 * when no payload arrives. Pin and delete call the server on the given coroutine scope, and change
 * the adapter's list only in their success blocks.
 */
package com.priretec.funverse.ui.message.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.loadTopImage
import com.priretec.funverse.bean.MessageSessionBean
import com.priretec.funverse.databinding.ItemMessageBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.network.ResponseThrowable
import com.priretec.funverse.router.ChatInterceptor
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.view.SwipeMenuLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ToastHelper

/**
 * Pin and delete requests are launched on coroutineScope, so they are cancelled together with it.
 */
class MessageAdapter(private val coroutineScope: CoroutineScope) : BaseQuickAdapter<MessageSessionBean, BaseDataBindingHolder<ItemMessageBinding>>(
    R.layout.item_message
) {

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<MessageSessionBean>() {
            override fun areItemsTheSame(
                oldItem: MessageSessionBean,
                newItem: MessageSessionBean
            ): Boolean {
                // A session keeps its identity by id, so a row whose fields changed is updated or
                // moved instead of being removed and inserted again.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: MessageSessionBean,
                newItem: MessageSessionBean
            ): Boolean {
                // Only these five fields decide whether a row is bound again; a change in any
                // other field leaves the row as it is shown.
                return oldItem.content == newItem.content &&
                        oldItem.digital_people.avatar == newItem.digital_people.avatar &&
                        oldItem.digital_people.name == newItem.digital_people.name &&
                        oldItem.formattedTime == newItem.formattedTime &&
                        oldItem.is_top == newItem.is_top
            }

            override fun getChangePayload(
                oldItem: MessageSessionBean,
                newItem: MessageSessionBean
            ): Any? {
                // The keys must match the ones checked in the payload convert below. For example,
                // a new last message with a new time yields {"content", "time"}.
                val changes = mutableSetOf<String>()
                if (oldItem.content != newItem.content) changes.add("content")
                if (oldItem.digital_people.avatar != newItem.digital_people.avatar) changes.add("avatar")
                if (oldItem.digital_people.name != newItem.digital_people.name) changes.add("name")
                if (oldItem.formattedTime != newItem.formattedTime) changes.add("time")
                if (oldItem.is_top != newItem.is_top) changes.add("top")
                // A null payload makes the row take a full bind with an empty payload list.
                return if (changes.isEmpty()) null else changes
            }
        })
    }


    override fun convert(
        holder: BaseDataBindingHolder<ItemMessageBinding>,
        item: MessageSessionBean
    ) {
        val binding = holder.dataBinding
        binding?.setItem(item)
        binding?.executePendingBindings()

        val swipeLayout = holder.getView<SwipeMenuLayout>(R.id.swipeLayout)
        val tvTop = holder.getView<TextView>(R.id.tvTop)
        // The user's own avatar from UserManager serves as the placeholder for the session's
        // avatar.
        holder.getView<ImageView>(R.id.ivAvatar)
            .loadTopImage(item.digital_people.avatar, placeholder = UserManager.getMineAvatar())

        // is_top equal to 1 means pinned. Null or any other value is shown as not pinned, so the
        // button offers to pin.
        if (item.is_top != null && item.is_top == 1) {
            tvTop.text = "取消置顶"
            tvTop.setBackgroundResource(R.color.gray)
        } else {
            tvTop.text = "置顶"
            tvTop.setBackgroundResource(R.color.color_btn_sure_end)
        }
        tvTop.setSingleClick { onTopClick(swipeLayout, item, this, it) }

        val tvHide = holder.getView<TextView>(R.id.tvHide)
        tvHide.text = "删除"
        tvHide.setSingleClick { showDeleteDialog(swipeLayout, tvHide, this, item, it) }
        holder.getView<View>(R.id.clContent)
            .setSingleClick { onContentClick(swipeLayout, item, it) }
    }

    /**
     * 跳转聊天页，侧滑展开时优先关闭侧滑
     */
    private fun onContentClick(swipeLayout: SwipeMenuLayout, account: MessageSessionBean, clickView: View) {
        // A positive scrollX is taken as an open menu. The tap then only closes it, and the chat
        // opens on a later tap.
        if (swipeLayout.scrollX > 0) {
            swipeLayout.closeMenu()
        } else {
            // Navigation is passed as a block to ChatInterceptor.checkChat, so whether it runs is
            // left to that call.
            ChatInterceptor.checkChat {
                "/app/ChatActivity"
                    .withParams("id", account.digital_id.toString())
                    .withParams("id_number", account.digital_people.id_number)
                    .withParams("type", "2")
                    .withParams("chatType", "1")
                    .withParams("fromMessage", true)
                    .navigation()
            }
        }
    }

    /**
     * 置顶/取消置顶：请求接口，成功后更新本地数据并按置顶状态重新排序。
     */
    private fun onTopClick(swipeLayout: SwipeMenuLayout, bound: MessageSessionBean, adapter: MessageAdapter, clickView: View) {
        swipeLayout.closeMenu()
        // A reload replaces the items but a partial bind keeps the row's listeners, so their item
        // may be an earlier copy: the one in the list now is changed.
        val account = adapter.data.firstOrNull { it.id == bound.id } ?: bound
        val id = account.id.toString()
        // This toggles the pin: a row pinned with 1 sends "0", and anything else, including null,
        // sends "1".
        val isTop = if (account.is_top == null || account.is_top != 1) "1" else "0"
        coroutineScope.launch {
            Request.chatSessionTop(id, isTop).request(onError = ::onTopFailed) {
                // The item in the list is changed in place, so the sort below already sees the new
                // value.
                account.is_top = isTop.toInt()
                val list = adapter.data.toMutableList()
                // The sort is stable and puts null after any number when descending. For example,
                // rows with is_top [null, 0, 1] become [1, 0, null], and equal rows keep their
                // order.
                list.sortWith(compareByDescending<MessageSessionBean> { it.is_top })
                adapter.setList(list)
                ToastHelper.show(if (isTop == "1") "已置顶" else "已取消置顶")
            }
        }
    }

    /**
     * 展示删除确认对话框，确认后调用删除接口并从列表移除。
     */
    private fun showDeleteDialog(swipeLayout: SwipeMenuLayout, tvHide: TextView, adapter: MessageAdapter, item: MessageSessionBean, clickView: View) {
        swipeLayout.closeMenu()
        val ctx = tvHide.context
        // Only a FragmentActivity can host the dialog; from any other context the tap just closes
        // the menu.
        if (ctx is FragmentActivity) {
            val deleteDialog = CommonDialog.newInstance("提示", "确认删除该会话吗？")
                .setBtnBlock { onDeleteConfirmed(adapter, item, it) }
            deleteDialog.show(ctx.supportFragmentManager, "DeleteSessionDialog")
        }
    }

    private fun onDeleteConfirmed(
        adapter: MessageAdapter, item: MessageSessionBean,
        sureOrCancel: Int) {
        // Only 1 starts the delete; any other value from the dialog does nothing.
        if (sureOrCancel == 1) {
            coroutineScope.launch {
                // The row is removed only after the server reports success. On an error the list
                // stays as it is and a toast is shown.
                Request.deleteSession(item.id.toString()).request(onError = ::onDeleteFailed) {
                    // As for pinning: the row's item may be an earlier copy of the one in the list.
                    adapter.data.firstOrNull { it.id == item.id }?.let { adapter.remove(it) }
                }
            }
        }
    }

    /**
     * The error is not inspected, so every failure shows the same toast.
     */
    private fun onTopFailed(error: ResponseThrowable) {
        ToastHelper.show("操作失败")
    }

    private fun onDeleteFailed(error: ResponseThrowable) {
        ToastHelper.show("删除失败")
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemMessageBinding>,
        item: MessageSessionBean,
        payloads: List<Any>
    ) {
        // An empty payload list means a full bind, for example on first display or after
        // getChangePayload returned null.
        if (payloads.isEmpty()) {
            convert(holder, item)
            return
        }

        @Suppress("UNCHECKED_CAST")
        val changes = payloads[0] as? Set<String> ?: return
        val binding = holder.dataBinding ?: return

        // Each key updates only its own view. The "top" branch repeats the full bind's labels, so
        // both paths show the same button.
        if (changes.contains("content")) {
            binding.tvContent.text = item.content
        }
        if (changes.contains("avatar")) {
            binding.ivAvatar.loadTopImage(item.digital_people.avatar, placeholder = UserManager.getMineAvatar())
        }
        if (changes.contains("name")) {
            binding.tvName.text = item.digital_people.name
        }
        if (changes.contains("time")) {
            binding.tvTime.text = item.formattedTime
        }
        if (changes.contains("top")) {
            val tvTop = holder.getView<TextView>(R.id.tvTop)
            if (item.is_top != null && item.is_top == 1) {
                tvTop.text = "取消置顶"
                tvTop.setBackgroundResource(R.color.gray)
            } else {
                tvTop.text = "置顶"
                tvTop.setBackgroundResource(R.color.color_btn_sure_end)
            }
        }
    }

    /**
     * 通过 DiffUtil 差量更新列表数据
     */
    fun updateList(newList: List<MessageSessionBean>) {
        // A new list is passed, so later changes to the caller's list do not reach the adapter's
        // data.
        setDiffNewData(newList.toMutableList())
    }
}
