package com.priretec.funverse.ui.device.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.clj.fastble.data.BleDevice
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.databinding.ItemBleDeviceBinding

class BleDeviceAdapter : BaseAdapter<BleDevice, ItemBleDeviceBinding>(R.layout.item_ble_device) {
    override fun convert(holder: BaseDataBindingHolder<ItemBleDeviceBinding>, item: BleDevice) {
        val binding = holder.dataBinding ?: return
        // Label is the name followed by the MAC in parentheses and a dash, e.g. "A-(B)".
        binding.tvName.text = item.name+"-(${item.mac})"
    }
}
