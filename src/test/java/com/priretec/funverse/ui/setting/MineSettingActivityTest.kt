/*
 * Exercises the mask list and its detail page against the backend's user_settings table. Each test
 * first calls openList, which logs in, navigates to the list and keeps its ActivityController in
 * ctl. addMask needs ctl to be set: it taps add, fills the detail page and saves. After a save,
 * the list is paused and resumed through ctl so that it shows the new row, and rows lays the
 * RecyclerView out by hand so there are children to read.
 */
package com.priretec.funverse.ui.setting

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.click
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The user's chat masks ("交互体设置"): add one, use it, delete it. */
@RunWith(RobolectricTestRunner::class)
class MineSettingActivityTest {
    @get:Rule
    val standIns = StandIns()

    private fun rows(list: RecyclerView): List<View> {
        // The list is never drawn in these tests, so it is measured and laid out in a 1080 by 4000
        // box here. Without this, the RecyclerView would have no child views to read even when its
        // adapter holds items.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun masks() = standIns.backend.store.table("user_settings")

    /** On the list, "add" opens the detail page; the new mask is given the name and gender. */
    private fun addMask(name: String, gender: Int?): MineSettingDetailActivity {
        // openList must already have set ctl; if it has not, the !! throws.
        val list = ctl!!.get()
        list.findViewById<View>(R.id.tvAdd).performClick()
        val detail = startedScreen(MineSettingDetailActivity::class.java)
        // Every call expects the default title 面具1, so masks are only added while none is stored.
        // maskNeedsANameAndAGender relies on its first refused save leaving the table empty.
        assertEquals("面具1", detail.findViewById<EditText>(R.id.etTitle).text.toString())
        detail.findViewById<EditText>(R.id.etName).setText(name)
        // A null gender leaves both gender options untapped, which is how the missing-gender case
        // is produced.
        gender?.let { detail.findViewById<View>(it).performClick() }
        detail.findViewById<View>(R.id.tvSave).performClick()
        // The wait's result is ignored, so tests that expect a refused save still get the detail
        // page back and check isFinishing themselves.
        waitFor(2) { detail.isFinishing }
        return detail
    }

    private var ctl: ActivityController<MineSettingActivity>? = null

    /** The mask list, opened by its route. */
    private fun openList() {
        logIn("demo@example.com", "demo1234")
        "/app/MineSettingActivity".navigation()
        ctl = WalletSteps.startedController(MineSettingActivity::class.java)
    }

    @Test
    fun addedMaskIsListedAndChosenForChat() {
        openList()
        val detail = addMask("阿树", R.id.tvFemale)
        assertTrue(detail.isFinishing)
        val list = ctl!!.pause().resume().get()
        val rv = list.findViewById<RecyclerView>(R.id.rvSetting)
        assertTrue(waitFor { rows(rv).size == 1 })
        val row = rows(rv).single()
        assertEquals("面具1", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("阿树 · 女", row.findViewById<TextView>(R.id.tvName).text.toString())

        row.performClick()
        // Tapping the row stores that mask's user_settings id as DataStoreManager.mineSettingId.
        assertEquals(masks().single().getIntValue("id"), DataStoreManager.mineSettingId)
    }

    @Test
    fun maskNeedsANameAndAGender() {
        openList()
        val noName = addMask("", R.id.tvMale)
        assertEquals("请输入称呼", ShadowToast.getTextOfLatestToast())
        assertTrue(!noName.isFinishing)
        // A second new mask, named but without a gender.
        val noGender = addMask("阿树", null)
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast())
        assertTrue(!noGender.isFinishing)
        assertTrue(masks().isEmpty())
    }

    @Test
    fun deletingTheMaskInUseFallsBackToTheUsersOwnProfile() {
        openList()
        addMask("阿树", R.id.tvMale)
        val id = masks().single().getIntValue("id")
        // The new mask is made the one in use by writing DataStoreManager directly, before the
        // list is reloaded.
        DataStoreManager.mineSettingId = id
        val list = ctl!!.pause().resume().get()
        val rv = list.findViewById<RecyclerView>(R.id.rvSetting)
        assertTrue(waitFor { rows(rv).size == 1 })
        rows(rv).single().findViewById<View>(R.id.tvEdit).performClick()
        val detail = startedScreen(MineSettingDetailActivity::class.java)
        assertTrue(waitFor { detail.findViewById<EditText>(R.id.etName).text.toString() == "阿树" })
        detail.findViewById<View>(R.id.tvDelete).performClick()
        detail.shownDialog<CommonDialog>().click(R.id.tvBtnRight)

        assertTrue(waitFor { masks().isEmpty() && detail.isFinishing })
        // After the mask in use is deleted, mineSettingId reads -1, which this test takes to mean
        // the user's own profile.
        assertEquals(-1, DataStoreManager.mineSettingId)
    }
}
