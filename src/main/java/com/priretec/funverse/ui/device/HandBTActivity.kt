/*
 * Shows the vibration levels from the connected device's config as a list and sends the picked
 * level to the device through BLEManager. initView copies the current levels from BLEManager's
 * observable values, builds the adapter and handles taps on its rows. initListener keeps the
 * highlighted row in step with BLEManager.shakeLevel. Leaving by the close button or back both go
 * through resetStateAndFinish, which zeroes the local state, sends an all-zero command and calls
 * finish() from the lambda given to sendCommand.
 */
package com.priretec.funverse.ui.device

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.core.view.isVisible
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.DeviceLevel
import com.priretec.funverse.databinding.ActivityHandBtBinding
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.ui.device.adapter.HandAdapter
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel

@Route(path = "/app/HandBTActivity")
class HandBTActivity : MBBaseActivity<ActivityHandBtBinding, DeviceViewModel>(){

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    var shakeAdapter: HandAdapter? = null

    /**
     * A level of 0 means no row is selected; suckLevel is read once in initView and passed
     * unchanged as the third argument of each tap's command.
     */
    var shakeLevel = 0
    var suckLevel = 0

    var shakeValue = 0
    var suckValue = 0

    override fun getPageName(): String {
        return "基础控制"
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hand_bt
    }

    override fun initView() {
        super.initView()

        // The elvis fallback treats a LiveData with no value yet as level 0.
        shakeLevel = BLEManager.shakeLevel.value ?: 0
        suckLevel = BLEManager.suckLevel.value ?: 0

        // The rows come from the device config's vibrate list; with no device or config, setList
        // receives null.
        shakeAdapter = HandAdapter(1).apply {
            this.selectLevel = shakeLevel
            this.setList(
                BLEManager.mDevice?.config?.vibrate
            )
        }
        binding.d.adapter = shakeAdapter
        shakeAdapter?.setOnItemClickListener { adapter, view, position ->
            var oldLevel = shakeLevel
            // A row that is not a DeviceLevel, or has a null level, counts as level 0.
            val level = (shakeAdapter?.getItem(position)
                    as? DeviceLevel)?.level ?: 0

            // Tapping the already selected level turns it off
            shakeLevel = if (oldLevel != level) {
                level
            } else {
                0
            }
            // Example: with 3 selected, tapping 3 gives 0 and tapping 5 gives 5; the whole list is
            // redrawn because both the old and the new row change highlight.
            shakeAdapter?.selectLevel = shakeLevel

            shakeAdapter?.notifyDataSetChanged()

            BLEManager.sendCommand(
                1,
                shakeLevel,
                suckLevel
            )
        }
        shakeValue = BLEManager.shakeValue.value ?: 0
        suckValue = BLEManager.suckValue.value ?: 0
    }

    override fun initListener() {
        super.initListener()

        binding.b.setSingleClick {
            resetStateAndFinish()
        }
        binding.c.setSingleClick {
            // Toggles the level list and swaps the arrow icon to match the new visibility.
            binding.d.isVisible = !binding.d.isVisible
            if (binding.d.isVisible) {
                binding.c.setImageResource(R.drawable.question_arrow1)
            } else {
                binding.c.setImageResource(R.drawable.question_arrow2)
            }
        }

        // Any change to BLEManager.shakeLevel made elsewhere moves the highlight here too.
        BLEManager.shakeLevel.observe(this) { level ->
            shakeLevel = level ?: 0
            shakeAdapter?.selectLevel = shakeLevel
            shakeAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * super is not called, so back always sends the zero command before finishing.
     */
    override fun onBackPressed() {
        resetStateAndFinish()
    }

    private fun resetStateAndFinish() {
        shakeLevel = 0
        suckLevel = 0

        shakeValue = 0
        suckValue = 0

        shakeAdapter?.selectLevel = 0
        shakeAdapter?.notifyDataSetChanged()

        BLEManager.sendCommand(
            1,
            0,
            0
        ) {
            finish()
        }
    }



}
