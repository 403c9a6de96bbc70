/*
 * Runs as a foreground service that keeps a WebSocket connection alive and hosts voice recording,
 * with every request arriving as an intent from the companion helpers. onCreate posts the
 * notification, registers a network callback and takes a 10-minute partial wake lock, and
 * onDestroy undoes all three. onStartCommand sends the three voice actions to AudioRecordManager
 * and treats anything else as a request to connect WebSocketManager to the URL saved in
 * DataStoreManager. The network callback reconnects a socket that is DISCONNECTED whenever a
 * network becomes available.
 */
package com.priretec.funverse.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.xmxyxl.funverse.R
import com.xy.common.ext.debugLog
import com.priretec.funverse.manager.AudioRecordManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.WebSocketManager
import com.priretec.funverse.manager.WebSocketStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class WebSocketService : Service() {
    
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others, and cancelling
     * it in onDestroy ends every coroutine launched in serviceScope.
     */
    private val job = SupervisorJob()
    /**
     * This scope is handed to AudioRecordManager.startRecording, so recording work runs on the IO
     * dispatcher and stops when the service is destroyed.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Both references are kept so that onDestroy can unregister the same callback instance.
     */
    private var connectivityManager: android.net.ConnectivityManager? = null
    private var networkCallback: android.net.ConnectivityManager.NetworkCallback? = null
    private var webSocketManager: WebSocketManager? = null

    companion object {
        /**
         * startForeground rejects an ID of 0, so a fixed non-zero ID is used.
         */
        private const val NOTIFICATION_ID = 101
        private const val CHANNEL_ID = "WebSocketServiceChannel"
        
        const val ACTION_START_VOICE = "ACTION_START_VOICE"
        const val ACTION_START_SYSTEM_VOICE = "ACTION_START_SYSTEM_VOICE"
        const val ACTION_STOP_VOICE = "ACTION_STOP_VOICE"
        
        /**
         * startForegroundService obliges the service to call startForeground soon after, which
         * onCreate does through startForegroundService().
         */
        fun start(context: Context) {
            val intent = Intent(context, WebSocketService::class.java)
            context.startForegroundService(intent)
        }

        fun stop(context: Context) {
            val intent = Intent(context, WebSocketService::class.java)
            context.stopService(intent)
        }

        fun startVoice(context: Context, isSystem: Boolean = false) {
            val intent = Intent(context, WebSocketService::class.java)
            intent.action = if (isSystem) ACTION_START_SYSTEM_VOICE else ACTION_START_VOICE
            context.startForegroundService(intent)
        }
        
        /**
         * Stopping is sent as a start command so the running instance receives ACTION_STOP_VOICE
         * in onStartCommand. If the service was not running, onCreate runs first and posts the
         * notification.
         */
        fun stopVoice(context: Context) {
            val intent = Intent(context, WebSocketService::class.java)
            intent.action = ACTION_STOP_VOICE
            context.startForegroundService(intent)
        }
    }

    /**
     * Returning null means no client can bind, so intents are the only way in.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        debugLog("WebSocketService onCreate", "WSService")
        startForegroundService()
        registerNetworkCallback()
        
        // 获取 WakeLock 防止 CPU 休眠
        val powerManager = getSystemService(Context.POWER_SERVICE) as android.os.PowerManager
        // A partial wake lock keeps the CPU running while the screen is allowed to turn off.
        wakeLock = powerManager.newWakeLock(android.os.PowerManager.PARTIAL_WAKE_LOCK, "Funverse::WebSocketWakeLock")
        // The timeout is 10 × 60 × 1000 = 600000 ms, so the lock lapses by itself after ten
        // minutes even while the service keeps running.
        wakeLock?.acquire(10 * 60 * 1000L /* 10 minutes */)
        debugLog("WakeLock acquired", "WSService")
    }

    private var wakeLock: android.os.PowerManager.WakeLock? = null

    override fun onDestroy() {
        super.onDestroy()
        debugLog("WebSocketService onDestroy", "WSService")
        job.cancel()
        networkCallback?.let {
            connectivityManager?.unregisterNetworkCallback(it)
        }
        // The isHeld check skips release when the timeout has already let the lock go.
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
            debugLog("WakeLock released", "WSService")
        }
    }
    
    private fun registerNetworkCallback() {
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // The request has no extra criteria added to the builder.
        val networkRequest = android.net.NetworkRequest.Builder()
            .build()
        
        networkCallback = object : android.net.ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: android.net.Network) {
                super.onAvailable(network)
                debugLog("网络已连接，检查WebSocket状态...", "WSService")
                val ws = WebSocketManager.getInstance()
                // The reconnect runs only in the DISCONNECTED state, so a socket that is still
                // open or connecting is left alone. If getInstance returns null, nothing happens.
                if (ws != null && ws.status.value == WebSocketStatus.DISCONNECTED) {
                   ws.tryReconnect()
                }
            }
            
            override fun onLost(network: android.net.Network) {
                super.onLost(network)
                // Losing the network only logs. Reconnection waits for the next onAvailable.
                debugLog("网络已断开", "WSService")
            }
        }
        networkCallback?.let { connectivityManager?.registerNetworkCallback(networkRequest, it) }
    }
    
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        debugLog("WebSocketService onStartCommand action=${intent?.action}", "WSService")
        
        // Every branch returns START_STICKY, so the system recreates a killed service and calls
        // this method with a null intent. A null action falls through to the default branch and
        // reconnects from the saved URL.
        when (intent?.action) {
            ACTION_START_VOICE -> {
                AudioRecordManager.startRecording(serviceScope)
                return START_STICKY
            }
            ACTION_START_SYSTEM_VOICE -> {
                AudioRecordManager.startSystemRecording()
                return START_STICKY
            }
            ACTION_STOP_VOICE -> {
                AudioRecordManager.stopAll()
                return START_STICKY
            }
        }
        
        // 默认行为：建立 WebSocket 连接
        val ws = WebSocketManager.getInstance()
        ws?.let {
            // This scope is separate from serviceScope and is not cancelled by onDestroy.
            CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                // 从 DataStore 读取配置
                val savedUrl = DataStoreManager.webSocketUrl
                // A blank saved URL means no connection is attempted.
                if (savedUrl.isNotBlank()) {
                    it.connect(savedUrl)
                }
            }
        }

        return START_STICKY
    }
    
    private fun startForegroundService() {
        // IMPORTANCE_LOW shows the notification without sound. Creating a channel whose ID already
        // exists does not add a second one.
        val channel = NotificationChannel(
            CHANNEL_ID,
            "后台连接服务",
            NotificationManager.IMPORTANCE_LOW
        )
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("燃渊")
                .setContentText("正在保持连接...")
                .setSmallIcon(R.mipmap.ic_launcher) // Use app icon
                .build()

        try {
            // On Q and later the microphone foreground type is declared, which recording started
            // from this service relies on. Older versions take no type.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, notification, android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            debugLog("Failed to start foreground service: ${e.message}", "WSService")
            // If startForeground throws, the service stops itself, but onCreate still goes on to
            // register the callback and take the wake lock until onDestroy runs.
            stopSelf()
        }
    }
}
