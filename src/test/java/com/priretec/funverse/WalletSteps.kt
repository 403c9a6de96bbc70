package com.priretec.funverse

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Steps the wallet tests add to Screens.kt: open a screen by its route, read texts. */
object WalletSteps {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Starts the screen of a route string as the app's callers do (`path.navigation()`); starts
     * asked for before and not followed are dropped.
     */
    fun <T : Activity> open(path: String, type: Class<T>): T {
        shadowOf(app).clearNextStartedActivities()
        path.navigation()
        return startedScreen(type)
    }

    /** As [startedScreen], keeping the controller (to pause and resume the screen). */
    fun <T : Activity> startedController(type: Class<T>, seconds: Long = 10): ActivityController<T> {
        assertTrue("no screen was started", waitFor(seconds) { shadowOf(app).peekNextStartedActivity() != null })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().also { startedScreens.add(it) }
    }

    /**
     * The app's pull-to-refresh header (MRefreshHeaderView) plays a libpag animation, whose native
     * library exists only for Android devices: screens with a SmartRefreshLayout get the library's
     * plain header while a test runs.
     */
    fun usePlainRefreshHeader() =
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }

    /** Puts the app's own header back, as MyApplication sets it. */
    fun useAppRefreshHeader() =
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> MyApplication.createRefreshHeader(context, layout) }

    /** Buys the month card in diamonds, as VipCenterActivity does, and reads the membership back. */
    fun becomeMember() {
        var bought = false
        Request.getMemberCharge("1").request { bought = true }
        assertTrue(waitFor { bought })
        Request.getMemberInfo().request { UserManager.updateMemberInfo(it) }
        assertTrue(waitFor { UserManager.memberInfo?.membership_level != null })
    }

    /** The visible texts of a view tree. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
