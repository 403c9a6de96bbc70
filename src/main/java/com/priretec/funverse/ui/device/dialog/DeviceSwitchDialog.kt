/*
 * Shows a bottom sheet asking whether to move the connection from one device to another, with the
 * whole view tree built in code rather than inflated. onCreate assembles a drag handle, a title
 * row with a close icon, a sentence naming both devices, a side-by-side comparison of the two
 * devices and a cancel/confirm button row, then sets it as the content. onStart then pins the
 * window to the bottom of the screen at full width with a transparent background, so the rounded
 * top corners of the root show. Close and cancel only dismiss; confirm dismisses and then runs the
 * caller's switch callback, which is the only way the choice leaves the dialog.
 */
package com.priretec.funverse.ui.device.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.github.fendavex.EasyLinearLayout
import com.github.fendavex.EasyTextView
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.MyAllDeviceBean

/**
 * 设备切换弹窗
 *
 * - 点击「切换连接」：关闭弹窗并回调 onConfirmSwitch
 * - 点击取消 / 关闭按钮：仅关闭弹窗
 *
 * 布局全部由代码构建（无 XML）
 *
 * @param context 上下文
 * @param currentDevice 当前已连接设备
 * @param targetDevice 即将切换的目标设备
 * @param onConfirmSwitch 确认切换的回调
 */
class DeviceSwitchDialog(
    context: Context,
    private val currentDevice: MyAllDeviceBean,
    private val targetDevice: MyAllDeviceBean,
    private val onConfirmSwitch: () -> Unit
) : Dialog(context, R.style.BaseCustomDialog) {

    /**
     * Bound to the header close icon; it behaves exactly like cancel and never runs
     * onConfirmSwitch.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Dismisses before running the callback, so anything the callback shows appears after this
     * sheet is already closing.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        onConfirmSwitch()
    }

    /**
     * Bound to the cancel button; no callback runs, so the caller is not told that the switch was
     * declined.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Builds one of the two equal cards in the comparison row: an icon at the start and a column
     * with the device name and a connected marker. Width 0 with weight 1 makes both cards split
     * whatever the row leaves after the arrow: on a 360dp-wide screen the row is 328dp, the arrow
     * with its margins takes 46dp, so each card is 141dp.
     */
    private fun createDeviceCompareCard(device: MyAllDeviceBean): EasyLinearLayout {
        return EasyLinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(0, 72.dpToPx()).apply {
                weight = 1f
            }
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(Color.parseColor("#28272C"))
            setRadius(16f)
            // With 10dp padding on each side, the 42dp icon and the 8dp gap, a 141dp card leaves
            // 71dp for the name column.
            setPadding(10.dpToPx(), 10.dpToPx(), 10.dpToPx(), 10.dpToPx())

            addView(
                ImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(42.dpToPx(), 42.dpToPx())
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    val iconUrl = device.displayImageUrl
                    // An empty URL skips the image loader and shows the placeholder shape
                    // directly; otherwise the same shape is passed to loadImage as its
                    // placeholder.
                    if (iconUrl.isNotEmpty()) {
                        loadImage(iconUrl, placeholder = R.drawable.shape_262628_8)
                    } else {
                        setImageResource(R.drawable.shape_262628_8)
                    }
                }
            )

            addView(
                LinearLayout(context).apply {
                    // Zero width with weight 1 lets the text column take all the space left after
                    // the icon, so a long name is cut by the ellipsis below instead of widening
                    // the card.
                    layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                        weight = 1f
                        marginStart = 8.dpToPx()
                    }
                    orientation = LinearLayout.VERTICAL

                    addView(
                        TextView(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            text = device.displayName
                            setTextColor(Color.WHITE)
                            textSize = 14f
                            typeface = Typeface.DEFAULT_BOLD
                            // Keeps the name on one line inside the fixed 72dp card height, so a
                            // long name ends in an ellipsis instead of wrapping.
                            isSingleLine = true
                            ellipsize = TextUtils.TruncateAt.END
                        }
                    )

                    addView(
                        LinearLayout(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = 4.dpToPx()
                            }
                            // The connected status is shown only on the card of the current device.
                            visibility = if (device === currentDevice) View.VISIBLE else View.GONE
                            orientation = LinearLayout.HORIZONTAL
                            gravity = Gravity.CENTER_VERTICAL

                            addView(
                                EasyTextView(context).apply {
                                    // A 6dp green dot placed before the grey connected label.
                                    layoutParams = LinearLayout.LayoutParams(6.dpToPx(), 6.dpToPx())
                                    setRadius(3f)
                                    setBackgroundColor(Color.parseColor("#34C759"))
                                }
                            )

                            addView(
                                TextView(context).apply {
                                    layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        marginStart = 4.dpToPx()
                                    }
                                    text = "已连接"
                                    setTextColor(Color.parseColor("#8E8E93"))
                                    textSize = 12f
                                }
                            )
                        }
                    )
                }
            )
        }
    }

    /**
     * Every size goes through dpToPx, so the layout scales with screen density.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, since window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The root gets the screen width in pixels, matching the window width set in onStart, so
        // the sheet spans edge to edge.
        val screenWidth = context.resources.displayMetrics.widthPixels
        val rootLayout = EasyLinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                screenWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#1E1D22"))
            // Only the top corners are rounded because the sheet sits on the bottom edge; clipping
            // to the outline keeps children from drawing over those corners.
            setTopLeftRadius(24f)
            setTopRightRadius(24f)
            clipChildren = true
            clipToOutline = true
            setPadding(0, 0, 0, 24.dpToPx())
        }

        // A 40 by 4 dp bar centred at the top; it is a plain view with no touch handling.
        val handle = EasyTextView(context).apply {
            val lp = LinearLayout.LayoutParams(40.dpToPx(), 4.dpToPx())
            lp.gravity = Gravity.CENTER_HORIZONTAL
            lp.topMargin = 12.dpToPx()
            layoutParams = lp
            setRadius(2f)
            setBackgroundColor(Color.parseColor("#5A5960"))
        }
        rootLayout.addView(handle)

        // A RelativeLayout lets the title centre on the full header width while the close icon is
        // pinned to the end, so the title does not shift to make room for the icon.
        val headerLayout = RelativeLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 12.dpToPx()
                marginStart = 20.dpToPx()
                marginEnd = 20.dpToPx()
            }
        }
        val titleText = TextView(context).apply {
            val lp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            lp.addRule(RelativeLayout.CENTER_IN_PARENT)
            layoutParams = lp
            text = "切换连接"
            setTextColor(Color.WHITE)
            textSize = 18f
            typeface = Typeface.DEFAULT_BOLD
        }
        headerLayout.addView(titleText)
        val closeBtn = ImageView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(24.dpToPx(), 24.dpToPx()).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            // 3dp padding inside the 24dp box leaves the close glyph 18dp wide while the touch
            // area stays 24dp.
            setPadding(3.dpToPx(), 3.dpToPx(), 3.dpToPx(), 3.dpToPx())
            setImageResource(R.drawable.common_close_white)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setSingleClick {
                onCloseClick(it)
            }
        }
        headerLayout.addView(closeBtn)
        rootLayout.addView(headerLayout)

        val currentDeviceName = currentDevice.displayName
        val targetDeviceName = targetDevice.displayName
        rootLayout.addView(
            TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 12.dpToPx()
                    marginStart = 24.dpToPx()
                    marginEnd = 24.dpToPx()
                }
                // Names the current device first and the target second: current "A" and target "B"
                // read as connected to A, switching will disconnect and connect B.
                text = "当前已连接「${currentDeviceName}」，切换后将自动断开并连接「${targetDeviceName}」"
                setTextColor(Color.parseColor("#8E8E93"))
                textSize = 14f
                gravity = Gravity.CENTER
                // Adds 4dp between lines on top of the normal line height, since the multiplier is
                // 1.
                setLineSpacing(4.dpToPx().toFloat(), 1f)
            }
        )

        val compareLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 24.dpToPx()
                bottomMargin = 28.dpToPx()
                marginStart = 16.dpToPx()
                marginEnd = 16.dpToPx()
            }
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        // The order of these three views fixes the layout: current device on the left, arrow in
        // the middle, target on the right.
        compareLayout.addView(createDeviceCompareCard(currentDevice))
        compareLayout.addView(
            ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(30.dpToPx(), 48.dpToPx()).apply {
                    marginStart = 8.dpToPx()
                    marginEnd = 8.dpToPx()
                }
                setImageResource(R.drawable.ic_turn_next_tag)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
        )
        compareLayout.addView(createDeviceCompareCard(targetDevice))
        rootLayout.addView(compareLayout)

        val bottomLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = 16.dpToPx()
                marginEnd = 16.dpToPx()
                bottomMargin = 10.dpToPx()
            }
            orientation = LinearLayout.HORIZONTAL
        }
        val cancelBtn = EasyTextView(context).apply {
            // Both buttons use width 0 and weight 1 with 8dp inner margins, so on a 360dp screen
            // the 328dp row gives each button 156dp with a 16dp gap.
            val lp = LinearLayout.LayoutParams(0, 52.dpToPx())
            lp.weight = 1f
            lp.marginEnd = 8.dpToPx()
            layoutParams = lp
            gravity = Gravity.CENTER
            text = "取消"
            setTextColor(Color.WHITE)
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
            setRadius(26f)
            setStrokeColor(Color.parseColor("#FFE082"))
            setStrokeWidth(1.2f)
            setBackgroundColor(Color.TRANSPARENT)
            setSingleClick {
                onCancelClick(it)
            }
        }
        bottomLayout.addView(cancelBtn)

        val confirmBtn = EasyTextView(context).apply {
            val lp = LinearLayout.LayoutParams(0, 52.dpToPx())
            lp.weight = 1f
            lp.marginStart = 8.dpToPx()
            layoutParams = lp
            gravity = Gravity.CENTER
            text = "切换连接"
            setTextColor(Color.parseColor("#131315"))
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
            setRadius(26f)
            // The gradient drawable replaces the background, so its own corner radius gives the
            // confirm button its rounded shape, shading left to right between the two colours.
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(Color.parseColor("#F3D5FC"), Color.parseColor("#FEF044"))
            )
            gradientDrawable.cornerRadius = 26.dpToPx().toFloat()
            background = gradientDrawable
            setSingleClick {
                onConfirmClick(it)
            }
        }
        bottomLayout.addView(confirmBtn)
        rootLayout.addView(bottomLayout)
        setContentView(rootLayout)
    }

    /**
     * Runs each time the dialog is shown, after onCreate has built the content, so the window
     * settings are applied to an existing window.
     */
    override fun onStart() {
        super.onStart()
        window?.apply {
            // A transparent window background lets the root's rounded top corners show; clearing
            // the decor padding lets the root reach the screen edges.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.popAnimation)
            decorView.setPadding(0, 0, 0, 0)

            val metrics = context.resources.displayMetrics
            // Falls back to fresh layout params if the window has none; assigning attributes back
            // is what applies the bottom gravity and full width.
            val attrs = attributes ?: WindowManager.LayoutParams()
            attrs.gravity = Gravity.BOTTOM
            attrs.width = metrics.widthPixels
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = attrs
        }
    }
}
