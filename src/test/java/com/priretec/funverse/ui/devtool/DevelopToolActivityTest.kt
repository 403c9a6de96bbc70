/*
 * Drives the developer tools screen through Robolectric. It navigates by the developer-tool route
 * and checks that the started intent targets DevelopToolActivity. It then builds that activity
 * from the intent, ticks developer mode, enters a channel and saves. The saved values are read
 * back from DataStoreManager and AppManager. A second launch through the same open() must show
 * them again, so save has to persist before that launch.
 */
package com.priretec.funverse.ui.devtool

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.AppManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.RouterManager
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The developer tools page, opened by its route, saves its settings. */
@RunWith(RobolectricTestRunner::class)
class DevelopToolActivityTest {
    @get:Rule
    val standIns = StandIns()

    /**
     * Opening goes through the router rather than building the activity directly, so the route
     * mapping is checked as well. nextStartedActivity consumes the recorded intent, so each call
     * reads only the intent its own navigation started.
     */
    private fun open(): DevelopToolActivity {
        RouterManager.ROUTER_DEVELOP_TOOL.navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DevelopToolActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(DevelopToolActivity::class.java, intent).setup().get()
    }

    @Test
    fun savedChannelIsUsedInDeveloperModeAndShownAgain() {
        val tools = open()
        assertEquals(DataStoreManager.customDomain, tools.findViewById<EditText>(R.id.etDomain).text.toString())
        tools.findViewById<CheckBox>(R.id.cbDeveloperModel).isChecked = true
        // The spaces around the channel check that save trims it: the stored, reported and shown
        // channel is test_channel without them.
        tools.findViewById<EditText>(R.id.etChannel).setText(" test_channel ")
        tools.findViewById<View>(R.id.btnSave).performClick()
        // A condition that can never hold keeps waitFor from returning early, so its full limit of
        // 1 passes before the toast and the stored values are read.
        waitFor(1) { false }

        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
        assertTrue(DataStoreManager.isDeveloperModel)
        assertEquals("test_channel", DataStoreManager.customChannel)
        assertEquals("test_channel", AppManager.getChannel())
        // The info text is built from the saved channel, so after save it must contain the trimmed
        // value.
        assertTrue(tools.findViewById<TextView>(R.id.tvInfo).text.contains("渠道：test_channel"))

        // A fresh activity from the same route shows the checkbox and channel only if they were
        // read back from storage.
        val again = open()
        assertTrue(again.findViewById<CheckBox>(R.id.cbDeveloperModel).isChecked)
        assertEquals("test_channel", again.findViewById<EditText>(R.id.etChannel).text.toString())
    }
}
