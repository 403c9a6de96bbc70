/*
 * Checks where a language choice on LanguageActivity takes effect, depending on how the screen was
 * reached. Opened by route or from settings, choosing English writes the app language code and the
 * default Locale, then starts MainActivity, after which the settings texts read in English. Opened
 * from a chat's language control, the same tap changes only AiChatManager's chat language, leaves
 * the stored app language and Locale alone, and just closes. Because the screen changes
 * process-wide state, restoreLocale puts the Locale and chat language back after every test.
 */
package com.priretec.funverse.ui.setting

import android.view.View
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.LanguageManager
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.chat.ChatActivity
import com.priretec.funverse.ui.main.MainActivity
import com.xmxyxl.funverse.R
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Switching the app language. */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    @get:Rule
    val standIns = StandIns()

    /**
     * This is captured when the test instance is built, before the test body runs, so it holds the
     * locale in force before the screen changes it.
     */
    private val defaultLocale = Locale.getDefault()

    /** The screen sets the process-wide locale; later tests start from the one before. */
    @After
    fun restoreLocale() {
        Locale.setDefault(defaultLocale)
        // AiChatManager.languageCode is process-wide as well. Setting it back to zh_cn keeps one
        // test's English choice out of the next test.
        AiChatManager.languageCode = "zh_cn"
    }

    @Test
    fun choosingEnglishStoresItAndReopensTheMainScreen() {
        val screen = WalletSteps.open("/app/LanguageActivity", LanguageActivity::class.java)
        screen.findViewById<View>(R.id.layoutEnglish).performClick()

        assertEquals("en", DataStoreManager.languageCode)
        assertEquals("en", LanguageManager.getCurrentLanguage(screen))
        assertEquals("en", Locale.getDefault().language)
        assertEquals(MainActivity::class.java.name, nextScreenName())
    }

    @Test
    fun afterChoosingEnglishInTheSettingsTheScreensShowEnglishTexts() {
        logIn("demo@example.com", "demo1234")
        "/app/SettingActivity".navigation()
        startedScreen(SettingActivity::class.java).findViewById<View>(R.id.languageItem).performClick()
        startedScreen(LanguageActivity::class.java).findViewById<View>(R.id.layoutEnglish).performClick()
        assertEquals(MainActivity::class.java.name, nextScreenName())
        "/app/SettingActivity".navigation()
        val texts = WalletSteps.texts(startedScreen(SettingActivity::class.java).window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Settings", "Language", "Log out")))
    }

    @Test
    fun fromTheChatMenuEnglishIsTheChatLanguageOnly() {
        logIn("demo@example.com", "demo1234")
        "/app/ChatActivity".withParams("id", "1").navigation()
        startedScreen(ChatActivity::class.java).findViewById<View>(R.id.tvLanguage).performClick()
        val screen = startedScreen(LanguageActivity::class.java)
        screen.findViewById<View>(R.id.layoutEnglish).performClick()

        assertEquals("en", AiChatManager.languageCode)
        assertEquals("zh_cn", DataStoreManager.languageCode)
        assertEquals(defaultLocale, Locale.getDefault())
        assertTrue(screen.isFinishing)
        // No further screen is reported here, unlike the MainActivity start in the other two
        // tests.
        assertNull(nextScreenName(2))
    }
}
