/*
 * Shows a row of cosplay backgrounds with one selected entry, outlined in the theme colour, and
 * reports taps to the caller. The selection index lives in the adapter: both setSelectedPosition
 * and a tap update it and rebind the old and new rows. Locked entries keep a blurred avatar and
 * show a lock or selection tag.
 */
package com.priretec.funverse.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.loadBlur
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiRobotCosplayBean
import com.priretec.funverse.databinding.ItemChatBgRvBinding
import com.priretec.funverse.util.ColorUtil

class ChatBgAdapter(
    private val onItemClick: (AiRobotCosplayBean) -> Unit,
) : RecyclerView.Adapter<ChatBgAdapter.RvViewHolder>() {
    companion object {
        private const val COLOR_THEME = "#FFE500"
    }

    val list = mutableListOf<AiRobotCosplayBean>()
    /**
     * Starts at 0, so the first entry is outlined before any choice is made.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RvViewHolder {
        val binding = ItemChatBgRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RvViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RvViewHolder,
        position: Int,
    ) {
        holder.run {
            // A position past the end of the list binds nothing.
            val item = list.getOrNull(position) ?: return
            bind(item, position == selectedPosition)
        }
    }

    override fun getItemCount(): Int { return list.size }

    fun setList(newList: List<AiRobotCosplayBean>) {
        list.clear()
        list += newList
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        // Out-of-range indices, including any call on an empty list, are ignored and leave the
        // selection unchanged.
        if (position < 0 || position >= list.size) return
        val lastChecked = selectedPosition
        selectedPosition = position
        notifyItemChanged(lastChecked)
        notifyItemChanged(position)
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    inner class RvViewHolder(private val binding: ItemChatBgRvBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AiRobotCosplayBean, isSelected: Boolean) {
            // Only an is_unlocked value of 1 counts as unlocked; any other value shows a tag.
            val isUnlock = item.is_unlocked == 1
            binding.run {
                ivFirst.loadBlur(item.avatar)
                // Cleared first because holders are recycled, so an unlocked cell never keeps a
                // previous item's tag.
                ivTag.setImageDrawable(null)
                if (isUnlock) {
                    ivFirst.loadImage(item.avatar)
                } else {
                    if (isSelected)
                        binding.ivTag.setImageResource(R.drawable.ic_cosplay_select)
                    else
                        binding.ivTag.setImageResource(R.drawable.ic_lock_tag)
                }
                if (isSelected) {
                    binding.clRoot.setStrokeColor(ColorUtil.parseColor(COLOR_THEME))
                    binding.clRoot.setStrokeWidth(1f)
                } else {
                    binding.clRoot.setStrokeColor(0)
                    binding.clRoot.setStrokeWidth(0f)
                }
                clRoot.setSingleClick {
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setSingleClick
                    // The old index is held in it before reassignment. For example, with 0
                    // selected, tapping row 3 refreshes rows 0 and 3 and then calls onItemClick.
                    selectedPosition.let {
                        selectedPosition = position
                        notifyItemChanged(it)
                        notifyItemChanged(selectedPosition)
                    }
                    onItemClick(item)
                }
            }
        }
    }
}
