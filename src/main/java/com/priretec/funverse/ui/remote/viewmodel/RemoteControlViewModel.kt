/*
 * Connects the UI to the shared WebSocket manager and runs a ten-minute on-screen countdown. The
 * connection status flow becomes LiveData tied to the view model's coroutine scope, and incoming
 * messages are passed through unchanged as a SharedFlow. startCountdown cancels any earlier timer,
 * then publishes the remaining time as mm:ss text on each tick and raises isFinished at the end.
 * The view should call onFinishEventHandled once it has reacted to that event.
 */
package com.priretec.funverse.ui.remote.viewmodel

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.manager.WebSocketManager
import com.priretec.funverse.manager.WebSocketStatus
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.SharedFlow

class RemoteControlViewModel(application: Application) : MBBaseViewModel(application) {
    private val webSocketManager = WebSocketManager.instance

    // 将 Flow 转换为 LiveData 以便在UI中观察，并自动管理生命周期
    val statusLiveData: LiveData<WebSocketStatus> = webSocketManager.status.asLiveData(viewModelScope.coroutineContext)
    val messageEvents: SharedFlow<String> = webSocketManager.messages // 直接暴露SharedFlow

    // 倒计时状态
    private val _countdownText = MutableLiveData<String>()
    val countdownText: LiveData<String> = _countdownText

    // 倒计时结束的事件
    private val _isFinished = MutableLiveData<Boolean>()
    val isFinished: LiveData<Boolean> = _isFinished

    /**
     * At most one timer is held here: startCountdown replaces it and onCleared cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    private val tenMinutesInMillis = 10 * 60 * 1000L


    override fun onCleared() {
        super.onCleared()
        // 清理定时器，防止内存泄漏
        countDownTimer?.cancel()
    }

    /**
     * 当事件被视图处理后调用
     */
    fun onFinishEventHandled() {
        // LiveData replays its last value, so clearing the flag stops an observer that subscribes
        // again from acting on the same finish twice.
        _isFinished.value = false
    }

    /**
     * 发送消息
     * @return whether the message was queued on the open socket
     */
    fun sendMessage(message: String): Boolean {
        // Blank or whitespace-only text returns false and never reaches the socket.
        if (message.isNotBlank()) {
            return webSocketManager.sendMessage(message)
        }
        return false
    }

    /**
     * 开始10分钟的倒计时
     */
    fun startCountdown() {
        // Setting the value directly means startCountdown must run on the main thread.
        _isFinished.value = false
        // 如果已有定时器在运行，先取消
        countDownTimer?.cancel()

        countDownTimer = object : CountDownTimer(tenMinutesInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 计算分钟和秒
                val minutes = millisUntilFinished / 60000
                // Worked example: 125400 ms left gives minutes 2, then seconds 125 - 120 = 5, so
                // the text reads "02:05".
                val seconds = millisUntilFinished / 1000 - TimeUnit.MINUTES.toSeconds(minutes)
                _countdownText.value = String.format("%02d:%02d", minutes, seconds)
            }

            override fun onFinish() {
                _countdownText.value = "00:00"
                // 发送结束事件，通知视图返回
                _isFinished.value = true
            }
        }.start()
    }
}
