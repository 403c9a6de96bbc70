/*
 * Passes a click from page B to page A. A click stores the item's idNumber in a state flow, then
 * fires a one-shot switch event. Page A reads the stored id and clears it once it has scrolled.
 */
package com.priretec.funverse.ui.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.priretec.funverse.ui.main.tab.TabViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SharedListViewModel(application: Application) : TabViewModel(application) {

    // 存储 B 页面传来的参数 (某个 item 的 idNumber)
    // 使用 StateFlow，支持多个观察者
    private val _targetIdNumber = MutableStateFlow<String?>(null)
    val targetIdNumber = _targetIdNumber.asStateFlow()

    // 切换命令：当有 item 被点击时，通知切换页面
    // 使用 SharedFlow，确保切换动作是一次性的
    private val _switchToPageA = MutableSharedFlow<Unit>()
    val switchToPageA = _switchToPageA.asSharedFlow()

    /**
     * B页面点击 item 调用
     */
    fun onBItemClicked(idNumber: String) {
        viewModelScope.launch {
            // The id is set before the switch is emitted, so a collector reacting to the switch
            // already sees the new target. With no replay, only collectors active at that moment
            // get the event.
            _targetIdNumber.emit(idNumber)
            _switchToPageA.emit(Unit)
        }
    }

    /**
     * A页面滚动完成后调用，清空目标 idNumber
     */
    fun onScrollConsumed() {
        _targetIdNumber.value = null
    }
}
