/*
 * Builds a bottom-anchored device menu entirely in code and shows the device's state as it was
 * passed to the constructor. onCreate stacks a vertical root: a handle bar, a card with the icon,
 * name, connection dot and text, optional battery level and a close button, then an action card
 * with a detail row and a remove row, then a cancel button. onStart then makes the window
 * transparent, sizes it to the full screen width and pins it to the bottom. Each action row
 * dismisses the dialog before running its callback, while close and cancel only dismiss. The
 * constructor values are read once in onCreate, so later changes to connection or battery are not
 * reflected in an open dialog.
 */
package com.priretec.funverse.ui.device.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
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
 * 设备菜单 Dialog
 *
 * 暗色卡片风格：
 * 1. 顶部设备卡片：图标 + 名称 + 连接状态 + 电量
 * 2. 操作区：设备详情 / 移除设备
 * 3. 底部取消按钮
 *
 * @param context 上下文
 * @param item 设备数据
 * @param isConnected 连接状态
 * @param battery 电量百分比
 * @param onDetailClick 点击“设备详情”
 * @param onRemoveClick 点击“移除设备”
 */
class DeviceMenuDialog(
    context: Context,
    private val item: MyAllDeviceBean,
    private val isConnected: Boolean,
    private val battery: Int?,
    private val onDetailClick: () -> Unit,
    private val onRemoveClick: () -> Unit
) : Dialog(context, R.style.BaseCustomDialog) {

    /**
     * Creates the whole view tree once, when the dialog is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before content is set, so this must
        // precede setContentView at the end of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The root is given the screen width in pixels. onStart gives the window the same width,
        // so the content spans edge to edge.
        val screenWidth = context.resources.displayMetrics.widthPixels
        val radiusPx = 24f

        val root = EasyLinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                screenWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            // 整体背景色，保留顶部圆角
            setBackgroundColor(Color.parseColor("#1E1D22"))
            setTopLeftRadius(radiusPx)
            setTopRightRadius(radiusPx)
            clipChildren = true
            // Clipping children and the outline keeps child views inside the root's bounds.
            clipToOutline = true
            // The bottom padding adds 24 dp below the cancel button's own 10 dp bottom margin.
            setPadding(0, 0, 0, 24.dpToPx())
        }

        // ── Handle ──
        root.addView(EasyTextView(context).apply {
            // A 40 × 4 dp bar centred 12 dp below the top edge.
            layoutParams = LinearLayout.LayoutParams(40.dpToPx(), 4.dpToPx()).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                topMargin = 12.dpToPx()
            }
            setRadius(2f)
            setBackgroundColor(Color.parseColor("#5A5960"))
        })

        // ── 设备信息卡片 ──
        val cardLayout = RelativeLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 14.dpToPx()
                marginStart = 20.dpToPx()
                marginEnd = 20.dpToPx()
            }
        }

        // 设备图标
        val iconView = ImageView(context).apply {
            // Views created in code start without an id. RelativeLayout's RIGHT_OF and LEFT_OF
            // rules on textLayout resolve siblings by id, so icon and close need generated ids.
            id = View.generateViewId()
            layoutParams = RelativeLayout.LayoutParams(44.dpToPx(), 44.dpToPx()).apply {
                addRule(RelativeLayout.ALIGN_PARENT_START)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            scaleType = ImageView.ScaleType.FIT_CENTER
            // An empty displayImageUrl skips loading and shows the placeholder drawable directly;
            // otherwise the same drawable is passed to loadImage.
            if (item.displayImageUrl.isNotEmpty()) {
                loadImage(item.displayImageUrl, 0, R.drawable.shape_262628_8, false, false)
            } else {
                setImageResource(R.drawable.shape_262628_8)
            }
        }
        cardLayout.addView(iconView)


        // 关闭按钮
        val closeView = ImageView(context).apply {
            id = View.generateViewId()
            layoutParams = RelativeLayout.LayoutParams(24.dpToPx(), 24.dpToPx()).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            setPadding(3.dpToPx(), 3.dpToPx(), 3.dpToPx(), 3.dpToPx())
            setImageResource(R.drawable.common_close_white)
            scaleType = ImageView.ScaleType.FIT_CENTER
            // Closing here only dismisses and runs neither callback.
            setSingleClick {
                dismiss()
            }
        }
        cardLayout.addView(closeView)

        // 文字区域
        val textLayout = LinearLayout(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Because textLayout is bounded on the left by the icon and on the right by the
                // close button, a long name is cut off by the single-line END ellipsis instead of
                // running under the close button.
                addRule(RelativeLayout.RIGHT_OF, iconView.id)
                addRule(RelativeLayout.LEFT_OF, closeView.id)
                addRule(RelativeLayout.CENTER_VERTICAL)
                marginStart = 12.dpToPx()
                marginEnd = 12.dpToPx()
            }
            orientation = LinearLayout.VERTICAL
        }

        // 设备名称
        textLayout.addView(TextView(context).apply {
            text = item.displayName
            setTextColor(Color.WHITE)
            textSize = 17f
            typeface = Typeface.DEFAULT_BOLD
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        })

        // 状态 + 电量
        val statusLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 4.dpToPx()
            }
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }

        statusLayout.addView(EasyTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(6.dpToPx(), 6.dpToPx())
            setRadius(3f)
            // The dot's fill and the status text colour both switch on isConnected alone.
            setBackgroundColor(if (isConnected) Color.parseColor("#34C759") else Color.parseColor("#8E8E93"))
        })

        statusLayout.addView(TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { marginStart = 4.dpToPx() }
            text = if (isConnected) "已连接" else "未连接"
            setTextColor(if (isConnected) Color.WHITE else Color.parseColor("#8E8E93"))
            textSize = 12f
        })

        // Battery text appears only when the device is connected and battery is a positive number.
        // A null, 0 or negative value hides it, so 0 never shows as "电量 0%". There is no upper
        // limit, so 150 would show as 150%.
        if (isConnected && battery != null && battery > 0) {
            statusLayout.addView(TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { marginStart = 12.dpToPx() }
                text = "电量 ${battery}%"
                setTextColor(Color.parseColor("#8E8E93"))
                textSize = 12f
            })
        }
        textLayout.addView(statusLayout)
        cardLayout.addView(textLayout)
        root.addView(cardLayout)

        // ── 操作按钮区 ──
        val actionCard = EasyLinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 20.dpToPx()
                marginStart = 16.dpToPx()
                marginEnd = 16.dpToPx()
            }
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#28272C"))
            setRadius(16f)
        }

        // 设备详情
        actionCard.addView(RelativeLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                58.dpToPx()
            )
            setPadding(16.dpToPx(), 0, 16.dpToPx(), 0)
            // The dialog is dismissed before onDetailClick runs, so the callback always runs with
            // this menu already closing.
            setSingleClick {
                dismiss()
                onDetailClick()
            }

            val detailIcon = ImageView(context).apply {
                id = View.generateViewId()
                layoutParams = RelativeLayout.LayoutParams(22.dpToPx(), 22.dpToPx()).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
                setImageResource(R.drawable.ic_device_edit_tag)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            // detailIcon is added before the label because the label's RIGHT_OF rule points at its
            // generated id.
            addView(detailIcon)

            addView(TextView(context).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.RIGHT_OF, detailIcon.id)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    marginStart = 12.dpToPx()
                }
                text = "设备详情"
                setTextColor(Color.WHITE)
                textSize = 16f
            })

            addView(ImageView(context).apply {
                layoutParams = RelativeLayout.LayoutParams(12.dpToPx(), 12.dpToPx()).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
                setImageResource(R.drawable.ic_arrow_right)
                // The arrow drawable is tinted through a colour filter instead of using its own
                // colours.
                setColorFilter(Color.parseColor("#80FFFFFF"))
                scaleType = ImageView.ScaleType.FIT_CENTER
            })
        })

        // 分割线
        actionCard.addView(View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1.dpToPx()
            ).apply {
                // The divider's 50 dp start margin is the row's 16 dp padding plus the 22 dp icon
                // plus the label's 12 dp margin, so the line starts under the label text. The 16
                // dp end margin matches the row's end padding.
                marginStart = 50.dpToPx()
                marginEnd = 16.dpToPx()
            }
            setBackgroundColor(Color.parseColor("#1FFFFFFF"))
        })

        // 移除设备
        actionCard.addView(RelativeLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                58.dpToPx()
            )
            setPadding(16.dpToPx(), 0, 16.dpToPx(), 0)
            // As with the detail row, dismiss comes first. onRemoveClick is invoked directly, with
            // no confirmation step in this dialog.
            setSingleClick {
                dismiss()
                onRemoveClick()
            }

            val removeIcon = ImageView(context).apply {
                id = View.generateViewId()
                layoutParams = RelativeLayout.LayoutParams(22.dpToPx(), 22.dpToPx()).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
                setImageResource(R.drawable.ic_device_remove_tag)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            addView(removeIcon)

            addView(TextView(context).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.RIGHT_OF, removeIcon.id)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    marginStart = 12.dpToPx()
                }
                text = "移除设备"
                // This label's colour differs from the detail label to set the remove action
                // apart.
                setTextColor(Color.parseColor("#FF4D4F"))
                textSize = 16f
            })
        })

        root.addView(actionCard)

        // ── 底部 取消按钮 ──
        root.addView(EasyTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                52.dpToPx()
            ).apply {
                topMargin = 16.dpToPx()
                marginStart = 16.dpToPx()
                marginEnd = 16.dpToPx()
                bottomMargin = 10.dpToPx()
            }
            gravity = Gravity.CENTER
            text = "取消"
            setTextColor(Color.WHITE)
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
            setRadius(26f)
            setBackgroundColor(Color.parseColor("#28272C"))
            // Cancel only dismisses and invokes neither callback.
            setSingleClick { dismiss() }
        })

        // The root's own layout params carry the pixel width, and the window's size is applied
        // separately in onStart.
        setContentView(root)
    }

    /**
     * onStart runs every time the dialog is shown, after onCreate, so the window settings are
     * reapplied on each show.
     */
    override fun onStart() {
        super.onStart()
        (window ?: return).apply {
            // A transparent window background leaves only the root's own colour and rounded top
            // corners visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.popAnimation)
            // Clearing the decor view's padding removes the default window inset, so the content
            // can reach both screen edges.
            decorView.setPadding(0, 0, 0, 0)
            val dm = context.resources.displayMetrics
            // If the window has no attributes, fresh layout params are created so the gravity and
            // size below still apply.
            val lp = attributes ?: WindowManager.LayoutParams()
            lp.gravity = Gravity.BOTTOM
            lp.width = dm.widthPixels
            // The height wraps the content, so the sheet is only as tall as its rows, and bottom
            // gravity keeps it attached to the bottom edge.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
    }
}
