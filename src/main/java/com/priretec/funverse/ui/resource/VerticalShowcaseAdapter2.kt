package com.priretec.funverse.ui.resource

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.xmxyxl.funverse.R
import com.priretec.funverse.databinding.ItemShowcaseVerticalBinding
import com.priretec.funverse.ext.decodeArray

class VerticalShowcaseAdapter2(val mLifecycleOwner: LifecycleOwner) : ShowcaseAdapter2<ItemShowcaseVerticalBinding>(
    R.layout.item_showcase_vertical
) {

    override fun setLayoutWH(view: View, imageUrl: String?) {
        // Posted to the view's queue, so the height is set after the current bind returns.
        view.post {
            setImageHeightByRatio(imageUrl, view)
        }
    }

    private fun setImageHeightByRatio(imageUrl: String?, view: View) {
		imageUrl?.decodeArray()?.apply {
			// Height keeps the ratio of the second decoded value to the first, e.g. width 300 with
			// values 600 and 400 gives 200. clRoot is match_parent (layoutParams.width is -1), so its
			// laid-out width is used; without a width or a configured size it wraps its content.
			val width = view.width
			view.layoutParams.height = if (width > 0 && get(0) > 0 && get(1) > 0) width * get(1) / get(0) else ViewGroup.LayoutParams.WRAP_CONTENT
			view.requestLayout()
		}
    }
}
