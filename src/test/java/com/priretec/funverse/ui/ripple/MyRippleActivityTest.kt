/*
 * Exercises the ripple screens with a seed toy connected through DeviceSteps, under Robolectric's
 * native graphics mode. Creation goes from MyRippleActivity to CreateRippleActivity, adding
 * segments in EditRippleDialog and naming the ripple in SaveRippleDialog. The result is then
 * checked in the list, on PlayRippleActivity and in the toy's reported mode and level. The square
 * (RippleActivity) feeds the collection, and a long press deletes. The refresh header is swapped
 * for a plain one before each test and restored after, and every device is disconnected after each
 * test, so no state carries over to the next test.
 */
package com.priretec.funverse.ui.ripple

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.DeviceSteps
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.assertReadable
import com.priretec.funverse.click
import com.priretec.funverse.logIn
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.tap
import com.priretec.funverse.ui.control.dialog.EditRippleDialog
import com.priretec.funverse.ui.ripple.dialog.SaveRippleDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Ripples are created, listed, played on the toy and collected. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyRippleActivityTest {
    @get:Rule
    val standIns = StandIns()

    @Before
    fun plainRefreshHeader() = WalletSteps.usePlainRefreshHeader()

    /**
     * Restores the app's refresh header and drops every connected device, so the next test starts
     * with neither left over.
     */
    @After
    fun tearDown() {
        WalletSteps.useAppRefreshHeader()
        DeviceSteps.disconnectAll()
    }

    @Test
    fun createdRippleIsListedAndPlaysOnTheToy() {
        logIn("demo@example.com", "demo1234")
        // Connected before creating, so that the play screen later has a toy to drive.
        val toy = DeviceSteps.connectSeedToy()
        WalletSteps.open("/app/MyRippleActivity", MyRippleActivity::class.java)
            .findViewById<View>(R.id.tvCreate).performClick()
        val create = startedScreen(CreateRippleActivity::class.java)
        create.findViewById<View>(R.id.tvAdd).performClick()
        val segment = create.shownDialog<EditRippleDialog>()
        segment.requireDialog().findViewById<EditText>(R.id.etValue).setText("60")
        // A segment of value 60 for 400 ms; the total below counts all 400 ms as vibration and 0
        // ms as suction.
        segment.requireDialog().findViewById<EditText>(R.id.etTime).setText("400")
        segment.click(R.id.tvConfirm)
        assertEquals("震动 400ms · 吮吸 0ms", create.findViewById<TextView>(R.id.tvTotal).text.toString())
        create.findViewById<View>(R.id.tvSave).performClick()
        val save = create.shownDialog<SaveRippleDialog>()
        save.requireDialog().findViewById<EditText>(R.id.etRippleName).setText("晨雾")
        save.click(R.id.tvConfirm)
        // Saving is asynchronous; the create page finishes only once the save is done, and then
        // the toast is checked.
        assertTrue(waitFor { create.isFinishing })
        assertEquals("波纹已保存", ShadowToast.getTextOfLatestToast())

        // A freshly opened list loads from the backend, so the new ripple must come back from
        // there.
        val mine = WalletSteps.open("/app/MyRippleActivity", MyRippleActivity::class.java)
        val list = mine.findViewById<RecyclerView>(R.id.rvRipple)
        assertTrue(waitFor { WalletSteps.texts(list).any { "晨雾" in it } })
        // Position 0: the newly created ripple is expected at the top of the list.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val play = startedScreen(PlayRippleActivity::class.java)
        assertEquals("晨雾", play.findViewById<TextView>(R.id.rippleName).text.toString())
        // The ripple plays by itself on the connected toy.
        assertTrue("toy ${toy.mode}/${toy.shakeLevel}", waitFor { toy.mode == 2 && toy.shakeLevel == 60 })
        // The button offers pause because playback began by itself.
        assertEquals("暂停播放", play.findViewById<TextView>(R.id.playButton).text.toString())
    }

    @Test
    fun createRefusesAnEmptyRippleAValueOver100AndABlankName() {
        logIn("demo@example.com", "demo1234")
        val create = WalletSteps.open("/app/CreateRippleActivity", CreateRippleActivity::class.java)
        create.findViewById<View>(R.id.tvSave).performClick()
        // A fixed pause, since the condition never holds, so a toast posted after the click has
        // been shown before it is read.
        waitFor(1) { false }
        assertEquals("请先添加波段", ShadowToast.getTextOfLatestToast())

        create.findViewById<View>(R.id.tvAdd).performClick()
        val segment = create.shownDialog<EditRippleDialog>()
        // 120 is above the range, so the range toast shows and the segment is not taken.
        segment.requireDialog().findViewById<EditText>(R.id.etValue).setText("120")
        segment.click(R.id.tvConfirm)
        assertEquals("值必须为0～100区间", ShadowToast.getTextOfLatestToast())
        // 100 is accepted, so the upper bound is inclusive.
        segment.requireDialog().findViewById<EditText>(R.id.etValue).setText("100")
        segment.click(R.id.tvConfirm)

        create.findViewById<View>(R.id.tvSave).performClick()
        val save = create.shownDialog<SaveRippleDialog>()
        // Confirming with no name typed keeps the dialog added and shows the name toast.
        save.click(R.id.tvConfirm)
        assertEquals("请输入波纹名称", ShadowToast.getTextOfLatestToast())
        assertTrue(save.isAdded)
    }

    @Test
    fun aValueTooLongForANumberIsRefusedWithTheRangeToast() {
        logIn("demo@example.com", "demo1234")
        val create = WalletSteps.open("/app/CreateRippleActivity", CreateRippleActivity::class.java)
        create.findViewById<View>(R.id.tvAdd).performClick()
        val segment = create.shownDialog<EditRippleDialog>()
        // Eleven digits exceed what an Int holds (2147483647), yet the same range toast shows and
        // the dialog stays open.
        segment.requireDialog().findViewById<EditText>(R.id.etValue).setText("99999999999")
        segment.click(R.id.tvConfirm)
        assertEquals("值必须为0～100区间", ShadowToast.getTextOfLatestToast())
        assertTrue(segment.isAdded)
    }

    @Test
    fun collectedSquareRippleShowsInMyCollection() {
        logIn("demo@example.com", "demo1234")
        WalletSteps.open("/app/MyRippleActivity", MyRippleActivity::class.java)
            .findViewById<View>(R.id.tvSquare).performClick()
        val square = startedScreen(RippleActivity::class.java)
        val list = square.findViewById<RecyclerView>(R.id.rvRipple)
        assertTrue(waitFor { WalletSteps.texts(list).any { "海浪" in it } })
        // The chosen order, and the loop of 海浪 (on in the seed) both ways.
        assertReadable(square.findViewById(R.id.tvNew))
        // Finds 海浪's row by its texts, since the chosen order need not put it first. first()
        // throws if no bound row holds it.
        val index = (0 until list.adapter!!.itemCount).first { WalletSteps.texts(list.findViewHolderForAdapterPosition(it)!!.itemView).any { t -> "海浪" in t } }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        val play = startedScreen(PlayRippleActivity::class.java)
        val loop = play.findViewById<TextView>(R.id.loopButton)
        assertReadable(loop)
        tap(loop)
        assertReadable(loop)
        val count = play.findViewById<TextView>(R.id.collectCount)
        assertEquals("0", count.text.toString())
        play.findViewById<View>(R.id.collectButton).performClick()
        // Waits for any change, then pauses and checks the count is exactly 1, so a double count
        // would fail.
        assertTrue(waitFor { count.text.toString() != "0" })
        waitFor(1) { false }
        assertEquals("1", count.text.toString())

        val mine = WalletSteps.open("/app/MyRippleActivity", MyRippleActivity::class.java)
        // The collection page is opened from a fresh MyRippleActivity and must load 海浪 from the
        // backend.
        mine.findViewById<View>(R.id.tvCollect).performClick()
        val collected = startedScreen(RippleListActivity::class.java)
        assertTrue(waitFor { WalletSteps.texts(collected.findViewById(R.id.rvRipple)).any { "海浪" in it } })
    }

    @Test
    fun deletingMyRippleTakesItOffMyList() {
        logIn("river@example.com", "river1234")
        val mine = WalletSteps.open("/app/MyRippleActivity", MyRippleActivity::class.java)
        val list = mine.findViewById<RecyclerView>(R.id.rvRipple)
        // 阿河 made the ripple 心跳.
        assertTrue(waitFor { WalletSteps.texts(list).any { "心跳" in it } })
        // A long press on the first row opens a CommonDialog whose right button confirms the
        // delete.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        mine.shownDialog<com.priretec.funverse.ui.dialog.CommonDialog>().click(R.id.tvBtnRight)
        // The empty view shows once 阿河's only ripple is gone. The backend row is checked too, so a
        // change made only on screen would not pass.
        assertTrue(waitFor { mine.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE })
        assertEquals("已删除", ShadowToast.getTextOfLatestToast())
        assertTrue(standIns.backend.store.table("ripples").none { it.getString("name") == "心跳" })
    }
}
