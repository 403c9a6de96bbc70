/*
 * Shows a centered dialog with a title, an optional HTML body, an optional top image and up to two
 * buttons, and reports which button was tapped. The companion factories pack every value into the
 * fragment's arguments Bundle, and the chainable setters write more keys into a bundle. initView
 * reads arguments once, fills the private fields, then sets texts and visibility from them. A tap
 * dismisses the dialog and then passes 0 for the left button or 1 for the right one to the block
 * given to setBtnBlock.
 */
package com.priretec.funverse.ui.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialogFragment
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.setHtmlText
import com.priretec.funverse.bean.CommonDialogBean
import com.priretec.funverse.databinding.DialogCommonBinding

class CommonDialog : MBBaseDialogFragment<DialogCommonBinding, MBBaseViewModel>() {
    companion object {
        /**
         * A bean button that is null passes null rather than the factory defaults, so a missing
         * btnLeft ends up hiding the left button.
         */
        fun newInstance(bean: CommonDialogBean): CommonDialog {
            return newInstance(
                bean.title,
                bean.content,
                bean.btnLeft?.text,
                bean.btnRight?.text,
            )
        }

        fun newInstance(
            title: String? = "",
            content: String? = "",
            btnLeft: String? = "取消",
            btnRight: String? = "确认",
            cancelable: Boolean? = true,
            topResId: Int? = null,
        ): CommonDialog {
            val dialog = CommonDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            bundle.putString("btnLeftText", btnLeft)
            bundle.putString("btnRightText", btnRight)
            // A null cancelable or topResId writes no key, so initView falls back to its own
            // defaults: not cancelable, and 0, meaning no top image.
            cancelable?.let { bundle.putBoolean("cancelable", it) }
            topResId?.let { bundle.putInt("topResId", it) }

            dialog.arguments = bundle
            return dialog
        }
    }

    private var title: String? = ""
    private var content: String? = ""
    private var mBtnLeft: String? = ""
    private var mBtnRight: String? = ""
    private var dialogCancelable = false
    private var mTopResId: Int? = null

    /**
     * Receives 0 or 1 after dismissal; it is held only on this instance, unlike the texts, which
     * go through the arguments.
     */
    private var mBlock: ((Int) -> Unit)? = null

    fun setBtnBlock(block: (Int) -> Unit): CommonDialog {
        mBlock = block
        return this
    }

    fun setBtnLeftText(btnLeftText: String): CommonDialog {
        getDialogArgument().putString("btnLeftText", btnLeftText)
        return this
    }

    fun setBtnRightText(btnRightText: String): CommonDialog {
        getDialogArgument().putString("btnRightText", btnRightText)
        return this
    }

    fun setContent(content: String): CommonDialog {
        getDialogArgument().putString("content", content)
        return this
    }

    fun setTitle(title: String): CommonDialog {
        getDialogArgument().putString("title", title)
        return this
    }

    fun setTopResId(topResId: Int): CommonDialog {
        getDialogArgument().putInt("topResId", topResId)
        return this
    }

    /**
     * 右侧按钮背景改为从左到右的渐变，颜色如 "#F3D5FC"。同上，只在 initView 之前调用有效。
     */
    fun setBtnRightBgGradient(startColor: String, endColor: String): CommonDialog {
        // Creates and attaches a bundle when none exists yet, so this setter also works on an
        // instance built without newInstance.
        val args = arguments ?: Bundle().also { arguments = it }
        args.putString("btnRightBgStart", startColor)
        args.putString("btnRightBgEnd", endColor)
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_common

    override fun initView() {
        super.initView()
        arguments?.let {
            title = it.getString("title")
            content = it.getString("content")
            // containsKey separates an absent key, which falls back to the default text, from a
            // key stored with null, which leaves the field null and hides the button below.
            mBtnLeft = if (it.containsKey("btnLeftText")) it.getString("btnLeftText") else "确认"
            mBtnRight = if (it.containsKey("btnRightText")) it.getString("btnRightText") else "确认"
            dialogCancelable = it.getBoolean("cancelable", false)
            mTopResId = it.getInt("topResId", 0)
        }

        binding.tvTitle.setText(title)
        binding.tvBtnLeft.setText(mBtnLeft)
        binding.tvBtnRight.setText(mBtnRight)

        // 0 is the no-image value: getInt returns it when no topResId was stored, and the image
        // view then keeps its layout state.
        mTopResId?.let {
            if (it != 0) {
                binding.ivTop.setImageResource(it)
                binding.ivTop.visibility = View.VISIBLE
            }
        }

        // With both title and content present, content goes to tvContent as HTML; otherwise
        // tvContent is hidden and tvTitle shows whichever is non-empty, e.g. title "" with content
        // "Hi" puts "Hi" in the title as HTML.
        if (!content.isNullOrEmpty() && !title.isNullOrEmpty()) {
            binding.tvContent.visibility = View.VISIBLE
            binding.tvContent.setHtmlText(content)
        } else {
            binding.tvContent.visibility = View.GONE
            binding.tvTitle.setHtmlText(if (title.isNullOrEmpty()) content else title)
        }


        if (mBtnLeft.isNullOrEmpty()) {
            binding.tvBtnLeft.visibility = View.GONE
        } else {
            binding.tvBtnLeft.visibility = View.VISIBLE
        }

        if (mBtnRight.isNullOrEmpty()) {
            binding.tvBtnRight.visibility = View.GONE
        } else {
            binding.tvBtnRight.visibility = View.VISIBLE
        }

        // 右侧按钮的渐变背景（setBtnRightBgGradient），两端颜色都给出时才替换原背景
        val bgStart = arguments?.getString("btnRightBgStart")
        val bgEnd = arguments?.getString("btnRightBgEnd")
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // "F3D5FC" without the leading #.
        if (!bgStart.isNullOrEmpty() && !bgEnd.isNullOrEmpty()) {
            binding.tvBtnRight.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(Color.parseColor(bgStart), Color.parseColor(bgEnd))
            ).apply {
                // 圆角取足够大的值，按钮呈胶囊形
                cornerRadius = 100.dpToPx().toFloat()
            }
        }


        binding.tvBtnLeft.setSingleClick { onLeftButtonClick(it) }
        binding.tvBtnRight.setSingleClick { onRightButtonClick(it) }
    }

    private fun onLeftButtonClick(view: View) {
        // Dismisses first, so the block runs with the dialog already closing.
        this.dismissAllowingStateLoss()
        mBlock?.invoke(0)
    }

    private fun onRightButtonClick(view: View) {
        this.dismissAllowingStateLoss()
        mBlock?.invoke(1)
    }

    /**
     * Reflects the cancelable argument read in initView, which is false when no such key was
     * stored.
     */
    override fun cancelable(): Boolean = dialogCancelable
    override fun getGravity(): Int = Gravity.CENTER

}
