package com.priretec.funverse.ui.device.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.DeviceDetailBean
import com.priretec.funverse.databinding.ItemDeviceBindBinding
import com.priretec.funverse.manager.UserManager

/**
 * Lists bound devices with a name (a fixed fallback when null) and an image. Row taps and remove
 * taps go to the optional onItemClick and onRemoveClick callbacks together with the row's
 * position.
 */
class DeviceListAdapter : BaseQuickAdapter<DeviceDetailBean, BaseDataBindingHolder<ItemDeviceBindBinding>>(R.layout.item_device_bind) {

    var onItemClick: ((DeviceDetailBean, Int) -> Unit)? = null
    var onRemoveClick: ((DeviceDetailBean, Int) -> Unit)? = null

    override fun convert(holder: BaseDataBindingHolder<ItemDeviceBindBinding>, item: DeviceDetailBean) {
        val binding = holder.dataBinding ?: return
        binding.tvName.text = item.name ?: "未知设备"
        
        // Use the user's avatar as fallback
        binding.ivAvatar.loadImage(item.image_url, placeholder = UserManager.getMineAvatar())
        
        holder.getView<View>(R.id.tvRemove).setOnClickListener {
            // The position is read at tap time, not at bind time, so it reflects the row's current
            // place after inserts or removals. The item stays the object bound here.
            val position = holder.layoutPosition
            onRemoveClick?.invoke(item, position)
        }

        holder.getView<View>(R.id.clRoot).setOnClickListener {
            val position = holder.layoutPosition
            onItemClick?.invoke(item, position)
        }
    }
}
