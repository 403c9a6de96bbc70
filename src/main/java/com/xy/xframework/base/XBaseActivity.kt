/*
 * Base Activity that builds the page in a fixed order. It inflates the bound layout and optionally
 * wraps it under a TitleBarView, then sets up the status bar and the optional grayscale filter.
 * After that it creates the ViewModel, binds it into the layout, and subscribes to the ViewModel's
 * UI events before the subclass hooks run. The loading dialog is shared state. showLoading creates
 * or reuses it, dismissLoading hides it, and onDestroy releases it. Fragments hosted here also
 * route their loading requests to this dialog.
 */
package com.xy.xframework.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.xy.xframework.BR
import com.xy.xframework.R
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.dialog.loading.ShowDialogEntity
import com.xy.xframework.statusBar.StatusBarUtil
import com.xy.xframework.titlebar.GlobalTitleBarProvider
import com.xy.xframework.titlebar.TitleBarView

/**
 * 基础 Activity (DataBinding + ViewModel)
 *
 * 创建顺序：布局绑定 [binding] -> [viewModel] -> 绑定变量 -> initBase -> initView -> initListener
 * -> initViewObservable。ViewModel 通过 [XBaseViewModel.mUiEvent] 通知页面显示/关闭 loading、
 * 结束页面、返回。
 *
 * @param T 布局的 DataBinding 类
 * @param VM 页面的 ViewModel，由子类声明的泛型实参创建
 */
abstract class XBaseActivity<T : ViewDataBinding, VM : XBaseViewModel> : AppCompatActivity() {

    /** 页面布局绑定，onCreate 后可用 */
    lateinit var binding: T

    /** 页面 ViewModel，onCreate 后可用 */
    lateinit var viewModel: VM

    /** 当前的加载框，首次显示时创建 */
    var loadingDialog: Dialog? = null

    /** 当前加载框的提示文字 */
    private var loadingTitle: String? = null

    /**
     * Set only when showTitleBar() is true. It stays null otherwise.
     */
    private var titleBarView: TitleBarView? = null

    /**
     * 布局 id
     */
    abstract fun getLayoutId(): Int

    /**
     * ViewModel 在布局中的变量 id
     */
    open fun initVariableId(): Int = BR.viewModel

    /**
     * 是否显示标题栏（默认显示）
     */
    open fun showTitleBar(): Boolean = true

    /**
     * 页面内容是否避开状态栏（默认避开）；为 false 时内容延伸到透明状态栏下面
     */
    open fun fitsSystemWindows(): Boolean = true

    /**
     * 是否显示灰色主题（整页去色）
     */
    open fun showGayTheme(): Boolean = false

    /**
     * 页面基础数据初始化，在 initView 之前调用
     */
    open fun initBase() {}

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
        // The content view comes first because initViewModel writes into binding, and every later
        // hook may touch both binding and viewModel.
        initContentView()
        initViewModel()
        registerUIChangeEvent()
        initBase()
        initView()
        initListener()
        initViewObservable()
    }

    /**
     * 创建布局绑定，按需加上标题栏，设置状态栏
     */
    private fun initContentView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        val builder = GlobalTitleBarProvider.getTitleBarBuilder()
        if (showTitleBar()) {
            // The bound layout goes below a title bar in a vertical container.
            val content = findViewById<FrameLayout>(android.R.id.content)
            val root = binding.root
            // A view can have only one parent, so the bound root must be detached from
            // android.R.id.content before it goes into the new container.
            content.removeView(root)
            val container = LinearLayout(this)
            container.orientation = LinearLayout.VERTICAL
            val titleBar = TitleBarView(this)
            titleBar.setTitle(title)
            titleBar.setOnLeftClickListener { onLeftClick() }
            container.addView(
                titleBar,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.xframework_title_bar_height)
                )
            )
            // Height 0 with weight 1 makes the bound layout fill whatever height is left below the
            // fixed-height title bar.
            container.addView(root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            content.addView(
                container,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            titleBarView = titleBar
        }
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setFitsSystemWindows(this, fitsSystemWindows())
        // The status bar colour is applied only when content stays below the bar. Otherwise the
        // bar stays transparent over the content.
        if (fitsSystemWindows()) {
            StatusBarUtil.setStatusBarColor(this, builder.statusColor)
        }
        if (showGayTheme()) {
            val matrix = ColorMatrix()
            // Saturation 0 turns every colour to gray. Drawing the whole decor view through a
            // hardware layer with this paint grays the entire window, title bar included.
            matrix.setSaturation(0f)
            val paint = Paint()
            paint.colorFilter = ColorMatrixColorFilter(matrix)
            window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
    }

    /**
     * 创建 ViewModel 并绑定到布局
     */
    private fun initViewModel() {
        // Scoped to this Activity, so ViewModelProvider returns the same instance across
        // configuration changes. The class comes from the generic arguments. If no XBaseViewModel
        // subtype is found, XBaseViewModel itself is used.
        viewModel = ViewModelProvider(this)[findViewModelClass<VM>(this)]
        binding.setVariable(initVariableId(), viewModel)
        // Needed so LiveData used in layout expressions updates the views while this Activity is
        // active.
        binding.lifecycleOwner = this
    }

    /**
     * 订阅 ViewModel 发出的页面事件
     */
    private fun registerUIChangeEvent() {
        val uiEvent = viewModel.mUiEvent
        // A null entity falls back to defaults: cancelable by back key, not by touching outside,
        // and no cancel listener.
        uiEvent.showDialogEvent.observe(this) { entity: ShowDialogEntity? ->
            showLoading(entity?.title, entity?.isCancelable ?: true, entity?.isCancelOutside ?: false, entity?.onCancelListener)
        }
        uiEvent.dismissDialogEvent.observe(this) { _: Void? -> dismissLoading() }
        uiEvent.finishEvent.observe(this) { _: Void? -> finish() }
        uiEvent.onBackPressedEvent.observe(this) { _: Any? -> onBackPressed() }
    }

    /**
     * 标题栏，showTitleBar() 为 false 时为空
     */
    fun getTitleBarView(): TitleBarView? = titleBarView

    /**
     * 标题栏返回按钮点击，默认关闭页面
     */
    open fun onLeftClick() {
        finish()
    }

    /**
     * 显示加载框
     *
     * @param title 提示文字
     * @param isCancelable 是否可以按返回键取消
     * @param isCancelOutside 是否可以点击外部取消
     * @param onCancelListener 取消时的回调
     */
    open fun showLoading(
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        // A dialog cannot be shown for a finishing or destroyed Activity, so the request is
        // dropped.
        if (isFinishing || isDestroyed) return
        // The dialog is rebuilt only when the title changes. Example: showLoading("A") twice
        // reuses one dialog, while a later showLoading("B") dismisses it and creates a new one.
        // Two null titles count as equal.
        if (loadingDialog == null || title != loadingTitle) {
            loadingDialog?.dismiss()
            loadingDialog = LoadingDialogProvider.createLoadingDialog(this, title)
            loadingTitle = title
        }
        // Cancel settings and the listener are applied on every call, so the latest caller's
        // options win even when the dialog is reused.
        loadingDialog?.setCancelable(isCancelable)
        loadingDialog?.setCanceledOnTouchOutside(isCancelOutside)
        loadingDialog?.setOnCancelListener(onCancelListener)
        // Skipping show() on an already visible dialog keeps repeated requests from stacking.
        if (loadingDialog?.isShowing != true) {
            loadingDialog?.show()
        }
    }

    /**
     * 显示加载框，可按返回键取消
     */
    fun showLoading(title: String? = null) {
        showLoading(title, true, false, null)
    }

    /**
     * 关闭加载框
     */
    open fun dismissLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * The dialog is dismissed before super.onDestroy so its window does not outlive the Activity.
     * Clearing the field drops the reference.
     */
    override fun onDestroy() {
        dismissLoading()
        loadingDialog = null
        super.onDestroy()
    }
}
