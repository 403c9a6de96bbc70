/*
 * A process-wide singleton that forwards activity-stack queries and finishing calls to one shared
 * ActivityLifecycleCallbacks instance, and forwards state observation to ActivityStateLiveData.
 * The callbacks instance only receives activity events once init has registered it with the
 * Application, so query results depend on init having run. Because callbacks is a var, replacing
 * it after init would leave the registered instance and the queried instance different objects.
 */
package com.xy.xframework.lifecycle

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.xy.xframework.bean.ActivityNumLimitBean

import kotlin.system.exitProcess

@SuppressLint("StaticFieldLeak")
object ActivityManager {

    var callbacks = ActivityLifecycleCallbacks()

    /**
     * 更新限制Activity最大数量
     * numLimitBean 为空时使用默认的限制数量
     */
    fun limitActivityNum(activitySimpleName: String, numLimitBean: ActivityNumLimitBean? = null) {
        callbacks.limitActivityNum(activitySimpleName,numLimitBean)
    }

    /**
     * 退出app
     */
    fun exitApp() {
        finishAllActivity()
        // exitProcess terminates the process and nothing after it runs, so every activity must be
        // finished before this call.
        exitProcess(0)
    }

    /**
     * 关闭指定Class的Activity
     * activityName Activity的simpleName字符串
     */
    fun finishActivity(activityName: String) {
        callbacks.finishActivity(activityName)
    }

    /**
     * 除了指定Class的Activity，关闭所有的Activity
     * activityName Activity的simpleName字符串
     */
    fun finishActivityExcept(activityName: String) {
        callbacks.finishOtherActivity(activityName)
    }

    fun finishAllActivity() {
        callbacks.finishAllActivity()
    }

    fun finishOtherActivity(activity: Activity) {
        callbacks.finishOtherActivity(activity)
    }

    fun finishOtherActivity() {
        callbacks.finishOtherActivity()
    }

    /**
     * simpleName Activity的simpleName字符串
     */
    fun getActivity(simpleName: String): Activity? {
        return callbacks.getActivity(simpleName)
    }

    fun getActivity(cls:Class<*>): Activity? {
        return callbacks.getActivity(cls)
    }

    fun getCurrentActivity(): Activity? {
        return callbacks.getCurrentActivity()
    }
    fun getLastTwo(): Activity?{
        return callbacks.getLastTwo()
    }

    /**
     * 与 getCurrentActivity() 相同，供属性写法的调用方使用
     */
    val currentActivity: Activity?
        @JvmName("currentActivity") get() = callbacks.getCurrentActivity()

    /**
     * 与 getLastTwo() 相同，供属性写法的调用方使用
     */
    val lastTwo: Activity?
        @JvmName("lastTwo") get() = callbacks.getLastTwo()

    fun init(application: Application) {
        // Once registered, the Application reports the lifecycle of every activity in the process
        // to this same callbacks object.
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    fun isApplicationInForeground(): Boolean {
        return callbacks.isAppInForeground()
    }

    /**
     * 返回指定Activity是否在栈中
     */
    fun isInActivityStack(activityName: String): Boolean {
        return callbacks.isInActivityStack(activityName)
    }


    /**
     * 返回最后关闭的Activity名称
     */
    fun lastFinishActivityName(): String {
        return callbacks.lastFinishActivityName()
    }

    /**
     * Observers bound to an owner get updates only while it is at least started, and they are
     * removed automatically when it is destroyed.
     */
    fun observe(owner: LifecycleOwner, observer: Observer<ActivityStateType>) {
        ActivityStateLiveData.observe(owner, observer)
    }

    /**
     * An observer added here stays registered until removeObserver is called with the same
     * instance, so calls to the two should come in pairs.
     */
    fun observeForever(observer: Observer<ActivityStateType>) {
        ActivityStateLiveData.observeForever(observer)
    }

    fun removeObserver(observer: Observer<ActivityStateType>) {
        ActivityStateLiveData.removeObserver(observer)
    }

}
