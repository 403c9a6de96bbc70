/*
 * Binds each collected robot row, showing its collect count, name, description and avatar. Tapping
 * a row opens AiRobotActivity with the robot's id and type 2. LoadMoreModule supplies the
 * loadMoreModule that CollectActivity uses for paging.
 */
package com.priretec.funverse.ui.collect

import android.view.View
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadTopImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.ItemCollectBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams

class CollectAdapter : BaseAdapter<AiRobotBean, ItemCollectBinding>(R.layout.item_collect), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemCollectBinding>, item: AiRobotBean) {
        holder.dataBinding?.run {
            // Only the row at layout position 0 shows view j.
            j.visibility = if (holder.layoutPosition == 0)  View.VISIBLE else View.GONE
            f.text = item.collect_num
            i.text = item.name
            e.text = item.description
            c.loadTopImage(item.avatar)
            a.setSingleClick { "/app/AiRobotActivity".withParams("id", item.id).withParams("type", 2).navigation() }
        }
    }
}
