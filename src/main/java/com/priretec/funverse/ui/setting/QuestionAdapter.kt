/*
 * Binds each ArticleBean to an expandable row showing the title in c, the HTML content in b and an
 * arrow in a, with d as the toggle. The expand flag lives on the bean itself, so a row's open or
 * closed state is restored whenever it is rebound. Tapping flips the flag and rebinds just that
 * row.
 */
package com.priretec.funverse.ui.setting

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.setHtmlText
import com.priretec.funverse.bean.ArticleBean
import com.priretec.funverse.databinding.ItemQuestionBinding

class QuestionAdapter : BaseAdapter<ArticleBean, ItemQuestionBinding>(
    R.layout.item_question
) {
    override fun convert(holder: BaseDataBindingHolder<ItemQuestionBinding>, item: ArticleBean) {
        holder.dataBinding?.apply {
            c.text = item.title
            b.setHtmlText(item.content)

            // Collapsed rows hide the content and clip the title to one line; expanded rows show
            // both in full.
            if (item.expand) {
                a.setImageResource(R.drawable.question_arrow1)
                b.visibility = View.VISIBLE
                c.isSingleLine = false
            } else {
                a.setImageResource(R.drawable.question_arrow2)
                b.visibility = View.GONE
                c.isSingleLine = true
            }

            d.setSingleClick {
                item.expand = !item.expand
                // holder.layoutPosition is read when the row is tapped, not when it was bound.
                notifyItemChanged(holder.layoutPosition)
            }
        }
    }
}
