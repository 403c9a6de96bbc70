/*
 * Bottom sheet that lets the user pick preference tags grouped by category, each category with its
 * own limit. loadData builds categoryList from the server's categories and checks the ids already
 * stored in the user info. The outer adapter shows one row per category, and each row gets a chip
 * adapter over the same TagItem objects, so chip taps change the items that confirm later reads.
 * Confirming joins the checked ids and sends two requests, updating the local user and calling
 * block only when edit-user succeeds.
 */
package com.priretec.funverse.ui.mine

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogSelectTagBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import unnamed.ToastHelper

/**
 * 编辑资料 - 选择偏好标签（底部弹窗）
 *
 * 按分类列出标签（GET /mini/digital-persona-dimensions），每类最多选 maxSelect 个；已选的来自
 * UserInfo.preference_tags（逗号分隔的标签 ID）。确定后保存到本地用户信息并提交
 * （choose-persona-tags、edit-user），成功后关闭。
 */
class SelectTagDialog : MBBaseDialog<DialogSelectTagBinding>() {

    /** 保存成功后回调所选标签 ID（逗号分隔） */
    var block: ((tags: String) -> Unit)? = null

    /**
     * Holds the TagItem objects that the chip adapters toggle; onConfirmClick reads isSelected
     * straight from here.
     */
    private val categoryList = mutableListOf<TagCategory>()
    private val categoryAdapter by lazy { TagCategoryAdapter() }

    companion object {
        fun newInstance() = SelectTagDialog()
    }

    override fun getLayoutId(): Int = R.layout.dialog_select_tag

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun cancelable(): Boolean = true

    override fun initView() {
        super.initView()
        binding.rvCategory.layoutManager = LinearLayoutManager(context)
        binding.rvCategory.adapter = categoryAdapter

        binding.btnClose.setSingleClick { dismissAllowingStateLoss() }
        binding.tvConfirm.setSingleClick { onConfirmClick() }

        loadData()
    }

    private fun loadData() {
        // A null answer leaves the dialog as it was. For stored tags "3,7" the tags with id 3 and
        // 7 start checked; an empty string yields no ids because the empty piece is filtered out.
        Request.minePreference().request(viewModel) { list ->
            if (list == null) return@request
            // Ids are matched as strings, the same comma-joined form that onConfirmClick writes.
            val selectedIds = UserManager.userInfo.preference_tags.split(",").filter { it.isNotEmpty() }
            categoryList.clear()
            for (bean in list) {
                // A null tag becomes id 0 with an empty name, and a null persona_tags gives an
                // empty category.
                val tags = bean.persona_tags?.map { tag ->
                    val id = tag?.id ?: 0
                    TagItem(id, tag?.name ?: "", selectedIds.contains(id.toString()))
                } ?: emptyList()
                // The limit falls back to 3 when the server sends no max_counts.
                categoryList.add(TagCategory(bean.name ?: "", bean.max_counts ?: 3, tags))
            }
            // The adapter gets a copy of the list, but the TagCategory and TagItem objects are
            // shared.
            categoryAdapter.setList(ArrayList(categoryList))
        }
    }

    private fun onConfirmClick() {
        // Ids are joined in category order, then tag order: tag 7 checked in the first category
        // and tag 3 in the second give "7,3".
        val preferenceTags = categoryList.flatMap { it.tags }
            .filter { it.isSelected }
            .joinToString(",") { it.id.toString() }
        if (preferenceTags.isEmpty()) {
            ToastHelper.show("请至少选择一个标签")
            return
        }
        // The choice goes to the server first; the local copy changes only when edit-user accepts it.
        Request.chooseMinePreference(preferenceTags).request {}
        // Only this request's success updates the stored user, shows the toast, calls block and
        // closes the dialog; the stored gender is passed along unchanged.
        Request.updateUser(null, null, UserManager.userInfo.gender, null, preferenceTags).request(viewModel) {
            val userInfo = UserManager.userInfo
            userInfo.preference_tags = preferenceTags
            UserManager.updateUserInfo(userInfo)
            ToastHelper.show("修改成功")
            block?.invoke(preferenceTags)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Rounds dp to px: at density 3, dp(8) is 8 × 3 + 0.5 = 24.5, truncated to 24.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * 标签分类列表：分类名 + 标签流式排列
     */
    inner class TagCategoryAdapter :
        BaseQuickAdapter<TagCategory, BaseViewHolder>(R.layout.item_tag_category) {

        override fun convert(holder: BaseViewHolder, item: TagCategory) {
            // A category with maxSelect 2 gets the suffix (可选2个).
            holder.setText(R.id.tvCategoryName, "${item.name} (可选${item.maxSelect}个)")
            val rvChips = holder.getView<RecyclerView>(R.id.rvChips)
            // The layout manager and chip adapter are replaced on every bind, and the chips wrap
            // from left to right.
            rvChips.layoutManager = FlexboxLayoutManager(holder.itemView.context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            // Built over the category's own TagItem objects, so selections survive rebinding.
            rvChips.adapter = TagChipAdapter(item.tags, item.maxSelect)
            // Holders are recycled: one decoration per RecyclerView, or the gaps would pile up.
            if (rvChips.itemDecorationCount == 0) {
                rvChips.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        outRect.right = dp(8)
                        outRect.bottom = dp(8)
                    }
                })
            }
        }
    }

    /**
     * 一个分类的标签；选中数到 maxSelect 后不能再选
     */
    inner class TagChipAdapter(tags: List<TagItem>, private val maxSelect: Int) :
        BaseQuickAdapter<TagItem, BaseViewHolder>(R.layout.item_tag_chip, tags.toMutableList()) {

        override fun convert(holder: BaseViewHolder, item: TagItem) {
            val tvTag = holder.getView<TextView>(R.id.tvTag)
            tvTag.text = item.name
            tvTag.isSelected = item.isSelected
            // The limit counts only this category's data: with maxSelect 2 and two chips checked,
            // a third tap shows the toast and changes nothing, while tapping a checked chip always
            // unchecks it.
            tvTag.setOnClickListener {
                if (item.isSelected) {
                    item.isSelected = false
                } else if (data.count { it.isSelected } < maxSelect) {
                    item.isSelected = true
                } else {
                    ToastHelper.show("最多只能选择${maxSelect}个哦")
                    return@setOnClickListener
                }
                // bindingAdapterPosition is read at click time rather than captured at bind, so a
                // recycled holder redraws its current chip.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }
}
