package com.priretec.funverse.ext

import android.view.View
import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.ui.login.SelectSexActivity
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

/** A route string starts its screen, and the screen's injector fills its fields. */
@RunWith(RobolectricTestRunner::class)
class RouterExtTest {
    @get:Rule
    val standIns = StandIns()

    @Test
    fun routeStringStartsTheScreenWithItsParamsInjected() {
        val app = RuntimeEnvironment.getApplication()
        // As the side menu opens it (is_chain false), with the url the invite page passes on.
        "/app/SelectSexActivity".withParams("is_chain", false).withParams("url", "https://example.com/next").navigation()
        assertTrue(waitFor(5) { shadowOf(app).peekNextStartedActivity() != null })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SelectSexActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(SelectSexActivity::class.java, intent).setup().get()
        assertFalse(screen.is_chain)
        assertEquals("https://example.com/next", screen.url)
        // Outside the sign-up chain the page has a back button and a plain confirm label.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ivBack).visibility)
        assertEquals(screen.getString(R.string.acc_confirm), screen.findViewById<TextView>(R.id.tvConfirm).text.toString())
    }
}
