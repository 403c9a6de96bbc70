/*
 * Shows a paged list of interaction messages, such as comments, replies, likes and favourites,
 * with a dropdown filter and a delete action for the user's own items. initView wires
 * pull-to-refresh and load-more, then calls loadData. loadData requests one page from
 * clubSessionList: a first page replaces the list and stores its filter in the current* fields,
 * and later pages are appended using those stored filters. Picking a filter in the popup reloads
 * from page 1 with a preset triple of target type, action and source. Confirming a delete removes
 * the item on the server and reloads page 1, while InteractiveMessageAdapter binds each row and
 * routes its clicks.
 */
package com.priretec.funverse.ui.message

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.ClubSessionBean
import com.priretec.funverse.databinding.ActivityInteractiveMessageBinding
import com.priretec.funverse.databinding.ItemInteractiveMessageBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.CommonDialog
import unnamed.ToastHelper
import java.text.SimpleDateFormat
import java.util.Locale

@Route(path = "/app/InteractiveMessageActivity")
class InteractiveMessageActivity : MBBaseActivity<ActivityInteractiveMessageBinding, MBBaseViewModel>() {

    /**
     * Filled from the "actions" intent extra by the router's injector; when non-empty it fixes the
     * action filter for every request and hides the dropdown title.
     */
    @Autowired
    @JvmField
    var actions: String? = null

    override fun getLayoutId(): Int = R.layout.activity_interactive_message

    override fun showTitleBar() = false

    override fun fitsSystemWindows() = false

    override fun getPageName(): String = "互动消息"

    /**
     * Last page that loaded successfully; load-more asks for the page after it, so a failed
     * load-more retries the same page next time.
     */
    private var mPage = 1
    private val mPageSize = 10

    /**
     * The delete callback needs viewModel and the current filter fields, so the adapter is built
     * on first access in initView.
     */
    private val mAdapter by lazy {
        InteractiveMessageAdapter().apply {
            onDeleteClick = { item ->
                CommonDialog.newInstance("提示", "确认删除该条评论吗？")
                    .setBtnBlock { position ->
                        if (position == 1) {
                            // Only dialog button index 1 triggers deletion; the item's target_id
                            // is sent as a string, and on success page 1 is reloaded with the
                            // stored filters so the removed row disappears.
                            Request.deleteComment(item.target_id.toString()).request(viewModel) {
                                ToastHelper.show("删除成功")
                                loadData(currentTargetType, currentActions, currentFromType, 1)
                            }
                        }
                    }.show(supportFragmentManager, "DeleteCommentDialog")
            }
        }
    }

    override fun initView() {
        super.initView()

        binding.ivBack.setSingleClick {
            finish()
        }

        binding.llTitleContainer.setSingleClick {
            togglePopup()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter

        // The fixed text title and the tappable filter title are mutually exclusive: with an
        // actions extra the filter popup can't be opened.
        binding.tvTextTitle.visibility = if (actions.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.llTitleContainer.visibility = if (actions.isNullOrEmpty()) View.VISIBLE else View.GONE

        if (!actions.isNullOrEmpty()) {
            // Set before the first loadData so the initial request uses the extra; loadData then
            // writes the same value back on page 1.
            currentActions = actions!!
        }

        binding.refreshLayout.setOnRefreshListener {
            loadData(currentTargetType, currentActions, currentFromType, 1)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Example: after page 2 has loaded, mPage is 2 and this requests page 3 with the
            // filter stored by the last page-1 load.
            loadData(currentTargetType, currentActions, currentFromType, mPage + 1)
        }

        loadData(currentTargetType, currentActions, currentFromType, 1)
    }

    /**
     * Filter of the list currently shown; loadData changes these only on page-1 loads, so refresh
     * and load-more keep using the last chosen filter.
     */
    var currentTargetType = ""
    var currentActions = ""
    var currentFromType = "1"

    private fun loadData(
        targetType: String = "",
        actions: String = "",
        fromType: String = "1",
        page: Int = 1
    ) {
        // Only a first-page load may change the stored filter, which keeps later appended pages
        // consistent with the rows already shown.
        if (page == 1) {
            currentTargetType = targetType
            currentActions = actions
            currentFromType = fromType
        }

        Request.clubSessionList(page, mPageSize, targetType, actions, fromType).request(
            viewModel,
            onError = { errorMessage ->
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                if (page == 1 && mAdapter.data.isEmpty()) {
                    // The empty view appears on error only when a first-page load fails with
                    // nothing on screen; otherwise the old rows stay visible.
                    binding.emptyView.visibility = View.VISIBLE
                }
            },
            success = { response ->
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()

                if (response.isSuccess) {
                    // A null data list is treated as empty, so a first page with no data clears
                    // the list and shows the empty view.
                    val list = response.data ?: emptyList()
                    if (page == 1) {
                        mAdapter.setList(list)
                        binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    } else {
                        mAdapter.addData(list)
                    }
                    // mPage advances only here, after a successful response, never on error or
                    // when isSuccess is false.
                    mPage = page
                    // Load-more stays enabled unless the server reports page.isAll as true;
                    // missing page info counts as not all.
                    binding.refreshLayout.setEnableLoadMore(!(response.page?.isAll ?: false))
                }
            }
        )
    }


    private fun showPopup() {
        // The popup is built once and reused; later openings only rebind the list so the checkmark
        // follows currentFilterIndex.
        if (popupWindow == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.popup_interactive_filter, null)
            popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                isOutsideTouchable = true
                isFocusable = true
                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                // This listener is the one place isPopupShowing returns to false, covering outside
                // taps, back presses and item selection alike.
                setOnDismissListener {
                    isPopupShowing = false
                    binding.ivArrow.setImageResource(R.drawable.ic_down)
                }
            }

            // The order here defines the indices that the click handler's when branches and
            // currentFilterIndex rely on.
            val items = listOf(
                FilterItem(R.drawable.ic_msg_pop_all, "全部消息"),
                FilterItem(R.drawable.ic_msg_pop_receive, "收到的评论"),
                FilterItem(R.drawable.ic_msg_pop_post, "发出的评论"),
                FilterItem(R.drawable.ic_msg_pop_star, "收到的喜欢")
            )

            val rv = view.findViewById<RecyclerView>(R.id.rvFilter)
            rv.layoutManager = LinearLayoutManager(this)
            val filterItems = items.toMutableList()
            val filterAdapter = object : BaseQuickAdapter<FilterItem, BaseViewHolder>(R.layout.item_popup_interactive_filter, filterItems) {
                override fun convert(holder: BaseViewHolder, item: FilterItem) {
                    holder.setImageResource(R.id.ivIcon, item.icon)
                    holder.setText(R.id.tvText, item.text)
                    val pos = holder.bindingAdapterPosition
                    // A row counts as selected when its adapter position equals
                    // currentFilterIndex; it then shows the check icon and yellow text.
                    val isSelected = pos == currentFilterIndex
                    holder.getView<View>(R.id.ivCheck).visibility = if (isSelected) View.VISIBLE else View.GONE
                    holder.getView<TextView>(R.id.tvText).setTextColor(
                        if (isSelected) android.graphics.Color.parseColor("#FFE500") else android.graphics.Color.WHITE
                    )
                }
            }

            // The chosen index is stored before loading, so the next popup opening checks this
            // row.
            filterAdapter.setOnItemClickListener { _, _, position ->
                currentFilterIndex = position

                // Each branch reloads page 1 with a preset (target type, action, source); e.g.
                // position 3 sends "digital_people", "5", "1", and action 5 is what the row
                // adapter labels as a favourite.
                when (position) {
                    0 -> { // 全部消息
                        loadData("", "", "")
                    }
                    1 -> { // 收到的评论
                        loadData("", "2", "1")
                    }
                    2 -> { // 发出的评论
                        loadData("", "2", "2")
                    }
                    3 -> { // 收到的喜欢
                        loadData("digital_people", "5", "1")
                    }
                }
                popupWindow?.dismiss()
            }

            rv.adapter = filterAdapter
        } else {
            val rv = popupWindow?.contentView?.findViewById<RecyclerView>(R.id.rvFilter)
            // A full rebind is needed so both the old and the new selected rows redraw their check
            // state.
            rv?.adapter?.notifyDataSetChanged()
        }
        // The popup drops down below filterAnchor; the arrow flips up here and back down in the
        // dismiss listener.
        popupWindow?.showAsDropDown(binding.filterAnchor)
        isPopupShowing = true
        binding.ivArrow.setImageResource(R.drawable.ic_up)
    }

    /**
     * Index 0, the "all messages" preset, is checked until the user picks another filter.
     */
    private var currentFilterIndex = 0

    private var popupWindow: PopupWindow? = null
    private var isPopupShowing = false

    private fun togglePopup() {
        if (isPopupShowing) {
            popupWindow?.dismiss()
        } else {
            showPopup()
        }
    }


    /**
     * A popup row: a drawable resource id for the icon and its label text.
     */
    data class FilterItem(val icon: Int, val text: String)


    /**
     * Binds one ClubSessionBean per row; deletion is delegated to onDeleteClick because the
     * request and the reload live in the activity.
     */
    class InteractiveMessageAdapter : BaseQuickAdapter<ClubSessionBean, BaseDataBindingHolder<ItemInteractiveMessageBinding>>(R.layout.item_interactive_message) {

        var onDeleteClick: ((ClubSessionBean) -> Unit)? = null

        override fun convert(holder: BaseDataBindingHolder<ItemInteractiveMessageBinding>, item: ClubSessionBean) {

            // 显示头像
            val headerImg = item.from_user?.header_pic
            // Both the avatar and the cover fall back to the current user's own avatar as
            // placeholder.
            holder.getView<ImageView>(R.id.ivAvatar).loadImage(headerImg, placeholder = UserManager.getMineAvatar())

            // 显示名字
            holder.setText(R.id.tvName, item.from_user?.wx_nick_name)

            // 显示封面
            holder.getView<ImageView>(R.id.ivCover).loadImage(item.image_url, placeholder = UserManager.getMineAvatar())

            // 时间格式化
            val dateStr = formatCreatedAt(item.created_at)

            // 显示内容
            val content = when (item.action) {
                // Action codes map to labels: 2 and 3 prefix the content as comment or reply, 1
                // and 5 show fixed like and favourite text, and any other code shows the raw
                // content or an empty string.
                2 -> "评论: ${item.content}"
                3 -> "回复: ${item.content}"
                1 -> "赞了你的动态"
                5 -> "收藏了你的动态"
                else -> item.content ?: ""
            }

            holder.setText(R.id.tvContent, content)

            // 显示时间
            holder.setText(R.id.tvDate, dateStr)

            // 只有自己发的需要显示删除按钮
            val isSelf = item.from_user_id.toString() == (UserManager.userId)
            // Own items are detected by comparing from_user_id as a string with
            // UserManager.userId; only those rows show the delete button.
            holder.setGone(R.id.tvDelete, !isSelf)

            // 显示回复/赞，仅 action=2,3 时显示
            val showActions = item.action == 2 || item.action == 3
            // The reply/like bar exists only for comment and reply rows, and inside it reply and
            // like are shown only on other users' items.
            holder.setGone(R.id.llActions, !showActions)
            if (showActions) {
                holder.setVisible(R.id.tvReply, !isSelf)
                holder.setVisible(R.id.tvLike, !isSelf)
            }

            // Shared by the row, avatar, reply and like clicks: a "comment" target only shows a
            // toast, a "moment" target opens the detail page with id and rootId, and other target
            // types do nothing.
            val clickAction = {
                if (item.target_type == "comment") {
                    ToastHelper.show("该评论已删除!")
                }
                if (item.target_type == "moment") {
                    "/app/ClubDetailActivity"
                        .withParams("id", item.target_id.toString())
                        .withParams("rootId", item.root_id.toString())
                        .navigation()
                }
            }

            holder.itemView.setSingleClick {
                clickAction.invoke()
            }

            holder.getView<View>(R.id.ivAvatar).setSingleClick {
                clickAction.invoke()
            }

            holder.getView<View>(R.id.tvReply).setSingleClick {
                clickAction.invoke()
            }

            holder.getView<View>(R.id.tvLike).setSingleClick {
                clickAction.invoke()
            }

            // 删除
            holder.getView<View>(R.id.tvDelete).setSingleClick {
                // Does nothing if the activity has not set the callback.
                onDeleteClick?.invoke(item)
            }
        }

        /**
         * Turns "yyyy-MM-dd HH:mm:ss" into unpadded month and day with Chinese markers; null or
         * blank input gives "", and unparseable input is returned unchanged through the catch.
         */
        private fun formatCreatedAt(createdAt: String?): String {
            return try {
                if (createdAt.isNullOrBlank()) return ""
                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date = inputFormat.parse(createdAt)
                val outputFormat = SimpleDateFormat("M月d日", Locale.getDefault())
                // A null parse result also falls back to the original string.
                date?.let { outputFormat.format(it) } ?: createdAt
            } catch (e: Exception) {
                createdAt ?: ""
            }
        }
    }
}
