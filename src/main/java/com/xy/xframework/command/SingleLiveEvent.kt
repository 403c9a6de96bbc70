package com.xy.xframework.command

import android.util.Log

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 只发送一次的 LiveData：每个新值只交给观察者一次，页面重建后不会再收到旧事件。
 * 用于导航、Toast、显示 Dialog 等一次性事件。
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    // 是否有尚未分发的值
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only one observer gets each value: with several, only the first to run would see it.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * 无参事件的发送（值为 null），必须在主线程调用
     */
    @MainThread
    fun call() {
        value = null
    }
}
