/*
 * Checks the update prompt that MainActivity shows after login. publish writes an app_upgrade
 * record and an APK file to the test backend, openMain logs in and builds the main screen, and
 * shownDialog finds the UpdateAppDialog. Upgrade mode 1 gives a cancelable prompt, and cancelling
 * it lets YoungDialog follow. Mode 2 hides cancel, keeps the dialog showing and starts a
 * package-archive view intent once the file is fetched. With nothing published, no prompt appears
 * and YoungDialog is shown.
 */
package com.priretec.funverse.ui.dialog

import android.content.Intent
import android.view.View
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps.texts
import com.priretec.funverse.click
import com.priretec.funverse.logIn
import com.priretec.funverse.shownDialog
import com.priretec.funverse.ui.main.MainActivity
import com.priretec.funverse.ui.young.YoungDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app update prompt the main screen shows when the backend has a newer version (1.0.0 installed). */
@RunWith(RobolectricTestRunner::class)
class UpdateAppDialogTest {
    @get:Rule
    val standIns = StandIns()

    /** Publishes version [version] on the backend with upgrade mode [mode] and an APK to download. */
    private fun publish(version: String, mode: Int) {
        // keepFile's result is stored as upgradeFileUrl, so the dialog's download fetches exactly
        // these bytes.
        val apk = standIns.backend.keepFile("funverse-$version.apk", "PK-apk-$version".toByteArray())
        standIns.backend.store.record("app_upgrade").putAll(mapOf(
            "appVersion" to version, "upgradeMode" to mode, "upgradeTitle" to "发现新版本",
            "upgradeContent" to "更快的聊天。", "upgradeFileUrl" to apk
        ))
    }

    private fun openMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, logIn("demo@example.com", "demo1234")).setup().get()

    @Test
    fun newerVersionIsOfferedAndCanBePutOff() {
        publish("2.0.0", 1)
        val main = openMain()
        val prompt = main.shownDialog<UpdateAppDialog>()
        val view = prompt.requireDialog().window!!.decorView
        // The title, the content and the version prefixed with V must all be present. The message
        // prints every text found, so a failure shows what the dialog held.
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("V2.0.0", "发现新版本", "更快的聊天。")))
        assertTrue(prompt.isCancelable)

        // Cancel must remove the dialog fragment itself, not just hide it.
        prompt.click(R.id.tvCancel)
        assertFalse(main.supportFragmentManager.fragments.any { it is UpdateAppDialog })
        // The next dialog of the queue follows.
        main.shownDialog<YoungDialog>()
    }

    @Test
    fun forcedUpgradeStaysAndDownloadsTheApkToInstall() {
        publish("2.0.0", 2)
        val main = openMain()
        val prompt = main.shownDialog<UpdateAppDialog>()
        assertFalse(prompt.isCancelable)
        assertEquals(View.GONE, prompt.requireDialog().findViewById<View>(R.id.tvCancel).visibility)

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Cleared so that the check below sees only the intent started by the update click.
        app.clearNextStartedActivities()
        prompt.click(R.id.tvUpdate)
        // The install intent comes only after the download, so the test polls for an ACTION_VIEW
        // intent rather than reading it at once.
        assertTrue(waitFor { app.peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        assertEquals("application/vnd.android.package-archive", app.nextStartedActivity.type)
        // A forced upgrade leaves the prompt showing even after the installer has been launched.
        assertTrue(prompt.requireDialog().isShowing)
    }

    @Test
    fun theInstalledVersionIsNotOffered() {
        // Nothing is published here, so the backend reports no version newer than the installed
        // 1.0.0.
        val main = openMain()
        main.shownDialog<YoungDialog>()
        assertFalse(main.supportFragmentManager.fragments.any { it is UpdateAppDialog })
    }
}
