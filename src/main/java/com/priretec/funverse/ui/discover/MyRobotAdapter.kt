/*
 * Lists the user's robots followed by one extra add entry, which has a second view type and its
 * own layout. Item count, view type, holder creation and binding are overridden so the add entry
 * never reaches convert, since it has no data item. currentPosition marks the selected entry, a
 * robot or the add slot, and is compared with each holder's layoutPosition while binding. convert
 * compares the previously bound item with the new one and redoes only the parts that changed.
 */
package com.priretec.funverse.ui.discover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadTopImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.ItemMyRobotAddBinding
import com.priretec.funverse.databinding.ItemMyRobotBinding
import com.priretec.funverse.ui.airobot.adapter.AiRobotTagAdapter

class MyRobotAdapter : BaseAdapter<AiRobotBean, ViewDataBinding>(R.layout.item_my_robot) {

    /**
     * Index of the selected entry; equals data.size when the add entry is selected. It is read
     * only while binding, so views reflect a change only once rebound.
     */
    var currentPosition: Int = 0
    var onAddClick: (()-> Unit)? = null

    companion object{
        const val TYPE_NORMAL = 0
        const val TYPE_ADD = 1
    }

    // one extra trailing item for the "add" entry
    override fun getItemCount(): Int {
        return data.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With three robots the count is 4, and position 3 == data.size is the add entry.
        return if(position == data.size){
            TYPE_ADD
        }else{
            TYPE_NORMAL
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseDataBindingHolder<ViewDataBinding> {
        if(viewType == TYPE_ADD){
            val binding = DataBindingUtil.inflate<ItemMyRobotAddBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_my_robot_add,
                parent,
                false
            )
            // The add layout is inflated here because the base layout, item_my_robot, serves only
            // normal items.
            return BaseDataBindingHolder(binding.root)
        }else{
            return super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        position: Int
    ) {
        if(holder.itemViewType == TYPE_ADD){
            holder.itemView.setOnClickListener {
                onAddClick?.invoke()
            }
            val binding = holder.dataBinding as? ItemMyRobotAddBinding
            val isSelected = holder.layoutPosition == currentPosition
            binding?.indicator?.visibility = if (isSelected) View.VISIBLE else View.GONE
            // Returning here keeps the add entry out of super, since position data.size has no
            // item in data.
            return
        }else{
            super.onBindViewHolder(holder, position)
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: AiRobotBean
    ) {
        if(holder.itemViewType == TYPE_NORMAL){
            val binding = holder.dataBinding as? ItemMyRobotBinding ?: return
            // The item bound to this view before; null on a fresh holder, so the first bind loads
            // every part.
            val currentItem = binding.item
            binding.item = item
            val isSelected = holder.layoutPosition == currentPosition
            if(binding.selectedIndicator.visibility != if (isSelected) View.VISIBLE else View.GONE){
                binding.selectedIndicator.visibility = if (isSelected) View.VISIBLE else View.GONE
            }
            if(currentItem?.avatar != item.avatar){
                binding.avatarImage.loadTopImage(item.avatar)
            }
            if(currentItem?.sex != item.sex){
                // sex 1 picks ic_sex_tag1; any other value picks ic_sex_tag2.
                if(item.sex == 1){
                    binding.sexImage.setImageResource(R.drawable.ic_sex_tag1)
                }else{
                    binding.sexImage.setImageResource(R.drawable.ic_sex_tag2)
                }
            }
            // Tags are compared with equals; when they are unchanged, the whole tag row setup is
            // skipped, including the padding, limit and text size settings below.
            if(currentItem?.tags != item.tags){
                if(item.tags.isNullOrEmpty()){
                    binding.tagList.visibility = View.GONE
                }else{
                    binding.tagList.visibility = View.VISIBLE
                    var adapter = binding.tagList.adapter as? AiRobotTagAdapter
                    if(adapter == null){
                        adapter = AiRobotTagAdapter()
                        binding.tagList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        binding.tagList.adapter = adapter
                    }
                    adapter.horizontalPadding = 4.dpToPx()
                    adapter.autoLimit = true
                    adapter.textSize = 9F
                    // Re-enables layout passes on the tag list before the new list is set.
                    binding.tagList.suppressLayout(false)
                    adapter.setList(item.tags)
                    adapter.adjustToWidth(binding.tagList)
                }
            }
        }
    }

}
