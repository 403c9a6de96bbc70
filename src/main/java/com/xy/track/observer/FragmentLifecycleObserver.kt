/*
 * Adds up how long a fragment is really visible. It times only while the lifecycle is at least
 * RESUMED, the fragment is not hidden, and the user-visible hint is true. Lifecycle events arrive
 * through annotations, but the fragment must forward onHiddenChanged and setUserVisibleHint
 * itself. Each of these paths calls updateVisible, which opens or closes a timing span.
 */
package com.xy.track.observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.xy.common.ext.debugLog

/**
 * Fragment 页面浏览统计：记录页面可见的累计时长。
 * 除生命周期外，show/hide（onHiddenChanged）和 ViewPager 的 setUserVisibleHint 也会改变可见状态，
 * 由 Fragment 转发过来。
 *
 * @param fragment 被统计的页面
 * @param page 页面名称
 */
class FragmentLifecycleObserver(var fragment: Fragment, var page: String) : LifecycleObserver {

    // 本次可见的开始时间，不可见时为 0
    private var startTime: Long = 0

    // 累计可见时长（毫秒）
    var viewDuration: Long = 0
        private set

    private var hidden = false
    private var userVisible = true

    val pageCode: String
        get() = fragment.javaClass.simpleName

    /**
     * Fragment 创建 View 时调用
     */
    fun onCreateView() {
        "page = $page, pageCode = $pageCode onCreateView".debugLog("FragmentLifecycleObserver")
    }

    /**
     * Fragment 被 show/hide 时调用
     */
    fun onHiddenChanged(hidden: Boolean) {
        this.hidden = hidden
        updateVisible()
    }

    /**
     * ViewPager 中的 Fragment 可见状态变化时调用
     */
    fun setUserVisibleHint(isVisibleToUser: Boolean) {
        userVisible = isVisibleToUser
        updateVisible()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        updateVisible()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        stopTiming()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        stopTiming()
        "page = $page, pageCode = $pageCode, viewDuration = $viewDuration".debugLog("FragmentLifecycleObserver")
    }

    private fun updateVisible() {
        // The state is read from the fragment, so the check also works when called from
        // onHiddenChanged or setUserVisibleHint. During ON_RESUME dispatch the state is already
        // RESUMED.
        val resumed = fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        if (resumed && !hidden && userVisible) {
            // A span starts only when none is open, so repeated visible signals do not reset it.
            // For example, resuming at 1000 ms and hiding at 4000 ms adds 3000 to viewDuration.
            if (startTime == 0L) startTime = System.currentTimeMillis()
        } else {
            stopTiming()
        }
    }

    private fun stopTiming() {
        // A startTime of 0 marks that no span is open, so a repeated stop adds nothing.
        if (startTime != 0L) {
            viewDuration += System.currentTimeMillis() - startTime
            startTime = 0
        }
    }
}
