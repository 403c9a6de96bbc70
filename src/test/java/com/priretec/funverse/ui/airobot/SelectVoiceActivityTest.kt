package com.priretec.funverse.ui.airobot

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.startedScreen
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Choosing a voice timbre, kept in the user's voice history. */
@RunWith(RobolectricTestRunner::class)
class SelectVoiceActivityTest {
    @get:Rule
    val standIns = StandIns()

    /** The timbre page as the ring challenge opens it, with the voice chosen before (if any). */
    private fun open(selectId: Long?): SelectVoiceActivity {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        "/app/SelectVoiceActivity".withParams("selectId", selectId).navigation()
        return startedScreen(SelectVoiceActivity::class.java)
    }

    private fun rows(screen: SelectVoiceActivity): List<View> {
        val list = screen.findViewById<RecyclerView>(R.id.voiceList)
        list.measure(0, 0); list.layout(0, 0, 1080, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tvContent) != null }
    }

    /**
     * Once the platforms come (the rows name them) the page loads the whole list again; that load
     * is let finish, or its answer may land over a tab's.
     */
    private fun settle(screen: SelectVoiceActivity) {
        assertTrue(waitFor { rows(screen).firstOrNull()?.findViewById<TextView>(R.id.tvSusDesc)?.text?.endsWith("标准音色") == true })
        waitFor(2) { false }
    }

    private fun names(screen: SelectVoiceActivity) = rows(screen).map { it.findViewById<TextView>(R.id.tvContent).text.toString() }

    @Test
    fun aChosenVoiceIsSavedToHistoryAndShownAsChosen() {
        logIn("demo@example.com", "demo1234")
        val screen = open(null)
        assertTrue(waitFor { names(screen) == listOf("清亮女声", "沉稳男声") })
        // Each row shows its voice's length and platform.
        assertTrue(waitFor { rows(screen)[0].findViewById<TextView>(R.id.tvSusDesc).text.toString() == "6″ · 标准音色" })
        rows(screen)[1].findViewById<View>(R.id.clItem).performClick()
        screen.findViewById<View>(R.id.confirmButton).performClick()

        assertTrue(waitFor { screen.isFinishing })
        val saved = standIns.backend.store.table("voice_histories").single()
        assertEquals(2L, saved.getLongValue("voice_id"))
        assertEquals(1L, saved.getLongValue("user_id"))

        // Opened again with that voice: it comes first, marked, and the history tab holds it alone.
        val again = open(2)
        assertTrue(waitFor { names(again) == listOf("沉稳男声", "清亮女声") })
        assertEquals(View.VISIBLE, rows(again)[0].findViewById<View>(R.id.imgType).visibility)
        settle(again)
        again.findViewById<View>(R.id.tab4Layout).performClick()
        assertTrue(waitFor { names(again) == listOf("沉稳男声") })
    }

    @Test
    fun tabsFilterByGenderAndConfirmNeedsAChoice() {
        logIn("river@example.com", "river1234")
        val screen = open(null)
        assertTrue(waitFor { names(screen).size == 2 })
        settle(screen)
        screen.findViewById<View>(R.id.tab2Layout).performClick()
        assertTrue(waitFor { names(screen) == listOf("清亮女声") })
        screen.findViewById<View>(R.id.tab3Layout).performClick()
        assertTrue(waitFor { names(screen) == listOf("沉稳男声") })
        screen.findViewById<View>(R.id.tab4Layout).performClick()
        assertTrue(waitFor { names(screen).isEmpty() })

        screen.findViewById<View>(R.id.confirmButton).performClick()
        assertEquals("请选择音色", ShadowToast.getTextOfLatestToast())
        assertTrue(!screen.isFinishing)
    }
}
