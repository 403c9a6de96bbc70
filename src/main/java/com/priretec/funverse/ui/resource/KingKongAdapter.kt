/*
 * Adapter for fixed-size icon entries with corner marks. On each bind it clears every mark, places
 * the marks with a ConstraintSet depending on whether the list has more than three items, and
 * drops non-permanent marks whose ids are already stored in DataStoreManager.cornerMarkIdList. It
 * then either rotates several text marks or shows only the first remaining mark. A click records
 * the ids of the non-permanent marks being shown, redraws the item so those marks disappear, and
 * navigates to the item's link.
 */
package com.priretec.funverse.ui.resource

import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.base.IActivityPoint
import com.xy.xframework.extensions.dpToPx
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadAWebp
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.CornerResourceVo
import com.priretec.funverse.bean.ModuleBean
import com.priretec.funverse.databinding.ItemKingKongBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.BusinessManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.view.getCarouselMillisecond
import com.priretec.funverse.view.cornerMarkCarousel

class KingKongAdapter(
    var width: Int,
    var height: Int,
    data: MutableList<ModuleBean>?,
    var lifecycleOwner: LifecycleOwner,
) : BaseAdapter<ModuleBean, ItemKingKongBinding>(R.layout.item_king_kong, data) {
    /**
     * These defaults stay in place unless the lifecycle owner implements IActivityPoint.
     */
    var page: String = "首页"
    var pageCode: String = ""

    init {
        if (lifecycleOwner is IActivityPoint) {
            page = (lifecycleOwner as IActivityPoint).getPageName()
            pageCode = (lifecycleOwner as IActivityPoint).getPageCode()
        }
    }

    /**
     * Clones the container's current constraints, edits them and applies them back. With more than
     * three items the text mark is anchored from the start at width/2 + 3dp and 4dp below the top,
     * and uses a 12dp badge with 7sp text. For example, a width of 240 px at density 3 gives a
     * start margin of 129 px. Otherwise the text mark sits at top-end with a 15dp badge and 9sp
     * text. For ivCornerMark only the END or START constraint is cleared.
     */
    private fun setCornerMarkParams(binding: ItemKingKongBinding, isMoreThree: Boolean) {
        ConstraintSet().run {
            clone(binding.clContainer)
            if (isMoreThree) {
                //多于3个元素时，调整角标的位置和大小
                clear(binding.ivCornerMark.id, ConstraintSet.END)
                clear(binding.tvCornerMark.id, ConstraintSet.END)
                connect(binding.tvCornerMark.id, ConstraintSet.TOP, binding.clContainer.id, ConstraintSet.TOP, 4.dpToPx())
                connect(binding.viewCornerDot.id, ConstraintSet.TOP, binding.clContainer.id, ConstraintSet.TOP, 4.dpToPx())
                connect(binding.tvCornerMark.id, ConstraintSet.START, binding.clContainer.id, ConstraintSet.START, width/2+3.dpToPx())
                applyTo(binding.clContainer)
                binding.tvCornerMark.minWidth = 12.dpToPx()
                binding.tvCornerMark.layoutParams.height = 12.dpToPx()
                binding.tvCornerMark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7f)
            } else {
                clear(binding.ivCornerMark.id, ConstraintSet.START)
                clear(binding.tvCornerMark.id, ConstraintSet.START)
                connect(binding.tvCornerMark.id, ConstraintSet.TOP, binding.clContainer.id, ConstraintSet.TOP)
                connect(binding.tvCornerMark.id, ConstraintSet.END, binding.clContainer.id, ConstraintSet.END)
                connect(binding.viewCornerDot.id, ConstraintSet.TOP, binding.clContainer.id, ConstraintSet.TOP)
                applyTo(binding.clContainer)
                binding.tvCornerMark.layoutParams.height = 15.dpToPx()
                binding.tvCornerMark.minWidth = 15.dpToPx()
                binding.tvCornerMark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            }
        }
    }

    private fun setCornerMarkType(
        binding: ItemKingKongBinding,
        list: List<CornerResourceVo>?
    ) {
        // Only the first entry decides the mark. A null or empty list leaves all marks hidden,
        // because convert has already reset them.
        if (list.isNullOrEmpty()) return
        val cornerType = list[0].type
        when (cornerType) {
            "1" -> {
                binding.viewCornerDot.visibility = View.VISIBLE
            }

            "2" -> {
                binding.tvCornerMark.visibility = View.VISIBLE
                binding.tvCornerMark.text = list[0].mark
            }

            "3" -> {
                // Type "3" is shown only for a positive integer. For example, "0", "-2" or "abc"
                // stay hidden. An unknown type shows nothing.
                binding.tvCornerMark.visibility = if ((list[0].mark?.toIntOrNull() ?: 0) > 0) View.VISIBLE else View.GONE
                binding.tvCornerMark.text = list[0].mark
            }

            "4" -> {
                binding.ivCornerMark.visibility = View.VISIBLE
                binding.ivCornerMark.loadImage(list[0].mark)
            }
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemKingKongBinding>, item: ModuleBean) {
        // Every item takes the size given to the constructor, whatever its content.
        holder.itemView.layoutParams.width = width
        holder.itemView.layoutParams.height = height
        // This depends on the whole list size, not on the position, so all items share one mark
        // layout.
        val isMoreThree = data.size > 3

        holder.dataBinding?.apply {
            ivIcon.loadAWebp(item.imageUrl, -1)
            // All marks are cleared before each bind because holders are recycled.
            tvCornerMark.text = ""
            tvCornerMark.visibility = View.GONE
            ivCornerMark.visibility = View.GONE
            viewCornerDot.visibility = View.GONE
            setCornerMarkParams(this, isMoreThree)
            // A mark is kept when it is not marked "0" (non-permanent) or when its id has not been
            // recorded yet. A missing kkAngleContentVo makes the list null.
            val cornerList = item.kkAngleContentVo?.kkCornerResourceVoList?.filter {
                !(it.permanent == "0" && DataStoreManager.cornerMarkIdList.contains(it.id))
            }?.toMutableList()
            // Marks rotate only when two or more remain and all of them are type "2". For example,
            // one text mark plus one dot shows only the first mark.
            val needCarousel = cornerList != null && cornerList.size > 1 && cornerList.all { it.type == "2" }
            if (needCarousel) {
                tvCornerMark.cornerMarkCarousel(this@KingKongAdapter.lifecycleOwner.lifecycleScope, getCarouselMillisecond(), cornerList)
            } else setCornerMarkType(this, cornerList)
            holder.itemView.setOnClickListener {
                // The stored list is copied, extended and written back as a whole.
                val idList = DataStoreManager.cornerMarkIdList.toMutableList()
                if (!cornerList.isNullOrEmpty()) {
                    // In the rotating case every non-permanent mark id is recorded; otherwise only
                    // the first mark's id is recorded.
                    if (needCarousel) {
                        cornerList.forEach {
                            if (it.id != null && it.permanent == "0" && !idList.contains(it.id)) {
                                idList.add(it.id!!)
                            }
                        }
                    } else {
                        val isPermanent = cornerList[0].permanent == "1"
                        cornerList[0].id?.let { id ->
                            if (!isPermanent && !idList.contains(id)) {
                                idList.add(id)
                            }
                        }
                    }
                    // The list is written and the item refreshed even when no id was added. The
                    // refresh reruns convert, whose filter now drops the recorded marks.
                    DataStoreManager.cornerMarkIdList = idList
                    notifyItemChanged(holder.adapterPosition)
                }
                // Navigation happens whether or not there are marks. If trackFromUrl returns null,
                // nothing navigates.
                BusinessManager.trackFromUrl(item.linkUrl,"5")?.navigation()
            }
        }
    }
}
