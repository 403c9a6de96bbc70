package com.xy.xframework.base

import com.xy.xframework.command.SingleLiveEvent
import com.xy.xframework.dialog.loading.ShowDialogEntity

class UIChangeEvent {

    // 通知 UI - 显示 Dialog
    val showDialogEvent: SingleLiveEvent<ShowDialogEntity> by lazy(mode = LazyThreadSafetyMode.NONE) {
        SingleLiveEvent<ShowDialogEntity>()
    }

    // 通知 UI - 关闭 Dialog
    val dismissDialogEvent: SingleLiveEvent<Void> by lazy(mode = LazyThreadSafetyMode.NONE) {
        SingleLiveEvent<Void>()
    }

    // 通知 UI - 结束 Activity
    val finishEvent: SingleLiveEvent<Void> by lazy(mode = LazyThreadSafetyMode.NONE) {
        SingleLiveEvent<Void>()
    }

    // 通知 UI - 统一处理 ViewModel 返回
    val onBackPressedEvent: SingleLiveEvent<Any> by lazy(mode = LazyThreadSafetyMode.NONE) {
        SingleLiveEvent<Any>()
    }
}
