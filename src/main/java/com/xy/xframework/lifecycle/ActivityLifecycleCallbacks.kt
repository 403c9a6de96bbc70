/*
 * Application-wide tracker of open Activities. The lifecycle callbacks add and remove pages in a
 * locked list, count started pages to derive the foreground state, enforce per-name instance
 * limits, and forward each event to ActivityStateLiveData. Queries and finish helpers work on a
 * copy of the list taken under the lock. Since finish() only starts closing, pages stay in the
 * list until onActivityDestroyed removes them.
 */
package com.xy.xframework.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.xy.xframework.bean.ActivityNumLimitBean

/**
 * 记录打开中的 Activity（按打开顺序），应用前后台状态，并把页面状态发给 [ActivityStateLiveData]。
 * 由 [ActivityManager] 注册和使用。
 */
class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * 打开中的 Activity，最后一个是最上层的页面。读写时需对它加锁。
     */
    val store: MutableList<Activity> = ArrayList()

    // simpleName -> 同时允许的最大数量
    private val limitMap = HashMap<String, Int>()

    // 处于 started 状态的页面数量，为 0 时应用在后台
    private var startedCount = 0

    /**
     * Updated in onActivityDestroyed.
     */
    private var lastFinishName = ""

    /**
     * 限制同一 Activity 的最大数量，超出时关闭最早打开的那个
     *
     * @param numLimitBean 为空时使用默认数量
     */
    fun limitActivityNum(activitySimpleName: String, numLimitBean: ActivityNumLimitBean? = null) {
        // Keyed by simpleName, so classes in different packages with the same simpleName share one
        // limit. Calling again replaces the limit.
        limitMap[activitySimpleName] = numLimitBean?.maxNum ?: ActivityNumLimitBean.DEFAULT_MAX_NUM
    }

    /**
     * 关闭 simpleName 为 activityName 的所有页面
     */
    fun finishActivity(activityName: String) {
        // Iterating a copy keeps these finish calls from touching the shared list while it is
        // read.
        snapshot().filter { it.javaClass.simpleName == activityName }.forEach { it.finish() }
    }

    /**
     * 关闭 simpleName 不是 activityName 的所有页面
     */
    fun finishOtherActivity(activityName: String) {
        snapshot().filter { it.javaClass.simpleName != activityName }.forEach { it.finish() }
    }

    /**
     * 关闭除 activity 以外的所有页面
     */
    fun finishOtherActivity(activity: Activity) {
        // Compared by identity, so other instances of the same class are also finished.
        snapshot().filter { it !== activity }.forEach { it.finish() }
    }

    /**
     * 关闭除当前页面以外的所有页面
     */
    fun finishOtherActivity() {
        val current = getCurrentActivity() ?: return
        finishOtherActivity(current)
    }

    fun finishAllActivity() {
        snapshot().forEach { it.finish() }
    }

    /**
     * 最近打开的 simpleName 相同的页面
     */
    fun getActivity(simpleName: String): Activity? {
        return snapshot().lastOrNull { it.javaClass.simpleName == simpleName }
    }

    /**
     * 最近打开的该类的页面
     */
    fun getActivity(cls: Class<*>): Activity? {
        return snapshot().lastOrNull { it.javaClass == cls }
    }

    /**
     * 最上层的页面
     */
    fun getCurrentActivity(): Activity? {
        return snapshot().lastOrNull()
    }

    /**
     * 最上层下面的那个页面（上一个页面）
     */
    fun getLastTwo(): Activity? {
        val list = snapshot()
        // Example: with 3 open pages the result is index 1, the page below the top.
        return if (list.size >= 2) list[list.size - 2] else null
    }

    fun isAppInForeground(): Boolean {
        return startedCount > 0
    }

    fun isInActivityStack(activityName: String): Boolean {
        return snapshot().any { it.javaClass.simpleName == activityName }
    }

    /**
     * 最后关闭的页面的 simpleName，还没有页面关闭时为空字符串
     */
    fun lastFinishActivityName(): String {
        return lastFinishName
    }

    private fun snapshot(): List<Activity> {
        // The copy is taken under the same lock the callbacks use for add and remove.
        return synchronized(store) { ArrayList(store) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Added before the limit check, so the new page counts toward its own limit.
        synchronized(store) { store.add(activity) }
        ActivityStateLiveData.setActivityState(ActivityStateType.START)
        val name = activity.javaClass.simpleName
        val max = limitMap[name] ?: return
        // Over the limit: the oldest instances of this page are closed.
        val same = snapshot().filter { it.javaClass.simpleName == name }
        // Pages are in opening order, so the oldest come first. Example: max 3 with 4 instances
        // finishes only the first, and the new page is kept.
        if (same.size > max) {
            same.take(same.size - max).forEach { it.finish() }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // The first started page triggers FOREGROUND before ACTIVITY_ON_START.
        startedCount++
        if (startedCount == 1) {
            ActivityStateLiveData.setActivityState(ActivityStateType.FOREGROUND)
        }
        ActivityStateLiveData.setActivityState(ActivityStateType.ACTIVITY_ON_START)
    }

    override fun onActivityResumed(activity: Activity) {
        ActivityStateLiveData.setActivityState(ActivityStateType.ACTIVITY_ON_RESUME)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Never goes below zero. When the last started page stops, BACKGROUND follows
        // ACTIVITY_ON_STOP.
        if (startedCount > 0) startedCount--
        ActivityStateLiveData.setActivityState(ActivityStateType.ACTIVITY_ON_STOP)
        if (startedCount == 0) {
            ActivityStateLiveData.setActivityState(ActivityStateType.BACKGROUND)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(store) { store.remove(activity) }
        // Recorded at destruction, after the page has left the list.
        lastFinishName = activity.javaClass.simpleName
        ActivityStateLiveData.setActivityState(ActivityStateType.END)
    }
}
