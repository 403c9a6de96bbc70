/*
 * Page actions like close, back and showing or hiding a loading dialog are not done here but
 * published as events on a lazily created UIChangeEvent, so whatever observes those events does
 * the UI work. The short showLoading overload makes the dialog cancelable by back press but not by
 * outside touch, and routes cancel to finish(), so cancelling the loading closes the page.
 */
package com.xy.xframework.base

import android.app.Application
import android.content.DialogInterface

import androidx.lifecycle.AndroidViewModel

import com.xy.xframework.dialog.loading.ShowDialogEntity

open class XBaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 获取UIEvent对象
     */
    val mUiEvent: UIChangeEvent by lazy { UIChangeEvent() }

    /**
     * 页面关闭
     */
    open fun finish() {
        mUiEvent.finishEvent.call()
    }

    /**
     * 页面返回
     */
    open fun onBackPressed() {
        mUiEvent.onBackPressedEvent.call()
    }

    /**
     * 显示加载loading
     */
    fun showLoading(
        title: String? = null, isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        mUiEvent.showDialogEvent.postValue(
                ShowDialogEntity(
                        title,
                        isCancelable,
                        isCancelOutside,
                        onCancelListener
                )
        )
    }

    /**
     * 显示加载loading, 取消加载时关闭页面
     */
    fun showLoading(title: String? = null) {
        showLoading(
                title,
                true,
                false,
                DialogInterface.OnCancelListener { finish() })
    }

    /**
     * 隐藏Dialog
     */
    fun dismissLoading() {
        // Dismissal carries no data, so null is posted as the value.
        mUiEvent.dismissDialogEvent.postValue(null)
    }

}
