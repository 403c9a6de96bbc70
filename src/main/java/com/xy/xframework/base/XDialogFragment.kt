/*
 * Base DialogFragment that applies a fixed style in onCreate. Its binding and ViewModel are set up
 * as in the base Fragment, but only finishEvent is observed, and that event dismisses this dialog.
 * Window position, size, margin, animation and status bar handling come from overridable hooks and
 * are applied in onStart, when the dialog's window exists. show() is skipped when the
 * FragmentManager is destroyed or its state is saved.
 */
package com.xy.xframework.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.xy.xframework.BR
import com.xy.xframework.R

/**
 * 基础 DialogFragment (DataBinding + ViewModel)
 *
 * 子类给出布局 [getLayoutId]，按需改变位置 [getGravity]、宽高 [getWidth]/[getHeight]、
 * 左右边距 [margin]、动画 [getAnimation]、是否可取消 [cancelable]。
 *
 * @param VB 布局的 DataBinding 类
 * @param VM ViewModel，由子类声明的泛型实参创建
 */
abstract class XDialogFragment<VB : ViewDataBinding, VM : XBaseViewModel> : DialogFragment() {

    /** 布局绑定，onCreateView 后可用 */
    lateinit var binding: VB

    /** ViewModel，onViewCreated 后可用 */
    lateinit var viewModel: VM

    /**
     * 布局 id
     */
    abstract fun getLayoutId(): Int

    /**
     * ViewModel 在布局中的变量 id
     */
    open fun initVariableId(): Int = BR.viewModel

    /**
     * 对话框在窗口中的位置，默认居中
     */
    open fun getGravity(): Int = Gravity.CENTER

    /**
     * 对话框宽度，默认与屏幕同宽
     */
    open fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * 对话框高度，默认包裹内容
     */
    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * 宽度为 MATCH_PARENT 时左右各留出的距离（px）
     */
    open val margin: Int = 0

    /**
     * 进出动画的 style，小于等于 0 时无动画
     */
    open fun getAnimation(): Int = -1

    /**
     * 是否可以按返回键或点击外部关闭，默认可以
     */
    open fun cancelable(): Boolean = true

    /**
     * 内容是否避开状态栏（默认避开）；为 false 时窗口延伸到透明状态栏下面
     */
    open fun fitsSystemWindows(): Boolean = true

    /**
     * 初始化 View
     */
    open fun initView() {}

    /**
     * 设置监听
     */
    open fun initListener() {}

    /**
     * 订阅 ViewModel 的数据
     */
    open fun initViewObservable() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.XFrameworkDialog)
        // isCancelable governs the back key. Touch-outside cancelling is set separately in onStart
        // from the same hook.
        isCancelable = cancelable()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[findViewModelClass<VM>(this)]
        binding.setVariable(initVariableId(), viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Allowing state loss lets this dismiss run even after state is saved, where a plain
        // dismiss would throw.
        viewModel.mUiEvent.finishEvent.observe(viewLifecycleOwner) { _: Void? -> dismissAllowingStateLoss() }
        initView()
        initListener()
        initViewObservable()
    }

    /**
     * 按子类的设置调整窗口：背景透明、位置、宽高、动画
     */
    override fun onStart() {
        super.onStart()
        // Without a window nothing below is applied.
        val window = dialog?.window ?: return
        dialog?.setCanceledOnTouchOutside(cancelable())
        // A transparent background lets the layout's own background and shape show without the
        // style's default frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.gravity = getGravity()
        val width = getWidth()
        // Margin narrows only a MATCH_PARENT width. Example: widthPixels 1080 and margin 40 give
        // 1080 - 80 = 1000 px. A fixed or WRAP_CONTENT width ignores margin.
        params.width = if (width == ViewGroup.LayoutParams.MATCH_PARENT && margin > 0) {
            resources.displayMetrics.widthPixels - margin * 2
        } else {
            width
        }
        params.height = getHeight()
        // With 0 or a negative value, the style's animations stay in place.
        if (getAnimation() > 0) {
            params.windowAnimations = getAnimation()
        }
        window.attributes = params
        if (!fitsSystemWindows()) {
            // The window draws under the status bar, and the bar is made transparent so the
            // content shows through it.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * 页面状态已保存时 show 会抛出异常，此时不显示
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isDestroyed || manager.isStateSaved) return
        super.show(manager, tag)
    }
}
