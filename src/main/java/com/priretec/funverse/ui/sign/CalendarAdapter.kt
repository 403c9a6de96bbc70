/*
 * Shows sign-in calendar cells through a ListAdapter, which diffs each submitted DayItem list by
 * date and by equality. Each holder's bind first resets its views and then layers styles for
 * blank, signed, reward-limited and future days. Only today's cell is enabled. A tap calls
 * onDateClick with that date only while today is not yet signed.
 */
package com.priretec.funverse.ui.sign

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.xmxyxl.funverse.R
import com.priretec.funverse.bean.DayItem
import com.priretec.funverse.util.ColorUtil
import java.time.LocalDate

// Adapter
class CalendarAdapter(
    private val onDateClick: (LocalDate) -> Unit
) : ListAdapter<DayItem, CalendarAdapter.DayViewHolder>(DiffCallback) {

    companion object {
        /**
         * Items match when their dates are equal, so a changed DayItem for the same date is
         * rebound in place rather than moved. Contents compare with ==.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<DayItem>() {
            override fun areItemsTheSame(oldItem: DayItem, newItem: DayItem): Boolean {
                return oldItem.date == newItem.date
            }

            override fun areContentsTheSame(oldItem: DayItem, newItem: DayItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Inflates against the parent without attaching, since RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        return DayViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_day, parent, false)
        )
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onDateClick)
    }

    /**
     * Views are looked up once at creation. itemView must be a LinearLayout, or the cast for root
     * throws.
     */
    inner class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvDay: TextView = itemView.findViewById(R.id.tv_day)
        /**
         * Captured before any bind changes the color, so later binds can restore the layout's
         * original day text colors on a recycled holder.
         */
        private val defaultDayColors = tvDay.textColors
        private val ivDouble: ImageView = itemView.findViewById(R.id.iv_double)
        private val ivDay: ImageView = itemView.findViewById(R.id.iv_day)
        private val root: LinearLayout = itemView as LinearLayout
        private val context: Context = itemView.context

        /**
         * 处理日期点击事件
         */
        private fun handleDayClick(
            item: DayItem,
            click: (LocalDate) -> Unit,
            it: View?
        ) {
            // 判断是否为今日且未签到，是则触发签到回调
            if (item.isToday && !item.isSigned) {
                // A null date gives no callback.
                item.date?.let { click(it) }
            }
        }

        fun bind(item: DayItem, click: (LocalDate) -> Unit) {
            // For blank padding cells, everything is hidden and the background and listener are
            // removed, so a recycled cell keeps nothing from a dated day.
            if (item.date == null) {
                tvDay.text = ""
                ivDouble.visibility = View.GONE
                ivDay.visibility = View.GONE
                tvDay.visibility = View.GONE
                root.isEnabled = false  // 禁用点击
                root.setBackgroundResource(0)
                root.setOnClickListener(null)
            } else {

                // Resets to the plain dated look before layering states, because the holder may
                // still carry icons, text and colors from another day.
                ivDouble.visibility = View.GONE
                ivDay.visibility = View.GONE
                tvDay.visibility = View.VISIBLE
                tvDay.text = item.date.dayOfMonth.toString()
                tvDay.setTextColor(defaultDayColors)

                root.setBackgroundResource(R.drawable.dashed_rect_dash)


                // Signed today shows a check icon and the text 今日 on one background. A signed past
                // day shows a check and its day number on another background.
                if (item.isSigned) {
                    ivDay.visibility = View.VISIBLE
                    tvDay.visibility = View.VISIBLE
                    if (item.isToday) {
                        root.setBackgroundResource(R.drawable.dashed_rect_ffe500)
                        ivDay.setImageDrawable(
                            context.getDrawable(
                                R.drawable.ic_check_white
                            )
                        )
                        tvDay.setTextColor(Color.WHITE)
                        tvDay.text = "今日"
                    } else {
                        root.setBackgroundResource(R.drawable.dashed_rect_fff9c7)
                        ivDay.setImageDrawable(
                            context.getDrawable(
                                R.drawable.ic_check_yellow
                            )
                        )
                        tvDay.setTextColor(ColorUtil.parseColor("#FFCB0E"))
                    }

                    // On a reward-limited signed day, a coin replaces the check and the text
                    // becomes a plus sign followed by the reward's default_value.
                    if (item.isLimit) {
                        ivDay.setImageDrawable(context.getDrawable(R.drawable.coin))
                        ivDay.visibility = View.VISIBLE
                        tvDay.text = "+${item.isReward?.default_value}"
                        tvDay.setTextColor(ColorUtil.parseColor("#50545F"))
                        tvDay.visibility = View.VISIBLE
                    }

                    // The isEnabled assignment at the end of bind overrides this, and that
                    // assignment depends only on isToday.
                    root.isEnabled = false

                }

                // Runs after the signed block, so a day flagged as both signed and future ends
                // with the future styling.
                if (item.isFuture) {
                    root.setBackgroundResource(R.drawable.dashed_rect_full)
                    ivDay.visibility = View.GONE
                    tvDay.visibility = View.VISIBLE
                    if (item.isLimit) {
                        ivDay.setImageDrawable(context.getDrawable(R.drawable.coin))
                        ivDay.visibility = View.VISIBLE
                        tvDay.text = "+${item.isReward?.default_value}"
                        tvDay.setTextColor(ColorUtil.parseColor("#50545F"))
                        tvDay.visibility = View.VISIBLE
                    }

                    // Both reward values are asserted non-null, so a reward missing either one
                    // throws. When reward_value divided by default_value is at least 2, for
                    // example 20 and 10 giving 2, the coin and the double badge replace the day
                    // text.
                    item.isReward?.let { reward ->
                        if (reward.reward_value!! / reward.default_value!! >= 2) {
                            root.setBackgroundResource(R.drawable.dashed_rect_full)
                            ivDay.setImageDrawable(context.getDrawable(R.drawable.coin))
                            ivDay.visibility = View.VISIBLE
                            tvDay.visibility = View.GONE
                            ivDouble.visibility = View.VISIBLE
                        }
                    }
                }
                // Signed today stays enabled, but handleDayClick ignores it. An unsigned today
                // triggers the callback, while other days are disabled.
                root.isEnabled = item.isToday
                root.setOnClickListener { view -> handleDayClick(item, click, view) }
            }
        }
    }
}
