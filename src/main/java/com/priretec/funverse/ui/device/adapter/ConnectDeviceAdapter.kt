package com.priretec.funverse.ui.device.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.DeviceBean
import com.priretec.funverse.databinding.ItemConnectDeviceBinding
import com.priretec.funverse.manager.BLEManager

/**
 * Binds each device row with its name, its image (with a bundled icon as placeholder) and a status
 * label. Only the row whose id matches BLEManager's current device, while BLEManager reports a
 * connection, gets the highlighted style.
 */
class ConnectDeviceAdapter : BaseAdapter<DeviceBean, ItemConnectDeviceBinding>(R.layout.item_connect_device) {
    override fun convert(holder: BaseDataBindingHolder<ItemConnectDeviceBinding>, item: DeviceBean) {
        val binding = holder.dataBinding ?: return
        binding.tvName.text = item.name
        binding.ivIcon.loadImage(item.image_url, placeholder = R.drawable.device_icon)
        // The neutral background and white text are set on every bind so a recycled row that was
        // highlighted before does not keep that style. The connected branch then overrides them.
        binding.tvStatus.setBackgroundResource(R.drawable.shape_1affffff_50)
        binding.tvStatus.setTextColor(Color.parseColor("#FFFFFF"))
        if(item.id == BLEManager.mDevice?.id && BLEManager.isConnected()){
            binding.tvStatus.text = "已连接"
            binding.tvStatus.setBackgroundResource(R.drawable.shape_1affe500_50)
            binding.tvStatus.setTextColor(Color.parseColor("#FFE500"))
        }else {
            binding.tvStatus.text = "连接"
        }
    }
}
