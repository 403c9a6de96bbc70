/*
 * Shows AiRobotBean roles as a grid of cards with a name and an avatar, and tracks one selected
 * role by id. Clicking a card makes it the selection and redraws every row so only the matching
 * card gets a yellow outline. It then reports the item to onItemClick. setNewData replaces the
 * list, addData appends to it, and data exposes the live backing list.
 */
package com.priretec.funverse.ui.device.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import android.graphics.drawable.GradientDrawable
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.util.ColorUtil

class SelectRoleAdapter(private val dataList: MutableList<AiRobotBean> = mutableListOf(), private val onItemClick : (AiRobotBean) -> Unit)
    : RecyclerView.Adapter<SelectRoleAdapter.ViewHolder>() {

    /**
     * Rows compare by id, so a role from a freshly loaded list still shows as selected; setting
     * this does not redraw rows.
     */
    var selectedRole: AiRobotBean? = null
        set(value) { field = value }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.tvName.text = item.name

        holder.ivAvatar.loadImage(item.avatar, placeholder = UserManager.getMineAvatar())

        if (item.id == selectedRole?.id) {
            // 选中态描边画在卡片前景上（布局里的卡片是普通容器，不是 MaterialCardView）
            holder.cardView.foreground = GradientDrawable().apply {
                setStroke(2.dpToPx(holder.itemView.context), ColorUtil.parseColor("#FFE500"))
                setColor(Color.TRANSPARENT)
            }
        } else {
            // Clearing is needed because a recycled holder may still carry the outline from an
            // earlier row.
            holder.cardView.foreground = null
        }

        holder.root.setOnClickListener {
            selectedRole = item
            // A full refresh is needed so the previously outlined card loses its stroke.
            notifyDataSetChanged()
            onItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_mine_role_grid, parent, false)
        return ViewHolder(view)
    }
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvName)
        val ivAvatar: ImageView = view.findViewById(R.id.ivAvatar)
        val cardView: View = view.findViewById(R.id.cardView)
        val root: View = view
    }

    fun setNewData(newData: List<AiRobotBean>) {
        dataList.clear()
        dataList.addAll(newData)
        notifyDataSetChanged()
    }

    fun addData(newData: List<AiRobotBean>) {
        val startPosition = dataList.size
        dataList.addAll(newData)
        // Only the new tail is announced; for example, 10 existing plus 5 new notifies positions
        // 10 to 14.
        notifyItemRangeInserted(startPosition, newData.size)
    }

    /**
     * Returns the backing list itself, so it reflects later setNewData and addData calls.
     */
    val data: List<AiRobotBean>
        get() = dataList
}
