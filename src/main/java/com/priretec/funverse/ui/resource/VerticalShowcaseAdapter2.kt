package com.priretec.funverse.ui.resource

import android.view.View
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
			// values 600 and 400 gives 200.
			view.layoutParams.height = view.layoutParams.width * get(1) / get(0)
		}
    }
}
