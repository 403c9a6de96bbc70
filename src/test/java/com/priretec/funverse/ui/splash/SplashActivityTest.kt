/*
 * Starts the splash from the app's launcher intent and walks through the consent dialogs and
 * incoming links. Consent is read, or preset, through DataStoreManager.isAgreeFirstRule, the flag
 * that decides whether the privacy dialogs appear. Started screens are read from the Robolectric
 * application shadow's queue of started intents. The link tests keep the ActivityController so
 * that newIntent can hand a second intent to the splash that is already running.
 */
package com.priretec.funverse.ui.splash

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import com.priretec.funverse.MyApplication
import com.priretec.funverse.StandIns
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.logIn
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.dialog.BindDeviceRobotDialog
import com.priretec.funverse.ui.dialog.PrivacyPolicyDialog
import com.priretec.funverse.ui.dialog.PrivacyPolicyDialogV2
import com.priretec.funverse.ui.login.LoginActivity
import com.priretec.funverse.ui.main.MainActivity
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

/** The start, from the launcher intent, through the privacy consent. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val standIns = StandIns()

    /**
     * Checks that the launcher entry resolves to SplashActivity and that the application is
     * MyApplication, so the app starts as the launcher would start it.
     */
    private fun launch(): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /**
     * single() fails the test if no dialog of that type is attached, or if more than one is.
     */
    private inline fun <reified T : DialogFragment> SplashActivity.shown(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun DialogFragment.click(id: Int) {
        requireDialog().findViewById<View>(id).performClick()
        // Lets the click's follow-up work run before the caller checks its effects.
        waitFor(1) { false }
    }

    @Test
    fun firstStartAsksForConsentAndAgreeingGoesToLogin() {
        val splash = launch()
        splash.shown<PrivacyPolicyDialog>().click(R.id.btnAgree)
        assertTrue(DataStoreManager.isAgreeFirstRule)
        // No user is logged in here, and the screen started after agreeing is the login one.
        assertTrue(waitFor(5) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun refusingTwiceClosesTheApp() {
        val splash = launch()
        splash.shown<PrivacyPolicyDialog>().click(R.id.btnDisagree)
        // Refusing the first dialog brings up the second one, and only refusing that one finishes
        // the splash.
        splash.shown<PrivacyPolicyDialogV2>().click(R.id.btnRefuse)
        assertTrue(splash.isFinishing)
        assertFalse(DataStoreManager.isAgreeFirstRule)
    }

    private fun launchController() = RuntimeEnvironment.getApplication().let { app ->
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    }

    /** A link that comes while the privacy notice is up starts nothing before the consent. */
    @Test
    fun aLinkDuringThePrivacyNoticeWaitsForConsent() {
        val splash = launchController()
        splash.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("smvideo://detail?id=TAG-7")))
        // waitFor returns false when its condition never held within the limit, so this asserts
        // that nothing started during the whole wait.
        assertFalse(waitFor(4) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        assertFalse(DataStoreManager.isAgreeFirstRule)
    }

    /** A link that comes during the splash's wait opens the next screen once, with the link. */
    @Test
    fun aLinkDuringTheSplashWaitOpensTheNextScreenOnce() {
        // Presetting consent skips the privacy dialogs, so the splash goes straight to its wait.
        DataStoreManager.isAgreeFirstRule = true
        val splash = launchController()
        splash.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("smvideo://detail?id=TAG-7")))
        val app = RuntimeEnvironment.getApplication()
        assertTrue(waitFor(5) { shadowOf(app).peekNextStartedActivity() != null })
        waitFor(2) { false }
        // Drains every queued start until the first null, so a second start caused by the link
        // would show up as an extra name.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(listOf(LoginActivity::class.java.name), started.map { it.component!!.className })
        assertEquals("smvideo://detail?id=TAG-7", started.single().getStringExtra("url"))
    }

    /** A tag's link opens the app at the splash, which hands it to the main screen's tag handling. */
    @Test
    fun aTagLinkOpensTheSplashAndReachesTheMainScreen() {
        logIn("river@example.com", "river1234")
        DataStoreManager.isAgreeFirstRule = true
        val links = listOf("https://nfc.sampleapp.example/tag?id=TAG-7", "smvideo://detail?id=TAG-7").map {
            Intent(Intent.ACTION_VIEW, Uri.parse(it)).addCategory(Intent.CATEGORY_BROWSABLE)
        }
        val pm = RuntimeEnvironment.getApplication().packageManager
        // Both the https link and the custom-scheme link resolve to SplashActivity through the
        // manifest's browsable filters.
        links.forEach { assertEquals(SplashActivity::class.java.name, pm.resolveActivity(it, 0)!!.activityInfo.name) }
        // Only the https link is launched. With a logged-in user and consent given, it ends on the
        // main screen showing the device-binding dialog.
        Robolectric.buildActivity(SplashActivity::class.java, links[0]).setup()
        startedScreen(MainActivity::class.java).shownDialog<BindDeviceRobotDialog>()
    }
}
