/*
 * Shows search tag strings as chips. While isDeleteMode is true, each chip shows its delete icon
 * and gets wider right padding. The flag is read only when an item is bound, so visible chips
 * change only after they are bound again.
 */
package com.priretec.funverse.ui.discover

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.MyApplication
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.databinding.ItemSearchTagBinding

class SearchTagAdapter : BaseAdapter<String, ItemSearchTagBinding>(R.layout.item_search_tag) {

    var isDeleteMode = false
    var onDeleteClick: ((Int) -> Unit)? = null

    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchTagBinding>, item: String
    ) {
        holder.dataBinding?.run {
            tvTag.text = item
            if (isDeleteMode) {
                ivDelete.visibility = View.VISIBLE
                // Right padding grows from 12 to 36 dp, adding 24 dp on the side where the delete
                // icon is visible.
                tvTag.setPadding(getDp(12), 0, getDp(36), 0)
            } else {
                ivDelete.visibility = View.GONE
                tvTag.setPadding(getDp(12), 0, getDp(12), 0)
            }
        }
    }

    /**
     * Converts dp to pixels with the app-wide density and rounds to the nearest pixel by adding
     * 0.5 before truncating. At density 2.75, 12 dp gives 33.5, which becomes 33 px.
     */
    private fun getDp(dp: Int): Int =
        (dp * MyApplication.instance.resources.displayMetrics.density + 0.5f).toInt()

}
