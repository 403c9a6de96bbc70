/*
 * Base fragment that forwards dialog and loading requests to its host activity when that activity
 * is an MBBaseActivity, and does nothing (or returns -1) otherwise. It stores a page code and page
 * name in the arguments bundle, and a FragmentLifecycleObserver reports lifecycle and visibility
 * changes for page tracking. The observer is created when the fragment is constructed, gets its
 * page name again in onCreate, and is removed in onDestroy. NewbieGuide leftovers are cleaned up
 * at two points: headless guide fragments after a state restore, and guide layouts in the window's
 * decor view on every pause.
 */
package com.priretec.funverse.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.xy.common.ext.debugLog
import com.xy.track.observer.FragmentLifecycleObserver
import com.xy.xframework.base.IActivityPoint
import com.xy.xframework.base.IFragmentPoint
import com.xy.xframework.base.XBaseFragment
import com.priretec.funverse.base.dialog.DialogInterceptor
import com.alibaba.android.arouter.launcher.ARouter

const val PAGE_CODE = "PAGE_CODE"
const val PAGE_NAME = "PAGE_NAME"

abstract class MBBaseFragment<T : ViewDataBinding, VM : MBBaseViewModel> : XBaseFragment<T, VM>, IFragmentPoint {

    /**
     * Delegates to the no-arg constructor first, so the observer is built before the arguments
     * exist; only then are the page code and name stored.
     */
    constructor(pageCode: String, pageName: String? = null) : this() {
        initArguments(pageCode, pageName)
    }

    constructor() : super()

    /////////////////////////////////////////////////////////////
    //**                MBBaseActivityに依存するメソッド               **
    /////////////////////////////////////////////////////////////

    fun showConnectingDialog(delayTime: Long = 0) {
        // With no activity attached, or with a host of another type, the call is silently dropped.
        if (activity is MBBaseActivity<*, *>) {
            (activity as MBBaseActivity<*, *>).showConnectingDialog(delayTime)
        }
    }

    fun dismissConnectingDialog() {
        if (activity is MBBaseActivity<*, *>) {
            (activity as MBBaseActivity<*, *>).dismissConnectingDialog()
        }
    }

    /**
     * This locks on this fragment instance, so it only serializes calls made through the same
     * fragment.
     */
    @Synchronized
    fun showPriorityDialog(timeMills: Long = 0) {
        if (activity is MBBaseActivity<*, *>) {
            (activity as MBBaseActivity<*, *>).showPriorityDialog(timeMills)
        }
    }

    @Synchronized
    fun addPriorityDialog(interceptor: DialogInterceptor, dialogLevel: Int? = null, showStart: Boolean = false) {
        if (activity is MBBaseActivity<*, *>) {
            (activity as MBBaseActivity<*, *>).addPriorityDialog(interceptor, dialogLevel, showStart)
        }
    }

    @Synchronized
    fun removePriorityDialog(className: String): Int {
        // Returns -1 when there is no MBBaseActivity host; otherwise returns whatever the
        // activity's removePriorityDialog returns.
        if (activity !is MBBaseActivity<*, *>) {
            return -1
        }
        return (activity as MBBaseActivity<*, *>).removePriorityDialog(className)
    }

    /**
     * Uses the runtime subclass name, so each concrete fragment logs under its own name.
     */
    val TAG = javaClass.simpleName

    /** ページトラッキング用のライフサイクルオブザーバー */
    private var lifecycleObserver: FragmentLifecycleObserver? = FragmentLifecycleObserver(this, getPageName())

    /** 初回のonResumeまではtrue。*/
    var isFirstResume = true

    /** onPause後はtrue、onResume後はfalse。*/
    var baseFragmentPause = true

    /** 表示中のNewbieGuideのGuideLayoutをdecorViewから取り除く。*/
    private fun dismissAnyActiveNewbieGuide() {
        // Any failure while walking or detaching views is printed and swallowed, so a pause never
        // fails because of the guide cleanup.
        try {
            // Returns quietly when the fragment is detached or the activity has no window yet.
            val rootView = activity?.window?.decorView as? android.view.ViewGroup ?: return
            val guideViews = mutableListOf<android.view.View>()
            findGuideViews(rootView, guideViews)
            // Each match is detached from its own parent, which may be any container in the tree,
            // not only the decor view.
            guideViews.forEach { view ->
                (view.parent as? android.view.ViewGroup)?.removeView(view)
                debugLog("Dismissed active NewbieGuide layout view from fragment globally", "MBBaseFragment")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** GuideLayoutを再帰的に検索します。*/
    private fun findGuideViews(view: android.view.View, list: MutableList<android.view.View>) {
        // Matches by class-name substring, and stops at a match without searching its children, so
        // a guide layout nested inside another is not collected twice.
        if (view.javaClass.name.contains("com.app.hubert.guide.core.GuideLayout")) {
            list.add(view)
            return
        }
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) {
                findGuideViews(view.getChildAt(i), list)
            }
        }
    }

    /** 状態復元時に残ったNewbieGuideのheadless Fragmentを削除し、クラッシュを防ぐ。*/
    private fun removeNewbieGuideHeadlessFragments() {
        try {
            val fragments = childFragmentManager.fragments
            // Safe calls skip null entries; only fragments whose class name contains the guide
            // lifecycle package are removed.
            val guideFragments = fragments.filter { it?.javaClass?.name?.contains("com.app.hubert.guide.lifecycle") == true }
            if (guideFragments.isNotEmpty()) {
                val ft = childFragmentManager.beginTransaction()
                guideFragments.forEach { ft.remove(it) }
                // Allowing state loss lets the removal commit even if the fragment's state has
                // already been saved.
                ft.commitAllowingStateLoss()
                debugLog("Removed NewbieGuide headless fragments to prevent crash: ${guideFragments.size}", "MBBaseFragment")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /////////////////////////////////////////////////////////////
    //**                     オーバーライド区域                    **
    /////////////////////////////////////////////////////////////

    override fun getLayoutId(): Int {
        return 0
    }

    /** データバインディングの変数ID。*/
    override fun initVariableId(): Int {
        return 5
    }

    /** サブクラスでオーバーライドしてビューを初期化する。*/
    override fun initView() {
    }

    /** 状態復元時はNewbieGuideのheadless Fragmentを削除する。*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when the fragment is recreated from saved state, because that is the only time
        // the child manager can hold restored guide fragments.
        if (savedInstanceState != null) {
            removeNewbieGuideHeadlessFragments()
        }
        // The observer is created at construction, so it is non-null here; its page name is read
        // again now that the arguments are set. It is removed again in onDestroy.
        lifecycleObserver!!.page = getPageName()
        lifecycle.addObserver(lifecycleObserver!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        lifecycleObserver?.onCreateView()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The injection runs before super.onViewCreated, so injected fields are already set when
        // the base class's onViewCreated runs.
        ARouter.getInstance().inject(this)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Calls onResume directly, outside the framework lifecycle, so the flags and the log change as
     * on a real resume; it then recurses depth-first into child MBBaseFragments only.
     */
    open fun onRefreshData() {
        onResume()
        // 子のMBBaseFragmentも更新する
        childFragmentManager.fragments.forEach {
            (it as? MBBaseFragment<*, *>)?.onRefreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Both branches clear baseFragmentPause and log; the first resume also clears
        // isFirstResume, which stays false after that.
        if (isFirstResume) {
            isFirstResume = false
            baseFragmentPause = false
            debugLog("onResume() -> $TAG", "MBBaseFragment")
            return
        }
        baseFragmentPause = false
        debugLog("onResume() -> $TAG", "MBBaseFragment")
    }

    override fun onStart() {
        super.onStart()
        debugLog("onStart() -> $TAG", "MBBaseFragment")
    }

    override fun onPause() {
        // The pause flag is set and guide views are removed before super.onPause.
        baseFragmentPause = true
        debugLog("onPause() -> $TAG", "MBBaseFragment")
        dismissAnyActiveNewbieGuide()
        super.onPause()
    }

    override fun onStop() {
        debugLog("onStop() -> $TAG", "MBBaseFragment")
        super.onStop()
    }

    override fun onDestroy() {
        debugLog("onDestroy() -> $TAG", "MBBaseFragment")
        super.onDestroy()
        // Runs after super.onDestroy.
        if (lifecycleObserver != null) {
            lifecycle.removeObserver(lifecycleObserver!!)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        lifecycleObserver?.onHiddenChanged(hidden)
        debugLog("onHiddenChanged($hidden) -> $TAG", "MBBaseFragment")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        lifecycleObserver?.setUserVisibleHint(isVisibleToUser)
        debugLog("setUserVisibleHint($isVisibleToUser) -> $TAG", "MBBaseFragment")
    }

    var baseShowCustomLoading = false

    /** baseShowCustomLoadingがtrueならMBBaseActivityのカスタムローディングを表示する。*/
    override fun showLoading(
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        // With the custom flag set, a host that is not an MBBaseActivity shows no loading at all,
        // and the call does not fall back to super; requireActivity throws if the fragment is
        // detached.
        if (baseShowCustomLoading) {
            (requireActivity() as? MBBaseActivity<*, *>)?.showCustomLoading(title, isCancelable, isCancelOutside, onCancelListener)
            return
        }
        super.showLoading(title, isCancelable, isCancelOutside, onCancelListener)
    }

    /////////////////////////////////////////////////////////////
    //**                      IFragmentPoint実装             **
    /////////////////////////////////////////////////////////////
    fun initArguments(pageCode: String, pageName: String? = null) {
        // A new bundle replaces any existing arguments; for example, initArguments("home") leaves
        // PAGE_NAME null, so getPageName falls back to the class simple name.
        val bundle = Bundle()
        bundle.putString(PAGE_CODE, pageCode)
        bundle.putString(PAGE_NAME, pageName)
        arguments = bundle
    }

    override fun getPageCode(): String {
        // Falls back to the runtime class simple name when no arguments were set or the key is
        // missing.
        return arguments?.getString(PAGE_CODE) ?: javaClass.simpleName
    }

    override fun getPageName(): String {
        return arguments?.getString(PAGE_NAME) ?: javaClass.simpleName
    }

    override fun getFragmentLifecycleObserver(): FragmentLifecycleObserver? {
        return lifecycleObserver
    }

    /**
     * Returns null when no activity is attached or the host does not implement IActivityPoint.
     */
    fun getActivityPageCode(): String? {
        return (activity as? IActivityPoint)?.getPageCode()
    }

    fun getActivityPageName(): String? {
        return (activity as? IActivityPoint)?.getPageName()
    }
}
