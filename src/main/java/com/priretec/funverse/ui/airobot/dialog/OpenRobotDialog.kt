/*
 * Shows a centred checklist dialog that must be completed before an AI robot is opened. The five
 * items are a background story, persona tags in three dimensions, and agreement to a protocol.
 * setData stores an AiRobotBean, and updateUI derives the four content flags from it and repaints
 * every row through updateItemStatus. The agreement flag is set only by tapping its row. Confirm
 * checks the flags in a fixed order and calls onConfirmClick only when all of them pass, while
 * each content row hands off to its own callback and closes the dialog.
 */
package com.priretec.funverse.ui.airobot.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import com.github.fendavex.EasyTextView
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.DigitalPersonaBean
import com.priretec.funverse.databinding.DialogOpenRobotBinding
import com.priretec.funverse.util.ColorUtil
import unnamed.ToastHelper

/**
 * <pre>
 * desc   : 开通 AI
</pre> *
 */
class OpenRobotDialog : MBBaseDialog<DialogOpenRobotBinding>() {

    // 是否同意协议
    private var hasAgree = false

    // 是否有背景故事
    private var hasStory = false

    // 是否有人格标签
    private var hasTag = false

    // 是否有依恋程度
    private var hasLevel = false

    // 是否有相处模式
    private var hasMode = false

    /**
     * Source for the content flags; while it is null, updateUI returns early and the flags stay
     * false on a new dialog.
     */
    private var robotBean: AiRobotBean? = null

    /**
     * Each content row's click invokes its handler and then dismisses, so editing happens outside
     * this dialog.
     */
    var onStoryClick: (() -> Unit)? = null
    var onTagClick: (() -> Unit)? = null
    var onLevelClick: (() -> Unit)? = null
    var onModeClick: (() -> Unit)? = null
    var onProtocolClick: (() -> Unit)? = null
    var onConfirmClick: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_open_robot
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun cancelable(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        updateUI()
    }

    override fun initListener() {
        binding.btnClose.setSingleClick {
            dismissAllowingStateLoss()
        }

        // Checks run story, tag, level, mode, then agreement, and only the first unmet item
        // produces a toast; e.g. with the story filled but no dimension-2 tag, the level toast
        // shows and onConfirmClick is not called.
        binding.btnConfirm.setSingleClick {
            if (!hasStory) {
                ToastHelper.show("\u8bf7\u5148\u53bb\u586b\u5199\u80cc\u666f\u6545\u4e8b!")
                return@setSingleClick
            }
            if (!hasTag) {
                ToastHelper.show("\u8bf7\u5148\u53bb\u586b\u5199\u6027\u683c\u6807\u7b7e!")
                return@setSingleClick
            }
            if (!hasLevel) {
                ToastHelper.show("\u8bf7\u5148\u53bb\u586b\u5199\u4f9d\u604b\u7a0b\u5ea6!")
                return@setSingleClick
            }
            if (!hasMode) {
                ToastHelper.show("\u8bf7\u5148\u53bb\u586b\u5199\u76f8\u5904\u6a21\u5f0f!")
                return@setSingleClick
            }
            if (!hasAgree) {
                ToastHelper.show("\u8bf7\u5148\u540c\u610f\u521b\u4f5c\u8005\u534f\u8bae!")
                return@setSingleClick
            }
            onConfirmClick?.invoke()
            dismissAllowingStateLoss()
        }

        // Leaving to edit closes the dialog, and any agreement given so far is held only in this
        // instance's hasAgree.
        binding.tvStory.setSingleClick {
            onStoryClick?.invoke()
            dismissAllowingStateLoss()
        }

        binding.tvTag.setSingleClick {
            onTagClick?.invoke()
            dismissAllowingStateLoss()
        }

        binding.tvLevel.setSingleClick {
            onLevelClick?.invoke()
            dismissAllowingStateLoss()
        }

        binding.tvMode.setSingleClick {
            onModeClick?.invoke()
            dismissAllowingStateLoss()
        }

        // Agreement is one-way: further taps keep hasAgree true and repaint the same finished
        // state.
        binding.tvAgree.setSingleClick {
            hasAgree = true
            updateItemStatus(binding.ivAgree, binding.tvAgree, true, "\u540c\u610f", "\u5df2\u540c\u610f")
        }
    }

    /**
     * 更新列表项状态
     * @param ivStatus 左侧状态图标 (checked/unchecked)
     * @param btn 右侧操作按钮
     * @param isFinished 是否已完成
     * @param unfinishText 未完成时的文字
     * @param finishedText 完成时的文字
     */
    private fun updateItemStatus(
        ivStatus: ImageView,
        btn: EasyTextView,
        isFinished: Boolean,
        unfinishText: String,
        finishedText: String
    ) {
        // Finished rows get the checked icon, the finished text and the first colour pair;
        // unfinished rows get the unchecked icon, the prompt text and a pair whose text colour
        // comes from the black colour resource.
        if (isFinished) {
            ivStatus.setImageResource(R.drawable.ic_status_checked)
            btn.text = finishedText
            btn.setBackgroundColor(ColorUtil.parseColor("#3D3D3D"))
            btn.setTextColor(ColorUtil.parseColor("#B4B5B6"))
        } else {
            ivStatus.setImageResource(R.drawable.ic_status_uncheck)
            btn.text = unfinishText
            btn.setBackgroundColor(ColorUtil.parseColor("#FFE500"))
            btn.setTextColor(resources.getColor(R.color.black))
        }
    }

    private fun hasDimension(tags: List<DigitalPersonaBean>?, dimensionId: Int): Boolean {
        // Comparing with true turns a null list, null persona_tags or no match into false; e.g.
        // tags with dimension_id 1 and 3 give true for 1 and 3 and false for 2.
        return tags?.any { it.persona_tags?.dimension_id == dimensionId } == true
    }

    /**
     * Recomputes the story flag and the three dimension flags from robotBean and repaints all five
     * rows; the agreement row uses the current hasAgree without changing it.
     */
    private fun updateUI() {
        val currentBean = robotBean ?: return

        // 1. 故事
        hasStory = !currentBean.description.isNullOrEmpty()
        updateItemStatus(binding.ivStory, binding.tvStory, hasStory, "\u53bb\u586b\u5199", "\u5df2\u586b\u5199")

        // 2. 性格标签 (1)
        hasTag = hasDimension(currentBean.digital_persona_tags, 1)
        updateItemStatus(binding.ivTag, binding.tvTag, hasTag, "\u53bb\u586b\u5199", "\u5df2\u586b\u5199")

        // 3. 依恋程度 (2)
        hasLevel = hasDimension(currentBean.digital_persona_tags, 2)
        updateItemStatus(binding.ivLevel, binding.tvLevel, hasLevel, "\u53bb\u586b\u5199", "\u5df2\u586b\u5199")

        // 4. 相处模式 (3)
        hasMode = hasDimension(currentBean.digital_persona_tags, 3)
        updateItemStatus(binding.ivMode, binding.tvMode, hasMode, "\u53bb\u586b\u5199", "\u5df2\u586b\u5199")

        // 5. 协议
        updateItemStatus(binding.ivAgree, binding.tvAgree, hasAgree, "\u540c\u610f", "\u5df2\u540c\u610f")
    }

    /**
     * updateUI runs at once only when binding is non-null; initView also calls updateUI, so a bean
     * stored before the view is built is applied there.
     */
    fun setData(bean: AiRobotBean?) {
        this.robotBean = bean
        if (binding != null) {
            updateUI()
        }
    }

    @Deprecated("Use setData instead")
    fun updateStatus(storyFilled: Boolean, protocolAgreed: Boolean) {
    }

    companion object {
        /**
         * The arguments bundle stays empty; data and callbacks are set on the instance after
         * creation.
         */
        fun newInstance(): OpenRobotDialog {
            val bundle = Bundle()
            val fragment = OpenRobotDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
