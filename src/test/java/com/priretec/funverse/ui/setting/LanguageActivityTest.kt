package com.priretec.funverse.ui.setting

import android.view.View
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.LanguageManager
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.ui.main.MainActivity
import com.xmxyxl.funverse.R
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J50: switching the app language. */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    @get:Rule
    val standIns = StandIns()

    private val defaultLocale = Locale.getDefault()

    /** The screen sets the process-wide locale; later tests start from the one before. */
    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun choosingEnglishStoresItAndReopensTheMainScreen() {
        val screen = WalletSteps.open("/app/LanguageActivity", LanguageActivity::class.java)
        screen.findViewById<View>(R.id.layoutEnglish).performClick()

        assertEquals("en", DataStoreManager.languageCode)
        assertEquals("en", LanguageManager.getCurrentLanguage(screen))
        assertEquals("en", Locale.getDefault().language)
        assertEquals(MainActivity::class.java.name, nextScreenName())
    }
}
