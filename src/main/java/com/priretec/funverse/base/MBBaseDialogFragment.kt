/*
 * Builds a base dialog fragment on top of the framework dialog fragment, adding several show entry
 * points, dismissal hooks, lifecycle logging and loading-indicator delegation. The public show
 * paths end in show(manager, tag), which sets isShown before the framework show and runs
 * showCallback after it. The no-argument and LifecycleOwner variants first resolve a
 * FragmentManager from the owner, the tracked current activity or MainActivity. On dismissal,
 * isShown is cleared and then the listener and the dismissDialog callback run, in that order.
 * Loading and connecting indicators are forwarded to the hosting MBBaseActivity, and launchUI runs
 * coroutines on the lifecycle scope with a handler that only logs failures.
 */
package com.priretec.funverse.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.xy.common.ext.debugLog
import com.xy.xframework.base.IActivityPoint
import com.xy.xframework.base.XDialogFragment
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.base.dialog.DialogInterceptor
import com.priretec.funverse.ext.debugLog as debugLogExt
import com.priretec.funverse.ui.main.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class MBBaseDialogFragment<VB : ViewDataBinding, VM : MBBaseViewModel> :
    XDialogFragment<VB, VM>(), DialogInterceptor {

    val TAG = this.javaClass.simpleName

    /**
     * Handles uncaught failures from launchUI coroutines by logging only the message, so they are
     * not passed on to the thread's uncaught-exception handler.
     */
    private val exceptionHandler =
        CoroutineExceptionHandler { coroutineContext, throwable ->
            debugLogExt(throwable.message)
        }

    /**
     * Defaults to an empty lambda, so invoking it on dismiss does nothing unless a caller replaces
     * it.
     */
    override var dismissDialog: (() -> Unit)? = {}

    override var showCallback: (() -> Unit)? = null

    override var isSuspend = false

    var isShowing: Boolean = false

    override var isShown = false

    override var dialogLevel: Int = 1

    override var showCurrentPageCode: String? = null


    open fun show(fragment: Fragment) {
        // Uses the child fragment manager, so the dialog is tied to that fragment's lifecycle
        // rather than to the activity.
        show(fragment.childFragmentManager, dialogFragmentTag)
    }

    /**
     * If no FragmentManager can be resolved, the call does nothing and isShown stays false.
     */
    fun show(context: LifecycleOwner? = null) {
        this.getFragmentManager(context)?.let {
            this.show(it, dialogFragmentTag)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // isShown is set before super.show, whose transaction is committed asynchronously, so
        // showCallback may run before the dialog is on screen.
        isShown = true
        super.show(manager, tag)
        showCallback?.invoke()
    }

    fun show() {
        val activity = this.getCurrentActivity()
        if (activity != null) {
            // Non-AppCompat activities pass null, which makes getFragmentManager fall back to the
            // ActivityManager lookups.
            val owner = if (activity is AppCompatActivity) activity else null
            this.show(owner)
        }
    }

    open fun show(activity: AppCompatActivity) {
        // Showing on a finishing or destroyed activity is skipped, so no transaction is committed
        // against a dead host.
        if (activity.isFinishing || activity.isDestroyed) return
        val fragmentManager = activity.supportFragmentManager
        this.show(fragmentManager, dialogFragmentTag)
    }

    override fun showDialog(activity: AppCompatActivity) {
        this.show(activity)
    }

    /**
     * The current millisecond count is appended, so each show gets a distinct tag, for example the
     * class name followed by the timestamp digits.
     */
    open val dialogFragmentTag: String
        get() = this.javaClass.simpleName + System.currentTimeMillis()

    open fun getPageName(): String {
        return "MBBaseDialogFragment"
    }

    /**
     * Dismissal allows state loss, so it still works after the host has saved its state.
     */
    override fun onDismiss() {
        dismissAllowingStateLoss()
    }


    /**
     * dialog 关闭监听
     */
    interface DismissListener {
        fun onDismiss(dialog: MBBaseDialogFragment<*, *>)
    }

    var onDismissListener: DismissListener? = null

    /**
     * The super call runs first; isShown is then cleared before the listener and dismissDialog
     * run, so those callbacks already see the dialog as not shown.
     */
    override fun onDismiss(dialog: DialogInterface) {
        debugLog("onDismiss(dialog) -> ${this.javaClass.simpleName}", "MBBaseDialogFragment")
        super.onDismiss(dialog)
        isShown = false
        onDismissListener?.onDismiss(this)
        dismissDialog?.invoke()
    }

    override fun onDetach() {
        super.onDetach()
        debugLog("onDetach() -> ${this.javaClass.simpleName}", "MBBaseDialogFragment")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        debugLog("onAttach() -> ${this.javaClass.simpleName}", "MBBaseDialogFragment")
    }

    override fun onResume() {
        super.onResume()
        debugLog("onResume() -> ${this.javaClass.simpleName}", "MBBaseDialogFragment")
    }

    override fun onPause() {
        super.onPause()
        debugLog("onPause() -> ${this.javaClass.simpleName}", "MBBaseDialogFragment")
    }

    override fun onStop() {
        super.onStop()
        debugLog("onStop() -> ${this.javaClass.simpleName}", "MBBaseDialogFragment")
    }

    override fun onDestroy() {
        debugLog("onDestroy() -> ${this.javaClass.simpleName}", "MBBaseDialogFragment")
        // isShown is reset here too, so a fragment destroyed without a dismiss callback is not
        // left marked as shown.
        this.isShown = false
        super.onDestroy()
    }

    /**
     * 获取页面code
     */
    fun getActivityPageCode(): String? {
        // Prefers the attached activity and falls back to the tracked one; returns null when
        // neither implements IActivityPoint.
        return ((activity ?: getCurrentActivity()) as? IActivityPoint)?.getPageCode()
    }

    override fun initViewObservable() {
        super.initViewObservable()

    }

    /**
     * Resolution order is: the owner as an activity, the owner as a fragment (child manager), the
     * current tracked activity, then any MainActivity instance, otherwise null.
     */
    private fun getFragmentManager(context: LifecycleOwner?): FragmentManager? {
        if (context is FragmentActivity) {
            return context.supportFragmentManager
        }
        if (context is Fragment) {
            return context.childFragmentManager
        }
        var activity: Activity? = ActivityManager.currentActivity
        if (activity is FragmentActivity) {
            return activity.supportFragmentManager
        }
        activity = ActivityManager.getActivity(MainActivity::class.java)
        if (activity != null) {
            return (activity as FragmentActivity).supportFragmentManager
        }
        return null
    }

    private fun getCurrentActivity(): Activity? {
        val activity: Activity? = ActivityManager.currentActivity
        // The current activity is used only while it is alive; otherwise ActivityManager.lastTwo
        // is returned without the same liveness check.
        return if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity
        } else {
            ActivityManager.lastTwo
        }
    }

    /**
     * 获取当前Fragment的Bundle参数(不存在会自动创建)
     */
    val dialogArgument: Bundle
        get() {
            // Lazily creates and attaches an empty Bundle, so callers can put arguments without a
            // null check.
            var arguments = getArguments()
            if (arguments == null) {
                arguments = Bundle()
                setArguments(arguments)
            }
            return arguments
        }

    /**
     * 显示等待对话框(时间较长的操作显示)
     *
     * @param title        提示符(默认是`“努力加载中...”`)
     * @param isCancelable 是否可以按返回键取消(默认可以取消)
     */
    fun showLoading(
        title: String? = "\u52aa\u529b\u52a0\u8f7d\u4e2d...",
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = true,
        customLoading: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        // requireActivity throws when the fragment is detached; if the host is not an
        // MBBaseActivity, no indicator is shown.
        if (customLoading) {
            (requireActivity() as? MBBaseActivity<*, *>)?.showCustomLoading(
                title,
                isCancelable,
                isCancelOutside,
                onCancelListener
            )
        } else {
            (requireActivity() as? MBBaseActivity<*, *>)?.showLoading(
                title,
                isCancelable,
                isCancelOutside,
                onCancelListener
            )
        }
    }

    /**
     * 关闭等待对话框（建议使用）
     */
    fun dismissLoading() {
        (requireActivity() as? MBBaseActivity<*, *>)?.dismissLoading()
    }

    /**
     * 显示等待对话框(时间较长的操作显示)
     */
    fun showConnectingDialog(delayTime: Long = 0) {
        (activity as? MBBaseActivity<*, *>)?.showConnectingDialog(delayTime)
    }

    /**
     * 关闭等待对话框（建议使用）
     */
    fun dismissConnectingDialog() {
        (activity as? MBBaseActivity<*, *>)?.dismissConnectingDialog()
    }

    override fun initView() {

    }

    override fun initListener() {

    }

    var rootClickListener: (() -> Unit)? = null

    /**
     * dialog显示异常时会进行捕捉
     */
    override fun onStart() {
        debugLog("onStart() -> ${this.javaClass.simpleName}", "MBBaseDialogFragment")
        // A failure while the dialog window is being shown in super.onStart is printed and the
        // dialog is dismissed, instead of letting the exception propagate.
        try {
            super.onStart()
        } catch (e: Exception) {
            e.printStackTrace()
            dismissAllowingStateLoss()
        }
    }

    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        // Runs on the fragment's lifecycleScope, so the block is cancelled when the fragment is
        // destroyed; the returned Job lets callers cancel it earlier.
        return lifecycleScope.launch(exceptionHandler) {
            block()
        }
    }
}
