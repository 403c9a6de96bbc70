package com.priretec.funverse.ui.sign

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.StandIns
import com.priretec.funverse.logIn
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The reward centre's tasks, completed and received through the backend. The
 * screen has no route or caller; it is started as an activity. Its rewarded video is in
 * FlameAdManagerTest.
 */
@RunWith(RobolectricTestRunner::class)
class RewardCenterActivityTest {
    @get:Rule
    val standIns = StandIns()

    /**
     * Returns null when no attached child has the title, so a waitFor condition keeps polling
     * instead of throwing.
     */
    private fun RewardCenterActivity.taskRow(title: String): View? {
        val list = findViewById<RecyclerView>(R.id.taskList)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_task_title).text.toString() == title }
    }

    private fun RewardCenterActivity.actionOf(title: String): String? =
        taskRow(title)?.findViewById<TextView>(R.id.tv_task_action)?.text?.toString()

    private fun coins() = standIns.backend.wallet.balance(1, "coin")

    @Test
    fun signingInCompletesTheSignTaskWhoseRewardIsThenReceived() {
        logIn("demo@example.com", "demo1234")
        val center = Robolectric.buildActivity(RewardCenterActivity::class.java).setup().get()
        assertTrue(waitFor { center.actionOf("每日签到") == "去完成" })
        assertEquals("+2", center.taskRow("每日签到")!!.findViewById<TextView>(R.id.tv_task_coin_num).text.toString())
        assertTrue(waitFor { center.findViewById<View>(R.id.signButton).isEnabled })

        center.findViewById<View>(R.id.signButton).performClick()
        assertTrue(waitFor { center.actionOf("每日签到") == "点击领取" })
        // The sign-in's own reward (day 1: 1 coin) only; the task's is not yet received.
        assertEquals(31L, coins())

        center.taskRow("每日签到")!!.findViewById<View>(R.id.tv_task_action).performClick()
        assertTrue(waitFor { center.actionOf("每日签到") == "已完成" })
        // Worked balance: 30 at the start, 31 after the day-1 sign-in coin, and 33 once the task's
        // +2, shown in its row, is received.
        assertEquals(33L, coins())
        // The sign-in leaves the other task alone, so it still shows the not-done label.
        assertEquals("去完成", center.actionOf("收藏一个角色"))
    }

    @Test
    fun aTaskNotDoneGrantsNothingAndLeadsToTheDiscoverTab() {
        logIn("demo@example.com", "demo1234")
        val tabs = mutableListOf<String>()
        val onTab = Observer<String> { tabs.add(it) }
        LiveEventBus.get<String>("mainTabChange").observeForever(onTab)
        val center = Robolectric.buildActivity(RewardCenterActivity::class.java).setup().get()
        assertTrue(waitFor { center.actionOf("收藏一个角色") == "去完成" })

        center.taskRow("收藏一个角色")!!.findViewById<View>(R.id.tv_task_action).performClick()
        assertTrue(waitFor { center.isFinishing })
        LiveEventBus.get<String>("mainTabChange").removeObserver(onTab)
        assertEquals(listOf("discover"), tabs)
        // The condition never holds, so this call only gives queued backend work its full time
        // before the test checks that no task record or coin was written.
        waitFor(1) { false }
        assertTrue(standIns.backend.store.table("task_records").isEmpty())
        assertEquals(30L, coins())
    }
}
