/*
 * Base Fragment that inflates its bound layout in onCreateView. In onViewCreated it creates a
 * Fragment-scoped ViewModel, binds it, and observes the ViewModel's UI events against the view
 * lifecycle. Loading requests go to the host's dialog when the host is an XBaseActivity, so page
 * and Fragment share one dialog. Otherwise the Fragment keeps its own dialog, which is dismissed
 * and dropped in onDestroyView.
 */
package com.xy.xframework.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.xy.xframework.BR
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.dialog.loading.ShowDialogEntity

/**
 * 基础 Fragment (DataBinding + ViewModel)
 *
 * onCreateView 创建布局绑定 [binding]；onViewCreated 创建 [viewModel]、绑定变量，
 * 然后 initView -> initListener -> initViewObservable。
 *
 * @param T 布局的 DataBinding 类
 * @param VM 页面的 ViewModel，由子类声明的泛型实参创建
 */
abstract class XBaseFragment<T : ViewDataBinding, VM : XBaseViewModel> : Fragment() {

    /** 布局绑定，onCreateView 后可用 */
    lateinit var binding: T

    /** ViewModel，onViewCreated 后可用 */
    lateinit var viewModel: VM

    // 宿主不是 XBaseActivity 时使用的加载框
    private var loadingDialog: Dialog? = null

    /**
     * 布局 id
     */
    abstract fun getLayoutId(): Int

    /**
     * ViewModel 在布局中的变量 id
     */
    open fun initVariableId(): Int = BR.viewModel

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the FragmentManager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this Fragment, not the host Activity, so each Fragment instance gets its own
        // ViewModel.
        viewModel = ViewModelProvider(this)[findViewModelClass<VM>(this)]
        binding.setVariable(initVariableId(), viewModel)
        // The view lifecycle is used because the view can be destroyed while the Fragment lives
        // on, for example on the back stack. Binding updates then stop with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        registerUIChangeEvent()
        initView()
        initListener()
        initViewObservable()
    }

    /**
     * 订阅 ViewModel 发出的页面事件
     */
    private fun registerUIChangeEvent() {
        val uiEvent = viewModel.mUiEvent
        // Observers are removed when the view is destroyed, and each new onViewCreated registers
        // fresh ones.
        uiEvent.showDialogEvent.observe(viewLifecycleOwner) { entity: ShowDialogEntity? ->
            showLoading(entity?.title, entity?.isCancelable ?: true, entity?.isCancelOutside ?: false, entity?.onCancelListener)
        }
        uiEvent.dismissDialogEvent.observe(viewLifecycleOwner) { _: Void? -> dismissLoading() }
        uiEvent.finishEvent.observe(viewLifecycleOwner) { _: Void? -> activity?.finish() }
        uiEvent.onBackPressedEvent.observe(viewLifecycleOwner) { _: Any? -> activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    /**
     * 显示加载框；宿主是 XBaseActivity 时使用宿主的加载框
     */
    open fun showLoading(
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        // A detached Fragment has no host, so nothing is shown.
        val host = activity ?: return
        if (host is XBaseActivity<*, *>) {
            host.showLoading(title, isCancelable, isCancelOutside, onCancelListener)
            return
        }
        if (loadingDialog == null) {
            // Created on the first call and reused afterwards.
            loadingDialog = LoadingDialogProvider.createLoadingDialog(host, title)
        }
        loadingDialog?.setCancelable(isCancelable)
        loadingDialog?.setCanceledOnTouchOutside(isCancelOutside)
        loadingDialog?.setOnCancelListener(onCancelListener)
        if (loadingDialog?.isShowing != true) {
            loadingDialog?.show()
        }
    }

    /**
     * 关闭加载框
     */
    open fun dismissLoading() {
        val host = activity
        // When the host owns the dialog, the host closes it. The Fragment's own dialog is checked
        // as well.
        if (host is XBaseActivity<*, *>) {
            host.dismissLoading()
        }
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        // The Fragment's own dialog belongs to the view's lifetime, so it goes away with the view.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }
}
