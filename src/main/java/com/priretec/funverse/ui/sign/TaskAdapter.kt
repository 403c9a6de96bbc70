/*
 * Renders tasks as RecyclerView rows and reports taps on each row's action label. ListAdapter
 * diffs each submitted list with DiffCallback, which matches rows by id and then compares them
 * with equals. onBindViewHolder passes each item and the constructor callback to
 * DayViewHolder.bind, which fills the row and routes action taps back to that callback.
 */
package com.priretec.funverse.ui.sign

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.xmxyxl.funverse.R
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.TaskBean

class TaskAdapter(private val onActionClick: (data: TaskBean) -> Unit) : ListAdapter<TaskBean, TaskAdapter.DayViewHolder>(DiffCallback) {

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<TaskBean>() {

            /**
             * 判断是否是同一个item
             */
            override fun areItemsTheSame(oldItem: TaskBean, newItem: TaskBean): Boolean {
                // Rows with the same id count as one item, so an edited task is redrawn in place
                // rather than removed and reinserted.
                return oldItem.id == newItem.id
            }

            /**
             * 判断两个对象是否有变化
             */
            override fun areContentsTheSame(oldItem: TaskBean, newItem: TaskBean): Boolean {
                // Uses TaskBean's equals; any difference it reports makes the row rebind.
                return oldItem == newItem
            }
        }
    }

    inner class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvTitle: TextView = view.findViewById(R.id.tv_task_title)
        private val tvAction: TextView = view.findViewById(R.id.tv_task_action)
        private val tvCoinNum: TextView = view.findViewById(R.id.tv_task_coin_num)
        private val ivAvatar: ImageView = view.findViewById(R.id.iv_task_left)
        /**
         * The cast needs item_task's root view to be a ConstraintLayout, or creating a holder
         * throws.
         */
        private val root = view as ConstraintLayout
        private val context: Context = view.context

        fun bind(item: TaskBean, click: (data: TaskBean) -> Unit) {
            tvTitle.text = item.title
            // A reward_value of 50 shows as "+50".
            tvCoinNum.text = "+${item.reward_value}"
            ivAvatar.loadImage(item.image_url, placeholder = R.drawable.ic_task_default)
            // Status 0 shows the to-do label, 1 the claim label and 2 the done label; any other
            // value leaves the label's text untouched.
            item.completed_status.let { status ->
                when (status) {
                    0 -> {
                        tvAction.text = "去完成"
                    }
                    1 -> {
                        tvAction.text = "点击领取"
                    }
                    2 -> {
                        tvAction.text = "已完成"
                    }
                }
            }

            // Set again on every bind so the listener captures the item this recycled holder now
            // shows; it fires whatever the status is.
            tvAction.setOnClickListener { click(item)  }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_task, parent, false)
        return DayViewHolder(view)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onActionClick)
    }
}
