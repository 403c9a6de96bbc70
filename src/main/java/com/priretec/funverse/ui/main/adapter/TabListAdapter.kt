/*
 * Binds each MainTabBean to a tab item and marks the one whose position equals selector. Taps on
 * any other tab post its tabName on the "mainTabChange" event. Stable ids come from the hash of
 * the bean's id.
 */
package com.priretec.funverse.ui.main.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.bean.MainTabBean
import com.priretec.funverse.databinding.ItemMainTabBinding

class TabListAdapter(var activity: AppCompatActivity, list: MutableList<MainTabBean>) :
    BaseAdapter<MainTabBean, ItemMainTabBinding>(R.layout.item_main_tab, list) {
    var isDarkTheme = false
    var selector: Int = 0

    init {
        setHasStableIds(true) // 设置ID稳定
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemMainTabBinding>,
        item: MainTabBean
    ) {
        holder.dataBinding?.let { binding ->
            val isSelector = holder.layoutPosition == selector
            binding.b.setTheme(isDarkTheme)
            // A prominentSwitch of 1 shows c and hides b, and any other value does the reverse.
            // INVISIBLE keeps the hidden view's layout space.
            if (item.prominentSwitch == 1) {
                binding.c.loadImage(isSelector, item)
                binding.c.visibility = View.VISIBLE
                binding.b.visibility = View.INVISIBLE
            } else {
                binding.b.loadImage(isSelector, item)
                binding.b.visibility = View.VISIBLE
                binding.c.visibility = View.INVISIBLE
            }
            binding.a.setCornerData(item.kkAngleContentVo)

            holder.itemView.setOnClickListener {
                binding.a.clickCornerMark()
                // Tapping the tab that is already selected still calls clickCornerMark but posts
                // no event.
                if (selector != holder.layoutPosition) {
                    LiveEventBus.get<String>("mainTabChange").post(item.tabName)
                }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return try {
            // For example, an id hashing to 5 gives 1073741828 and a null id gives 1073741823. An
            // out-of-range position throws and falls back to 2147483647 plus the position.
            1073741823L + (data[position].id?.hashCode() ?: 0)
        } catch (e: Exception) {
            2147483647L + position
        }
    }
}
