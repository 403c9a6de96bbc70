package com.priretec.funverse

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.UserManager
import com.xy.common.dataStore.CacheStore
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.ModelServer
import stubs.backend.RelayServer

/**
 * Starts the stand-in backend (with the model and relay stand-ins) for one test and points the
 * app's server setting at it, as the start command does.
 */
class StandIns : ExternalResource() {
    lateinit var backend: BackendServer

    override fun before() {
        clearStoredSettings()
        backend = BackendServer()
        DataStoreManager.customDomain = backend.start()
        backend.model = ModelServer(backend.store.record("settings")).also { it.start() }
        backend.relay = RelayServer().also { it.start() }
        pointRouterAtThisApp()
        connectDownloadService() // the seed's robots and stories have videos, which the app fetches
        printCrashesInsteadOfExiting()
    }

    override fun after() {
        endStartedScreens()
        backend.stop()
    }

    /**
     * Screens left open keep their players and timers, which post to the main looper of the next
     * test: each started screen is closed as Android closes it.
     */
    private fun endStartedScreens() {
        startedScreens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        startedScreens.clear()
    }

    /**
     * Bugly's crash handler, which MyApplication installs, ends the process after a crash. All the
     * tests share one JVM: an uncaught exception (often a coroutine of an earlier test, answered
     * after its backend stopped) is printed instead, and the run goes on.
     */
    private fun printCrashesInsteadOfExiting() {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught exception in $thread:")
            error.printStackTrace()
        }
    }

    /**
     * The app's settings objects, and the user held in memory, live as long as the test JVM; each
     * test starts from an empty store, no user and no device, as a new install does.
     */
    private fun clearStoredSettings() {
        val field = CacheStore::class.java.getDeclaredField("stores")
        field.isAccessible = true
        (field.get(null) as Map<*, *>).values.forEach { (it as CacheStore).clearAll() }
        UserManager.cacheUserInfo = null
        UserManager.cacheMemberInfo = null
        // So is the device link state: a disconnect posted as a test ended never reached it.
        BLEManager.connectStatus = MutableLiveData()
    }

    /**
     * ARouter keeps the Application it was first initialised with in static fields; each
     * Robolectric test has a new one (and a new main looper), so starts made without a context go
     * to the current ones.
     */
    private fun pointRouterAtThisApp() {
        val app = RuntimeEnvironment.getApplication()
        for (name in listOf("com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter")) {
            val field = Class.forName(name).getDeclaredField("mContext")
            field.isAccessible = true
            field.set(null, app)
        }
        val handler = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mHandler")
        handler.isAccessible = true
        handler.set(null, android.os.Handler(Looper.getMainLooper()))
    }
}

/** Runs the main looper, giving background work (network calls) real time, until [done] holds. */
fun waitFor(seconds: Long = 10, done: () -> Boolean): Boolean {
    val until = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < until) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}
