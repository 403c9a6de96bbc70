/*
 * Shows a bottom-anchored seven-day sign-in dialog with a sign button and a rewarded-video button.
 * initView styles the backgrounds, wires the clicks, subscribes to three LiveData streams on
 * SignCoinViewModel and then asks it to refresh the streak status. Each stream redraws only its
 * own part: the day cells, the sign button, or the video reward labels. The sign button just calls
 * signIn, so its look changes only when isSign emits. Watching an ad closes the dialog first and
 * hands the activity to FlameAdManager.
 */
package com.priretec.funverse.ui.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialogFragment
import com.priretec.funverse.bean.AdInfoBean
import com.priretec.funverse.bean.NewSignStatusBean
import com.priretec.funverse.databinding.DialogSignBinding
import com.priretec.funverse.manager.FlameAdManager
import com.priretec.funverse.ui.sign.SignCoinViewModel
import unnamed.ToastHelper

class SignDialog : MBBaseDialogFragment<DialogSignBinding, SignCoinViewModel>() {

    override fun getLayoutId(): Int = R.layout.dialog_sign

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initView() {
        super.initView()

        // Set gradient background for video button
        binding.videoButton.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                Color.parseColor("#F3D5FC"),
                Color.parseColor("#FEF044")
            )
        ).apply {
            cornerRadius = 28f.dpToPx()
        }

        // Set gradient background for 7th day container with border
        val gradientBorder = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                Color.parseColor("#F3D5FC"),
                Color.parseColor("#FEF044")
            )
        ).apply {
            cornerRadius = 12f.dpToPx()
        }
        val gradientFill = GradientDrawable().apply {
            setColor(Color.parseColor("#443D2A"))
            cornerRadius = 11f.dpToPx()
        }
        // The solid fill sits over the gradient and is inset by 1dp on every side, so only a 1dp
        // gradient rim shows. Its 11dp radius, one less than the 12dp outer radius, keeps the
        // inner corners following the outer curve.
        binding.day7Container.background = LayerDrawable(
            arrayOf(gradientBorder, gradientFill)
        ).apply {
            val borderWidth = 1.dpToPx()
            // Index 1 is the fill, the second array element; insetting index 0 instead would
            // shrink the gradient and hide the rim.
            setLayerInset(1, borderWidth, borderWidth, borderWidth, borderWidth)
        }

        // Setup click listeners
        binding.closeButton.setSingleClick { onCloseClick(it) }
        binding.signButton.setSingleClick { onSignClick(it) }
        binding.videoButton.setSingleClick { onWatchAdClick(it) }

        // The observers are registered before refreshNewSignStatus is called, so the refreshed
        // values reach these handlers.
        viewModel.newSignStatus.observe(viewLifecycleOwner) {
            updateSignStatus(it)
        }

        viewModel.isSign.observe(viewLifecycleOwner) {
            updateSignState(it)
        }

        viewModel.adInfo.observe(viewLifecycleOwner) {
            updateAdReward(it)
        }

        // As on the reward center: the streak panel and the video reward are loaded here; the
        // calendar and isSign load when the view model is created.
        viewModel.refreshNewSignStatus()

    }

    private fun onWatchAdClick(view: View) {
        val activity = activity ?: return
        // The string is read before dismissal because requireContext throws once the fragment is
        // detached, which may already be true when the callback runs.
        val msgAdPlayFailed = requireContext().resources.getString(R.string.ad_not_ready)
        dismissAllowingStateLoss()
        // The captured activity is passed rather than the fragment, so the ad call does not depend
        // on this dialog. The lambda only toasts the message read earlier.
        FlameAdManager.showRewardVideo(activity, "1") {
            showMessage(msgAdPlayFailed)
        }
    }

    private fun showMessage(msg: String) {
        ToastHelper.show(msg)
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onSignClick(view: View) {
        viewModel.signIn()
    }

    private fun updateSignStatus(result: NewSignStatusBean?) {
        if(result ==null) return
        // Missing data falls back to 0 signed days, a 20-coin base and a "60" day-7 bonus. The
        // first reward entry with days == 7 wins, and null entries are skipped by the safe calls.
        val continuousDays = result.userSignStats?.continuous_days ?: 0
        val baseCoin = result.defaultRewards?.defaultRewardCoin ?: 20
        val day7Bonus = result.signRewards?.firstOrNull { it?.days==7 }?.reward_value ?: "60"

        // Show base coin reward
        binding.gradientLabelPrimary.text = "$baseCoin "

        // Update days 1-6 status
        for (i in 0 until 6) {
            // Cells 0–3 come from daysRow1 and cells 4–5 from daysRow2. For example, i = 5 maps to
            // daysRow2 child 1, which is day 6. Each cell must hold the label at child 0 and a
            // coin row (image, text) at child 1, or the casts fail.
            val dayContainer = if (i < 4) {
                binding.daysRow1.getChildAt(i) as ViewGroup
            } else {
                binding.daysRow2.getChildAt(i - 4) as ViewGroup
            }

            val dayText = dayContainer.getChildAt(0) as TextView
            val coinContainer = dayContainer.getChildAt(1) as LinearLayout
            val coinImage = coinContainer.getChildAt(0) as ImageView
            val coinText = coinContainer.getChildAt(1) as TextView
            val dayNumber = i + 1

            dayText.text = "第${dayNumber}天"

            // The streak is counted from day 1. With continuousDays = 3, days 1–3 are greyed as
            // "已领" and days 4–6 show +baseCoin. Any value of 6 or more greys all six cells.
            if (i < continuousDays) {
                // Day is signed - show completed
                dayText.setTextColor(Color.parseColor("#B0B0B0"))
                coinText.text = "已领"
                coinText.setTextColor(Color.parseColor("#B4B5B6"))
                coinImage.setImageResource(R.drawable.coin_grey)
                coinImage.alpha = 1.0f
            } else {
                // Day is not signed - show pending
                dayText.setTextColor(Color.parseColor("#FFE500"))
                coinText.text = "+$baseCoin"
                coinText.setTextColor(Color.parseColor("#FFFFFF"))
                coinImage.setImageResource(R.drawable.coin)
                coinImage.alpha = 1.0f
            }
        }

        binding.day7Text.text = "第7天"
        // The coin text is found by position, so reordering day7Container's children breaks this
        // cast.
        val day7CoinText = binding.day7Container.getChildAt(3) as TextView

        // Day 7 counts as claimed only when continuousDays is at least 7.
        if (6 < continuousDays) {
            // Day 7 is signed
            binding.day7Text.setTextColor(Color.parseColor("#B0B0B0"))
            day7CoinText.text = "已领"
            day7CoinText.setTextColor(Color.parseColor("#B4B5B6"))
            binding.day7CoinImage.setImageResource(R.drawable.coin_grey)
            binding.day7CoinImage.alpha = 1.0f
        } else {
            // Day 7 is not signed
            binding.day7Text.setTextColor(Color.parseColor("#FFE500"))
            day7CoinText.text = "+$day7Bonus"
            day7CoinText.setTextColor(Color.parseColor("#F4D144"))
            binding.day7CoinImage.setImageResource(R.drawable.coin)
            binding.day7CoinImage.alpha = 1.0f
        }
    }

    private fun updateSignState(b: Boolean) {
        // A signed state disables the button so signIn cannot fire again, and greys its
        // background. The false branch restores the same gradient that the video button uses.
        if (b) {
            binding.signButton.text = "签到成功"
            binding.signButton.isEnabled = false
            binding.signButton.setTextColor(Color.parseColor("#000000"))
            val grayBackground = GradientDrawable().apply {
                setColor(Color.parseColor("#CDCDCD"))
                cornerRadius = 28f.dpToPx()
            }
            binding.signButton.background = grayBackground
        } else {
            binding.signButton.text = "签到"
            binding.signButton.isEnabled = true
            binding.signButton.setTextColor(Color.parseColor("#000000"))
            val yellowBackground = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    Color.parseColor("#F3D5FC"),
                    Color.parseColor("#FEF044")
                )
            ).apply {
                cornerRadius = 28f.dpToPx()
            }
            binding.signButton.background = yellowBackground
        }
    }

    private fun updateAdReward(result: AdInfoBean?) {
        if (result == null) return
        // A missing reward_amount falls back to 15, and that same number feeds both the label and
        // the button text.
        val coins = result.reward_amount ?: 15
        binding.gradientLabelSecondary.text = "$coins "
        binding.videoButtonText.text = "看视频 +$coins"
    }

    companion object {
        fun newInstance(): SignDialog {
            // An empty Bundle is attached so that arguments is non-null.
            val fragment = SignDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
