/*
 * Binds one recommended club post row, showing the poster's name, the post text and a follow
 * button. The button is drawn from the bean's isFollowed flag, and each click flips that flag on
 * the bean and redraws the button.
 */
package com.priretec.funverse.ui.club.adapter

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.fendavex.EasyTextView
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.bean.ClubPostBean
import com.priretec.funverse.util.ColorUtil

class ClubRecommendBinder : QuickItemBinder<ClubPostBean>() {

    override fun convert(holder: BaseViewHolder, data: ClubPostBean) {
        holder.setText(R.id.tvName, data.userName)
        holder.setText(R.id.tvContent, data.content)

        val view = holder.getView<EasyTextView>(R.id.tvFollow)
        updateFollowState(view, data.isFollowed)

        // The flag is changed on the bean itself, so when the row is rebound for this item it
        // shows the toggled state.
        view.setSingleClick{
            data.isFollowed = !data.isFollowed
            updateFollowState(view, data.isFollowed)
        }
    }

    /**
     * Both branches set the text, text colour and stroke colour, so a recycled view never keeps
     * the other state's look.
     */
    private fun updateFollowState(textView: EasyTextView, isFollowed: Boolean) {
        textView.isSelected = isFollowed
        if (isFollowed) {
            textView.setText("已关注")
            textView.setTextColor(ColorUtil.parseColor("#FFE500"))
            textView.setStrokeColor(ColorUtil.parseColor("#FFE500"))
        } else {
            textView.setText("关注")
            textView.setTextColor(ColorUtil.parseColor("#747678"))
            textView.setStrokeColor(ColorUtil.parseColor("#747678"))
        }
    }

    override fun getLayoutId(): Int = R.layout.item_club_recommend
}
