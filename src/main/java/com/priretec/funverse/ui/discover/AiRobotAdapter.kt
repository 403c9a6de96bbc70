/*
 * Binds one robot card: name, formatted unlock count, author handle, avatar, digital icon and a
 * horizontal tag row. Each card's tag row keeps its own AiRobotTagAdapter, created on the first
 * bind that has tags and reused afterwards.
 */
package com.priretec.funverse.ui.discover

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.base.loadTopImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.ItemAiRobotBinding
import com.priretec.funverse.ui.airobot.adapter.AiRobotTagAdapter
import com.priretec.funverse.util.TextUtils

class AiRobotAdapter : BaseAdapter<AiRobotBean, ItemAiRobotBinding>(R.layout.item_ai_robot) {

    override fun convert(holder: BaseDataBindingHolder<ItemAiRobotBinding>, item: AiRobotBean) {
        val binding = holder.dataBinding ?: return
        binding.nameText.text = item.name
        binding.unlockNumText.text = TextUtils.formatNumber(item.unlock_num)
        
        // Robots without a wx_user get the official-role label instead of a nickname.
        item.wx_user?.let {
            binding.authorText.text = "@${it.wx_nick_name}"
        } ?: run{
            binding.authorText.text = "@官方角色"
        }

        binding.avatarImage.loadTopImage(item.avatar, item.avatar_thumb, placeholder = R.drawable.bg_item_default)
        binding.digitalIconImage.loadImage(item.digital_icon?.image_url)
        
        // Null or empty tags hide the row; an adapter already attached stays for a later bind.
        if(item.tags.isNullOrEmpty()){
            binding.tagList.visibility = View.GONE
        }else{
            binding.tagList.visibility = View.VISIBLE
            // Recycled rows already carry an adapter, so the layout manager and setup run once per
            // row view; later binds only replace the list and call adjustToWidth.
            var adapter = binding.tagList.adapter as? AiRobotTagAdapter
            if(adapter == null){
                adapter = AiRobotTagAdapter().apply {
                    horizontalPadding = 4.dpToPx()
                    autoLimit = true
                }
                binding.tagList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.tagList.adapter = adapter
                binding.tagList.isNestedScrollingEnabled = false
                binding.tagList.setHasFixedSize(true)
            }
            adapter.setList(item.tags)
            adapter.adjustToWidth(binding.tagList)
        }
    }

}
