package com.priretec.funverse.ui.club

import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.databinding.ItemClubRecommendBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.startedScreen
import com.priretec.funverse.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J38: liking a club post on its detail screen. */
@RunWith(RobolectricTestRunner::class)
class ClubDetailActivityTest {
    @get:Rule
    val standIns = StandIns()

    /** The post's header row (the screen's first list row). */
    private fun header(screen: ClubDetailActivity): ItemClubRecommendBinding {
        val field = ClubDetailActivity::class.java.getDeclaredField("mHeaderBinding")
        field.isAccessible = true
        return field.get(screen) as ItemClubRecommendBinding
    }

    @Test
    fun likingAPostRaisesItsLikeCount() {
        logIn("demo@example.com", "demo1234")
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        "/app/ClubDetailActivity".withParams("id", "1").navigation()
        val screen = startedScreen(ClubDetailActivity::class.java)
        val header = header(screen)
        val bean = ClubDetailActivity::class.java.getDeclaredField("momentBean").apply { isAccessible = true }
        assertTrue("post not shown", waitFor { bean.get(screen) != null })
        val count: TextView = header.tvSuperCount
        assertEquals(android.view.View.GONE, count.visibility)

        header.ivLike.performClick()

        assertTrue(waitFor { count.text.toString() == "1 人点赞" })
        assertTrue(header.ivLike.isSelected)
        assertEquals(1, standIns.backend.store.rows("moment_likes") { it.getLongValue("moment_id") == 1L && it.getLongValue("user_id") == 1L }.size)
    }
}
