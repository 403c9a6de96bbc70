/*
 * Binds grid cells for a robot's generated images and tracks one selected image id. A full bind
 * chooses what the cell shows: the 2D image when its URL is present, otherwise the same
 * placeholder drawable for task status 0 or 2 or a create-more item. A payload bind refreshes only
 * the selection marker, so the selection can change without reloading images.
 */
package com.priretec.funverse.ui.airobot.adapter

import androidx.core.view.isVisible

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadTopImage
import com.priretec.funverse.bean.RobotImgBean
import com.priretec.funverse.databinding.ItemRobotImageBinding
import com.priretec.funverse.ext.isNull

/**
 * AI 机器人生成的图片集适配器
 */
class RobotImageAdapter : BaseAdapter<RobotImgBean, ItemRobotImageBinding>(R.layout.item_robot_image) {

    /**
     * A null selectId matches no item, because both convert methods require it to be non-null.
     */
    var selectId: Long? = null

    /**
     * Payload updates only recompute b's visibility from selectId and leave every other view as it
     * was.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemRobotImageBinding>,
        item: RobotImgBean,
        payloads: List<Any>,
    ) {
        holder.dataBinding?.apply {
            b.isVisible = item.id == selectId && selectId != null
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemRobotImageBinding>, item: RobotImgBean) {
        holder.dataBinding?.apply {
            // f is shown only on the item at layout position 0.
            f.isVisible = holder.layoutPosition == 0
            b.isVisible = item.id == selectId && selectId != null
            c.isVisible = false
            // A present 2D URL wins over task status and createMore, and returning early skips
            // every later check.
            if (!item.image_2d_url.isNull()){
                c.isVisible = true
                c.loadTopImage(item.image_2d_url)
                return@apply
            }
            // 状态为0的元素，设置特定图片
            if (item.ai_image_task?.status == 0) {
                d.setImageResource(R.drawable.create_more)
                return@apply
            }

            // 状态为2的元素，设置特定图片
            if (item.ai_image_task?.status == 2) {
                d.setImageResource(R.drawable.create_more)
                return@apply
            }

            // createMore 项显示“生成更多”图片
            if (item.createMore) {
                d.setImageResource(R.drawable.create_more)
                return@apply
            }
        }
    }
}
