/*
 * Binds a list of recharge options into item_diamond_recharge rows, showing each option's count
 * and price and marking selected items with a different background. The constructor defaults give
 * the diamond styling and can be overridden with another icon, count color, selected background
 * and price label. Selection lives in each item's isSelected flag, and the adapter never changes
 * it. A caller handling onClick must update the items and notify the adapter for the highlight to
 * move.
 */
package com.priretec.funverse.ui.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.xmxyxl.funverse.R

class RechargeAdapter(
    private val list: List<RechargeItem>,
    private val selectedBgResId: Int = R.drawable.shape_diamond_recharge_selected,
    private val ivTagResId: Int = R.drawable.diamond,
    private val tvCountColor: Int = "#3399FF".toColorInt(),
    private val priceTag: String = "元",
    private val onClick: (Int) -> Unit,
) : RecyclerView.Adapter<RechargeAdapter.VH>() {

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val root: View = view.findViewById(R.id.clRoot)
        val tvCount: TextView = view.findViewById(R.id.tvCount)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val tvPriceTag: TextView = view.findViewById(R.id.tvPriceTag)
        val ivTag: ImageView = view.findViewById(R.id.ivTag)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_diamond_recharge, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = list[position]

        holder.tvCount.text = item.count.toString()
        holder.tvPrice.text = item.price
        holder.tvPriceTag.text = priceTag

        // 数字颜色
        holder.tvCount.setTextColor(tvCountColor)

        holder.ivTag.setImageResource(ivTagResId)

        // 选中背景
        if (item.isSelected) {
            // Both branches set a background because a recycled row would otherwise keep the
            // previous item's highlight.
            holder.root.setBackgroundResource(selectedBgResId)
        } else {
            holder.root.setBackgroundResource(R.drawable.shape_diamond_recharge_normal)
        }

        // Reports the position bound here to onClick, as an index into list.
        holder.itemView.setOnClickListener {
            onClick.invoke(position)
        }
    }

    override fun getItemCount(): Int = list.size
}
