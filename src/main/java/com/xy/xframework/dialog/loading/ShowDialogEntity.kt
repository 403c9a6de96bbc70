package com.xy.xframework.dialog.loading

import android.content.DialogInterface

/**
 * ViewModel 通知页面显示 loading 时携带的参数
 */
class ShowDialogEntity(
    // 提示文字，为空时显示默认文字
    val title: String?,
    // 是否可以按返回键取消
    val isCancelable: Boolean,
    // 是否可以点击外部取消
    val isCancelOutside: Boolean,
    // 取消时的回调
    val onCancelListener: DialogInterface.OnCancelListener?
)
