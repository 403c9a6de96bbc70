/*
 * Binds a hot-list robot card, both through the layout's item variable and through direct view
 * setup, and opens the robot screen on click.
 */
package com.priretec.funverse.ui.discover

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadTopImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.ItemHotTopRobotBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.util.TextUtils

class HotTopRobotAdapter : BaseAdapter<AiRobotBean, ItemHotTopRobotBinding>(R.layout.item_hot_top_robot) {

    override fun convert(holder: BaseDataBindingHolder<ItemHotTopRobotBinding>, item: AiRobotBean) {
        val binding = holder.dataBinding ?: return
        binding.item = item
        // The user's own avatar is the placeholder while the robot avatar loads.
        binding.avatarImage.loadTopImage(item.avatar, placeholder = UserManager.getMineAvatar())
        binding.unlockNumText.text = TextUtils.formatNumber(item.unlock_num)
        binding.collectNumText.text = item.collect_num
        binding.commentNumText.text = item.comment_num
        // With a wx_user the nickname and header image are filled; without one, only officialText
        // is set to the official label.
        item.wx_user?.let {
            binding.nickNameText.text = it.wx_nick_name
            binding.headerImage.loadTopImage(it.header_pic, placeholder = R.drawable.ic_robot_tag)
        }?: run{
            binding.officialText.text = "@官方"
        }
        binding.clickView.setSingleClick {
            navigateToRobot(item)
        }
    }
    
    companion object{
        /**
         * Routes to /app/AiRobotActivity with the robot id and type 2; it sits in the companion
         * because it uses no adapter state.
         */
        private fun navigateToRobot(item: AiRobotBean){
            "/app/AiRobotActivity"
                .withParams("id", item.id)
                .withParams("type" , 2)
                .navigation()
        }
    }

}
