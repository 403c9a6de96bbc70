/*
 * Connects the shared WebSocketManager to the main screen. Connection status is exposed as
 * LiveData and incoming text as a SharedFlow. connect and sendMessage pass calls on to the manager
 * but skip blank input.
 */
package com.priretec.funverse.ui.main

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.AppUpdateBean
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.WebSocketManager
import com.priretec.funverse.manager.WebSocketStatus
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class MainViewModel(application: Application) : MBBaseViewModel(application) {

    private val webSocketManager = WebSocketManager.instance

    val appUpdateData = MutableLiveData<AppUpdateBean?>()

    /**
     * Collection runs in viewModelScope's context and is driven by whether the LiveData has active
     * observers.
     */
    val statusLiveData: LiveData<WebSocketStatus> = webSocketManager.status.asLiveData(viewModelScope.coroutineContext)
    val messageEvents: SharedFlow<String> = webSocketManager.messages

    fun connect() {
        viewModelScope.launch {
            val url = DataStoreManager.webSocketUrl
            // A blank or whitespace-only stored URL leaves the connection untouched.
            if (url.isNotBlank()) {
                webSocketManager.connect(url)
            }
        }
    }

    fun sendMessage(message: String) {
        // Blank or whitespace-only messages are dropped before they reach the manager.
        if (message.isNotBlank()) {
            webSocketManager.sendMessage(message)
        }
    }

}
