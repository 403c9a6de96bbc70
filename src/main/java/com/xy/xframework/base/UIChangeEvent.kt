package com.xy.xframework.base

import com.xy.xframework.command.SingleLiveEvent
import com.xy.xframework.dialog.loading.ShowDialogEntity

class UIChangeEvent {

    // 通知 UI - 显示 Dialog
    private val showDialogEvent: SingleLiveEvent<ShowDialogEntity> by lazy(mode = LazyThreadSafetyMode.NONE) {
        SingleLiveEvent<ShowDialogEntity>()
    }

    // 通知 UI - 关闭 Dialog
    private val dismissDialogEvent: SingleLiveEvent<Void> by lazy(mode = LazyThreadSafetyMode.NONE) {
        SingleLiveEvent<Void>()
    }

    // 通知 UI - 结束 Activity
    private val finishEvent: SingleLiveEvent<Void> by lazy(mode = LazyThreadSafetyMode.NONE) {
        SingleLiveEvent<Void>()
    }

    // 通知 UI - 统一处理 ViewModel 返回
    private val onBackPressedEvent: SingleLiveEvent<Any> by lazy(mode = LazyThreadSafetyMode.NONE) {
        SingleLiveEvent<Any>()
    }

    // 获取 显示 Dialog 的 LiveData
    fun getShowDialogEvent(): SingleLiveEvent<ShowDialogEntity> {
        return showDialogEvent
    }

    // 获取 关闭 Dialog 的 LiveData
    fun getDismissDialogEvent(): SingleLiveEvent<Void> {
        return dismissDialogEvent
    }

    // 获取 结束 Activity 的 LiveData
    fun getFinishEvent(): SingleLiveEvent<Void> {
        return finishEvent
    }

    // 获取 ViewModel 统一处理返回 Activity 的 LiveData
    fun getOnBackPressedEvent(): SingleLiveEvent<Any> {
        return onBackPressedEvent
    }

}
