/*
 * Bottom-anchored dialog that shows an estimated energy range for a chat, as a highlighted total
 * plus four sub-ranges. When initView runs, it picks the robot, snapshots chatDataList through
 * safeCopy, and computes the estimate on the IO dispatcher. It then switches to Main to fill the
 * texts. Callers must assign chatDataList before initView runs, because only the value read there
 * is used.
 */
package com.priretec.funverse.ui.chat.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.DialogEstimateConsumptionBinding
import com.priretec.funverse.ext.safeCopy
import com.priretec.funverse.manager.AiChatManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 预估消息消耗弹窗
 */
class EstimateConsumptionDialog : MBBaseDialog<DialogEstimateConsumptionBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_estimate_consumption
    override fun getGravity(): Int = Gravity.BOTTOM

    private var robotBean: AiRobotBean? = null
    /**
     * Read once in initView; assigning it after the dialog's view is set up does not change the
     * shown estimate.
     */
    var chatDataList: List<Any>? = null

    override fun initView() {
        super.initView()
        // A missing "RobotBean" argument, as newInstance produces for a null robot, falls back to
        // AiChatManager.robotBean.
        robotBean = arguments?.getParcelable<AiRobotBean>("RobotBean") ?: AiChatManager.robotBean
        binding.closeView.setSingleClick {
            dismissAllowingStateLoss()
        }
        val safeChatDataList = chatDataList.safeCopy()
        lifecycleScope.launch(Dispatchers.IO) {
            val estimate = AiChatManager.calculateEstimateConsumption(robotBean, safeChatDataList)
            withContext(Dispatchers.Main) {
                // The estimate may finish after the dialog was dismissed, so the binding is
                // touched only while the fragment is still attached and not being removed.
                if (!isAdded || isRemoving) return@withContext
                val rangeStr = "${estimate.totalMin}~${estimate.totalMax}"
                val prefix = "本次预计： "
                val fullStr = "$prefix$rangeStr 能量"
                val ssb = SpannableStringBuilder(fullStr)
                // The prefix holds no digits, so the first match is the range itself; with
                // totalMin 10 and totalMax 20 the span covers "10~20" from index 6 to 11.
                val start = fullStr.indexOf(rangeStr)
                if (start >= 0) {
                    ssb.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FEF044")),
                        start,
                        start + rangeStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.totalText.text = ssb
                binding.range1Text.text = "${estimate.min1}~${estimate.max1}"
                binding.range2Text.text = "${estimate.min2}~${estimate.max2}"
                binding.range3Text.text = "${estimate.min3}~${estimate.max3}"
                binding.range4Text.text = "${estimate.min4}~${estimate.max4}"
            }
        }
    }

    companion object {
        /**
         * The robot is put into the bundle only when non-null, which leaves the AiChatManager
         * fallback to initView.
         */
        fun newInstance(robotBean: AiRobotBean? = null): EstimateConsumptionDialog {
            val args = Bundle().apply {
                robotBean?.let { putParcelable("RobotBean", it) }
            }
            val fragment = EstimateConsumptionDialog().apply { arguments = args }
            return fragment
        }
    }
}
