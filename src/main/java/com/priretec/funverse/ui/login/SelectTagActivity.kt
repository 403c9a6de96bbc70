/*
 * Shows server-provided tag categories and lets the user pick tags in each category up to that
 * category's limit, then saves the chosen ids and moves on. initView sets up the category list and
 * starts loadData. loadData rebuilds categoryList and pre-selects tags that match the user's
 * stored comma-separated preference_tags. Each category row gets its own chip adapter over the
 * same TagItem objects, so a chip toggle changes the objects that onConfirmClick later reads. On
 * confirm, the ids are joined, stored on the user info and sent in two requests, and the activity
 * navigates onward and closes only in the updateUser callback.
 */
package com.priretec.funverse.ui.login

import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivitySelectTagBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.xmxyxl.funverse.R

import unnamed.ToastHelper

@Route(path = "/app/SelectTagActivity")
class SelectTagActivity : MBBaseActivity<ActivitySelectTagBinding, MBBaseViewModel>() {

    @JvmField var url: String? = null

    override fun getLayoutId(): Int = R.layout.activity_select_tag

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun getPageName(): String = "选择标签"

    private lateinit var categoryAdapter: TagCategoryAdapter
    private val categoryList = mutableListOf<TagCategory>()

    override fun initView() {
        super.initView()

        // Only is_adult == 1 changes the confirm label, while onConfirmClick treats any non-zero
        // value as adult, so a value such as 2 takes the adult path but keeps the default label.
        if (UserManager.userInfo.is_adult == 1) {
            binding.tvConfirm.text = "进入燃渊"
        }

        // categoryList is still empty here, so the adapter starts empty; the real rows arrive
        // through setList in loadData.
        categoryAdapter = TagCategoryAdapter(ArrayList(categoryList))
        binding.rvCategory.layoutManager = LinearLayoutManager(this)
        binding.rvCategory.adapter = categoryAdapter

        loadData()

        binding.btnClose.setSingleClick { onCloseClick(it) }

        binding.tvConfirm.setSingleClick { onConfirmClick(it) }
    }

    private fun loadData() {
        // A null response leaves the current categories and selections untouched.
        Request.minePreference().request { list ->
            if (list != null) {
                categoryList.clear()

                for (bean in list) {
                    // A null tag list becomes an empty category, and a null tag entry becomes id 0
                    // with an empty name; a missing max_counts defaults to a limit of 3.
                    val tags = bean.persona_tags?.map { tag ->
                        TagItem(tag?.id ?: 0, tag?.name ?: "")
                    } ?: emptyList()

                    categoryList.add(
                        TagCategory(
                            name = bean.name ?: "",
                            maxSelect = bean.max_counts ?: 3,
                            tags = tags
                        )
                    )
                }
                categoryAdapter.setList(categoryList)

                // Ids are matched as exact strings with no trimming, so "12,5" selects the tags
                // with ids 12 and 5, but " 5" would match nothing.
                val selectedIds = UserManager.userInfo.preference_tags
                    ?.split(",")
                    ?: emptyList()

                if (selectedIds.isNotEmpty()) {
                    for (category in categoryList) {
                        for (tag in category.tags) {
                            if (selectedIds.contains(tag.id.toString())) {
                                tag.isSelected = true
                            }
                        }
                    }
                    // Needed because the selection flags change after setList has already handed
                    // the items to the adapter.
                    categoryAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 标签分类列表适配器
     */
    inner class TagCategoryAdapter(data: MutableList<TagCategory>) :
        BaseQuickAdapter<TagCategory, BaseViewHolder>(R.layout.item_tag_category, data) {

        /**
         * Every bind creates a fresh layout manager and chip adapter, so a recycled row always
         * shows the chips of the category it is now bound to.
         */
        override fun convert(holder: BaseViewHolder, item: TagCategory) {
            holder.setText(R.id.tvCategoryName, "${item.name} (可选${item.maxSelect}个)")

            val rvChips = holder.getView<RecyclerView>(R.id.rvChips)
            val flexLayoutManager = FlexboxLayoutManager(holder.itemView.context)
            flexLayoutManager.flexDirection = FlexDirection.ROW
            flexLayoutManager.flexWrap = FlexWrap.WRAP
            flexLayoutManager.justifyContent = JustifyContent.FLEX_START
            rvChips.layoutManager = flexLayoutManager

            val chipAdapter = TagChipAdapter(item.tags, item.maxSelect)
            rvChips.adapter = chipAdapter

            // The check stops decorations from piling up when a recycled row is bound again; each
            // chip gets 8dp of spacing on its right and bottom.
            if (rvChips.itemDecorationCount == 0) {
                rvChips.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        outRect.right = getDp(8)
                        outRect.bottom = getDp(8)
                    }
                })
            }
        }
    }

    /**
     * Rounds to the nearest pixel; for example, at density 2.75, 8dp gives 8*2.75+0.5 = 22.5,
     * which truncates to 22px.
     */
    fun getDp(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * 标签Chip适配器
     *
     * @param data 标签数据
     * @param maxSelect 最大可选数量
     */
    inner class TagChipAdapter(data: List<TagItem>, private val maxSelect: Int) :
        BaseQuickAdapter<TagItem, BaseViewHolder>(R.layout.item_tag_chip, data.toMutableList()) {

        override fun convert(holder: BaseViewHolder, item: TagItem) {
            val tvTag = holder.getView<TextView>(R.id.tvTag)
            tvTag.text = item.name
            tvTag.isSelected = item.isSelected

            tvTag.setOnClickListener {
                if (item.isSelected) {
                    item.isSelected = false
                    notifyItemChanged(holder.adapterPosition)
                } else {
                    // The count covers only this category's chips, so the limit applies per
                    // category. Pre-selected tags count too: with maxSelect 3 and 3 already
                    // selected, a fourth tap only shows the toast. A category holding more stored
                    // selections than its limit can still be reduced by deselecting.
                    val count = data.count { it.isSelected }
                    if (count < maxSelect) {
                        item.isSelected = true
                        notifyItemChanged(holder.adapterPosition)
                    } else {
                        ToastHelper.show("最多只能选择${maxSelect}个哦")
                    }
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Ids are collected in category order, then tag order; if nothing is selected, preference_tags
     * becomes an empty string.
     */
    private fun onConfirmClick(view: View) {
        val selectedIds = mutableListOf<String>()
        for (category in categoryList) {
            for (tag in category.tags) {
                if (tag.isSelected) {
                    selectedIds.add(tag.id.toString())
                }
            }
        }

        val preferenceTags = selectedIds.joinToString(",")
        val userInfo = UserManager.userInfo
        userInfo.preference_tags = preferenceTags
        // The value is stored before the requests, and both requests read it back from
        // UserManager.
        UserManager.updateUserInfo(userInfo)

        // The result of this request is ignored, and navigation does not wait for it.
        Request.chooseMinePreference(UserManager.userInfo.preference_tags).request {}
        Request.updateUser(null, null, UserManager.userInfo.gender, null, UserManager.userInfo.preference_tags).request(viewModel) {
            // Users with is_adult 0 are sent to the young-age page with fromType "1"; all others
            // go to the main page, and both routes carry url.
            if (userInfo.is_adult != 0) {
                "/app/MainActivity".withParams("url", url).navigation()
            } else {
                "/app/YoungAgeActivity".withParams("fromType", "1")
                    .withParams("url", url)
                    .navigation()
            }
            // Runs after navigation so this screen leaves the back stack. If the callback never
            // runs, the screen stays open.
            finish()
        }
    }

}
