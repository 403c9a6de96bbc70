/*
 * Checks the ripple background page against the list the logged-in seed user gets. The test
 * listens on the changeRippleBackground event before the page opens, then taps the second row and
 * confirms. It expects exactly that bean to arrive as the page finishes. A second page, left by
 * its back button, must post nothing.
 */
package com.priretec.funverse.ui.ripple

import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.StandIns
import com.priretec.funverse.bean.RippleVideoBean
import com.priretec.funverse.logIn
import com.priretec.funverse.onScreen
import com.priretec.funverse.tap
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ripple background page (no caller in the app, started as Android would) lists the
 * backgrounds; the one chosen is handed on as the page closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChangeRippleBackgroundActivityTest {
    @get:Rule
    val standIns = StandIns()

    @Test
    fun theChosenBackgroundIsHandedOnAndBackClosesThePage() {
        logIn("demo@example.com", "demo1234")
        val chosen = ArrayList<RippleVideoBean>()
        // observeForever needs no lifecycle owner and is registered before the page exists, so no
        // post is missed.
        LiveEventBus.get<RippleVideoBean>("changeRippleBackground").observeForever { chosen.add(it) }
        val page = Robolectric.buildActivity(ChangeRippleBackgroundActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rvBackgrounds)
        // Two rows are expected; index 1 below is the second background, named 星空 in the backend's
        // data.
        assertTrue(waitFor { list.childCount == 2 })

        tap(list.getChildAt(1))
        // The selected border must be visible before confirming, showing the tap chose that row.
        assertTrue(onScreen(list.getChildAt(1).findViewById(R.id.vSelectedBorder)))
        tap(page.findViewById(R.id.tvConfirm))
        assertEquals(listOf("星空"), chosen.map { it.name })
        assertTrue(page.isFinishing)

        val again = Robolectric.buildActivity(ChangeRippleBackgroundActivity::class.java).setup().get()
        tap(again.findViewById(R.id.ivBack))
        assertTrue(again.isFinishing)
        // Still one event: leaving by back hands nothing on.
        assertEquals(1, chosen.size)
    }
}
