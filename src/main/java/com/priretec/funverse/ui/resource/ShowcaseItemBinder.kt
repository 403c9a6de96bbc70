/*
 * Binds a ShowcaseItem by padding and painting its container from the item's optional style, then
 * showing the same item as the only entry of a ShowcaseAdapter placed in the holder's
 * RecyclerView.
 */
package com.priretec.funverse.ui.resource

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.priretec.funverse.base.BaseBindingItemBinder
import com.priretec.funverse.base.loadBgDrawable
import com.priretec.funverse.bean.ShowcaseItem
import com.priretec.funverse.databinding.ItemBinderShowcaseBinding

class ShowcaseItemBinder(var mLifecycleOwner: LifecycleOwner) : BaseBindingItemBinder<ShowcaseItem, ItemBinderShowcaseBinding>() {

	override fun getLayoutId(): Int {
		return R.layout.item_binder_showcase
	}


	@SuppressLint("NotifyDataSetChanged")
	override fun convert(holder: BaseDataBindingHolder<ItemBinderShowcaseBinding>, data: ShowcaseItem) {

		val resourceVo = data
		// Each padding falls back to 0 when the style or that value is absent, and is converted
		// from dp to pixels before use.
		val paddingTop = (resourceVo.moduleItemStyleVo?.paddingTop ?: 0).dpToPx()
		val paddingLeft = (resourceVo.moduleItemStyleVo?.paddingLeft ?: 0).dpToPx()
		val paddingRight = (resourceVo.moduleItemStyleVo?.paddingRight ?: 0).dpToPx()
		val paddingBottom = (resourceVo.moduleItemStyleVo?.paddingBottom ?: 0).dpToPx()

		holder.dataBinding?.container?.apply {
			setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
			loadBgDrawable(resourceVo.moduleItemStyleVo?.bgUrl)
		}

		// A new adapter is built and attached on every bind, so a recycled holder never keeps the
		// previous item's list.
		val adapter = ShowcaseAdapter(mLifecycleOwner)
		holder.dataBinding?.recyclerView?.adapter = adapter
		adapter.setList(mutableListOf(resourceVo))
	}
}
