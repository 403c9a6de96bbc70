/*
 * Renders each personality dimension as a row containing its own tag list. Selection lives in a
 * single shared set, selectedIds, that spans all rows. The activity pre-fills that set and later
 * reads it through firstEmptyDimension() and selectedTagIds().
 */
package com.priretec.funverse.ui.airobot.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.bean.MinePfreferenceBean
import com.priretec.funverse.databinding.ItemPersonaDimensionBinding
import com.priretec.funverse.databinding.ItemPersonalityTagBinding
import unnamed.ToastHelper

/**
 * 角色的性格维度（/mini/digital-persona-dimensions）：每个维度一行标签，点选/取消；
 * 一个维度最多选 max_counts 个（0 为不限）。选中的标签以描边样式显示。
 */
class PersonaDimensionAdapter :
    BaseAdapter<MinePfreferenceBean, ItemPersonaDimensionBinding>(R.layout.item_persona_dimension) {

    /** 选中的标签 id */
    val selectedIds: MutableSet<Int> = linkedSetOf()

    /**
     * A fresh inner adapter is built on each bind. Its rows read the shared selectedIds, so
     * rebinding loses no selection.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemPersonaDimensionBinding>, item: MinePfreferenceBean) {
        val binding = holder.dataBinding ?: return
        binding.tvName.text = item.name
        // A null max_counts counts as 0, meaning no limit and an empty hint.
        val max = item.max_counts ?: 0
        binding.tvMax.text = if (max > 0) "最多选 $max 个" else ""
        val tags = item.persona_tags.orEmpty().filterNotNull()
        val tagAdapter = object : BaseAdapter<MinePfreferenceBean.Tag, ItemPersonalityTagBinding>(R.layout.item_personality_tag) {
            override fun convert(holder: BaseDataBindingHolder<ItemPersonalityTagBinding>, item: MinePfreferenceBean.Tag) {
                holder.dataBinding?.run {
                    // A tag with a null id is never shown as selected, and clicking it does
                    // nothing.
                    val selected = item.id != null && item.id in selectedIds
                    tvTag.text = item.name
                    tvTagStroke.text = item.name
                    tvTag.visibility = if (selected) View.GONE else View.VISIBLE
                    layoutTagStroke.visibility = if (selected) View.VISIBLE else View.GONE
                }
            }
        }
        tagAdapter.setList(tags)
        tagAdapter.setOnItemClickListener { _, _, position ->
            val tagId = tags[position].id ?: return@setOnItemClickListener
            if (tagId in selectedIds) {
                selectedIds.remove(tagId)
            } else {
                // Only this dimension's tags are counted, so each dimension has its own limit. For
                // example, with a max of 2 and two tags already chosen, a third tap shows the
                // toast. Tapping a chosen tag still removes it.
                val chosen = tags.count { it.id in selectedIds }
                if (max > 0 && chosen >= max) {
                    ToastHelper.show("${item.name}最多选 $max 个")
                    return@setOnItemClickListener
                }
                selectedIds.add(tagId)
            }
            // Only the tapped tag is redrawn; the outer dimension list is not refreshed.
            tagAdapter.notifyItemChanged(position)
        }
        binding.rvTags.adapter = tagAdapter
    }

    /** 第一个一个标签都没选的维度；都选了时为 null */
    fun firstEmptyDimension(): MinePfreferenceBean? = data.firstOrNull { dimension ->
        dimension.persona_tags.orEmpty().none { it?.id in selectedIds }
    }

    /** 选中的标签 id，按接口要求为字符串 */
    fun selectedTagIds(): List<String> = selectedIds.map { it.toString() }
}
