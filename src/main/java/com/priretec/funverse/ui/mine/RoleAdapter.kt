/*
 * Binds AiRobotBean entries into a grid of role cards through BaseQuickAdapter, which inflates
 * item_mine_role_grid and calls convert for each item. convert fills in the name and counters,
 * loads the avatar with a placeholder, and makes the card open the AiRobotActivity route with the
 * robot's id, id_number and an ownership type.
 */
package com.priretec.funverse.ui.mine

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.UserManager

class RoleAdapter(data: MutableList<AiRobotBean>) :
    BaseQuickAdapter<AiRobotBean, BaseViewHolder>(R.layout.item_mine_role_grid, data) {

    override fun convert(holder: BaseViewHolder, item: AiRobotBean) {
        holder.setText(R.id.tvName, item.name)
        // unlock_num is turned into text with toString before setText, unlike the other counters.
        holder.setText(R.id.tvMetaNum, item.unlock_num.toString())
        holder.setText(R.id.tvCollectNum, item.collect_num)
        holder.setText(R.id.tvMsgNum, item.comment_num)

        holder.getView<ImageView>(R.id.ivAvatar).loadImage(
            item.avatar, placeholder = R.drawable.test
        )
        // Ownership compares the string form of user_id with UserManager.userId, so both must
        // write the id the same way; a user_id of 42 matches only the string "42".
        holder.getView<View>(R.id.cardView).setSingleClick {
            // 1 when the robot belongs to the current user, else 2
            val type = if (item.user_id.toString() == UserManager.userId) 1 else 2
            "/app/AiRobotActivity".withParams("id",item.id)
                .withParams("id_number".toString(),item.id_number)
                .withParams("type",type)
                .navigation()
        }

    }
}
