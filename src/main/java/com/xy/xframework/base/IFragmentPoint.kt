/*
 * Extends the page contract with an optional fragment lifecycle observer.
 */
package com.xy.xframework.base

import com.xy.track.observer.FragmentLifecycleObserver

interface IFragmentPoint : IActivityPoint {
    // 获取 FragmentLifecycle 回调
    fun getFragmentLifecycleObserver(): FragmentLifecycleObserver?
}
