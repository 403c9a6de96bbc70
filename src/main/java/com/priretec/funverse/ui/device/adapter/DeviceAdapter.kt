package com.priretec.funverse.ui.device.adapter

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.DeviceBean
import com.priretec.funverse.databinding.ItemDeviceBinding
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.util.TimeUtil
import kotlinx.coroutines.Job

/**
 * Binds device rows in two layouts. The device that BLEManager reports as connected gets a running
 * elapsed-time counter and a disconnect action. Every other device shows its last update time and
 * a connect action. Both actions refresh the whole list so each row recomputes its state.
 */
class DeviceAdapter(val activity: AppCompatActivity) : BaseAdapter<DeviceBean, ItemDeviceBinding>(R.layout.item_device) {
    /**
     * One job is shared by the whole adapter. Each bind of a connected row cancels it before
     * starting a new ticker, so only one ticker started here is kept at a time.
     */
    private var timeJob: Job? = null

    override fun convert(holder: BaseDataBindingHolder<ItemDeviceBinding>, item: DeviceBean) {
        holder.dataBinding?.apply {
            tvName.text = item.name
            // Logic: status
            // We need to know if this device is currently connected
            val isConnected = item.model_number == BLEManager.mDevice?.model_number && BLEManager.connectStatus.value == 1

            if (isConnected) {
                viewSpacer.visibility = View.GONE
                ivStatus.setImageResource(R.drawable.device_list_status1)
                tvStatus.text = "已连接"
                tvStatus.setBackgroundResource(R.drawable.theme_btn_sure)
                tvStatus.setTextColor(Color.parseColor("#FF000000"))

                // Update time
                tvUpdatedAt.visibility = View.GONE
                layoutTimer.visibility = View.VISIBLE
                
                // Timer logic
                var totalTime = System.currentTimeMillis() - BLEManager.mDevice?.connectTime!!
                tvElapsed.text = TimeUtil.getTimeMS(totalTime)
                timeJob?.cancel()
                timeJob = TimeUtil.interval(1000L, {
                   totalTime+=1000L
                    tvElapsed.text = TimeUtil.getTimeMS(totalTime)
                },activity.lifecycleScope)


                tvAction.text = "断开连接"
                tvAction.setBackgroundResource(R.drawable.shape_1affe500_50)
                tvAction.setTextColor(Color.parseColor("#FFFFE500"))
                
                tvAction.setSingleClick {
                    // Disconnect logic
                    BLEManager.disconnectAllDevice()
                    timeJob?.cancel()
                    // Rebinds every row, so each one runs the connection check above again.
                    notifyDataSetChanged()
                }
            } else {
                viewSpacer.visibility = View.GONE
                ivStatus.setImageResource(R.drawable.device_list_status2)
                tvStatus.text = "未连接"
                tvStatus.setBackgroundResource(R.drawable.shape_1affffff_16)
                tvStatus.setTextColor(Color.parseColor("#FFB4B5B6"))

                // Update time
                tvUpdatedAt.visibility = View.VISIBLE
                layoutTimer.visibility = View.GONE
                // Shows updated_at from the last device_user entry. When the list is null or
                // empty, the text is set to null.
                tvUpdatedAt.text = item.device_user?.lastOrNull()?.updated_at
                
                tvAction.text = "连接设备"
                tvAction.setBackgroundResource(R.drawable.theme_btn_sure)
                tvAction.setTextColor(Color.parseColor("#FF000000"))
                
                tvAction.setSingleClick {
                    // Connect logic
                    (activity as? MBBaseActivity<*, *>)?.connectDevice(item){code, _ ->
                        if(code == 1){
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
