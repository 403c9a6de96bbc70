/*
 * Binds each DeviceTypeBean to an item_device_type row by writing its name into tvName; nothing
 * else about the item is shown.
 */
package com.priretec.funverse.ui.device.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.bean.DeviceTypeBean
import com.priretec.funverse.databinding.ItemDeviceTypeBinding

class DeviceTypeAdapter : BaseQuickAdapter<DeviceTypeBean, BaseDataBindingHolder<ItemDeviceTypeBinding>>(R.layout.item_device_type){

    override fun convert(holder: BaseDataBindingHolder<ItemDeviceTypeBinding>, item: DeviceTypeBean) {
        // dataBinding can be null, in which case the row is left untouched.
        holder.dataBinding?.run {
            tvName.text = item.name
        }
    }
}
