package com.priretec.funverse.ui.main

import android.database.sqlite.SQLiteDatabase
import cn.jpush.android.api.JPushInterface
import com.alibaba.fastjson.JSONObject
import com.priretec.funverse.StandIns
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.NetLaunchManager
import com.priretec.funverse.util.SensitiveWordUtil
import com.priretec.funverse.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.jsonOf
import stubs.backend.num

/**
 * The work the main screen does for the user in the background when it opens and comes back
 * (push id, recall messages, sensitive words, task map, one-time chat database upload, error logs).
 */
@RunWith(RobolectricTestRunner::class)
class MainActivitySyncTest {
    @get:Rule
    val standIns = StandIns()

    private val store get() = standIns.backend.store

    private fun reports(path: String) = store.rows("reports") { it.getString("path") == path }

    @Test
    fun openingTheMainScreenFetchesWhatTheAppKeepsLocally() {
        // A robot recalled the user while the app was closed.
        store.insert("recalls", jsonOf("user_id" to 1, "digital_id" to 4, "content" to "好久不见，木凳做好了。"))
        val main = Robolectric.buildActivity(MainActivity::class.java, logIn("demo@example.com", "demo1234")).setup()
        val app = RuntimeEnvironment.getApplication()

        assertTrue(waitFor { store.find("users", 1)!!.getString("push_cid") == JPushInterface.getRegistrationID(app) })
        assertTrue(waitFor { DataStoreManager.taskMap.keys.containsAll(listOf("1", "2", "3", "4")) })
        val recalled = { runBlocking { AppDatabase.getInstance().messageDao().getMsgByRobotId("4") }.count { !it.self && "好久不见，木凳做好了。" in it.content.orEmpty() } }
        assertTrue(waitFor { recalled() == 1 })
        // Coming back to the app does not store the recall a second time.
        main.pause().resume()
        assertFalse(waitFor(3) { recalled() > 1 })
        // The stored words now stop a message, and the hit is reported.
        assertTrue(waitFor { DataStoreManager.sensitiveWords.isNotEmpty() })
        assertTrue(SensitiveWordUtil.check("这句话有违禁词示例"))
        assertTrue(waitFor { reports("/mini/account/report-sensitive-words").isNotEmpty() })
    }

    @Test
    fun chatDatabaseAndErrorLogsAreUploadedOnce() {
        val intent = logIn("demo@example.com", "demo1234")
        // The user's chat database on this phone, and an error the AI chat collected.
        val app = RuntimeEnvironment.getApplication()
        val file = app.getDatabasePath("app_database").also { it.parentFile!!.mkdirs() }
        if (!file.exists()) SQLiteDatabase.openOrCreateDatabase(file, null).close()
        NetLaunchManager.addErrorLog("Ai请求异常", "request-id:sync-test", "{\"code\":500}")

        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        assertTrue(waitFor { DataStoreManager.isDatabaseUploaded })
        val records = store.rows("chat_records") { it.num("user_id") == 1L }
        assertEquals(1, records.size)
        assertArrayEquals(file.readBytes(), standIns.backend.fileAt(records[0].getString("url")))
        val logs = reports("/mini/app/upload-error-log")
        assertEquals(1, logs.size)
        assertEquals("request-id:sync-test", (logs[0]["body"] as JSONObject).getString("params"))

        // Coming back to the app sends neither again.
        main.pause().resume()
        assertFalse(waitFor(3) { store.table("chat_records").size > 1 || reports("/mini/app/upload-error-log").size > 1 })
    }
}
