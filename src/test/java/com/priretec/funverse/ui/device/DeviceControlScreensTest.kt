/*
 * Opens each entry of the basic control screen through fromBasicPlay and checks what the connected
 * toy receives. Each test logs in, and most connect the seed toy. A test then feeds one kind of
 * input (a slider, a list tap, a touch stroke, an accelerometer event, recorded audio or a tab
 * tap) and polls the toy's mode and shake level until they match. connect can swap the connected
 * device's controls and comparison table for four levels whose frames come from legacyFrame, and
 * then clears DeviceUtil's cache so the new tables are read. The After method undoes the audio
 * source, the links and that cache, so no test inherits another's device.
 */
package com.priretec.funverse.ui.device

import android.Manifest
import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.priretec.funverse.DeviceSteps
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.bean.ComparisonTable
import com.priretec.funverse.bean.DeviceControl
import com.priretec.funverse.bean.DeviceControlLevel
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.control.ControlActionActivity
import com.priretec.funverse.ui.remote.CourseTipsActivity
import com.priretec.funverse.util.DeviceUtil
import com.priretec.funverse.view.GestureHandView
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import stubs.device.StandInToy

/** Each control screen of "基础操控" drives the connected toy. */
@RunWith(RobolectricTestRunner::class)
class DeviceControlScreensTest {
    @get:Rule
    val standIns = StandIns()

    @After
    fun disconnect() {
        // Each reset undoes something a test may have set: the audio source from the voice test,
        // the link made by connect, and any level tables connect swapped in.
        ShadowAudioRecord.clearSource()
        DeviceSteps.disconnectAll()
        DeviceUtil.clearCache()
    }

    @Test
    fun courseTipsOpenFromBasicControlAndClose() {
        logIn("demo@example.com", "demo1234")
        // Only a login comes first here, with no toy connected; opening and closing the course
        // tips needs nothing more.
        val tips = fromBasicPlay(R.id.tvCourse, CourseTipsActivity::class.java)
        tips.findViewById<View>(R.id.tvKnow).performClick()
        assertTrue(tips.isFinishing)
    }

    @Test
    fun freeAdjustSendsTheSliderLevelAndStopZeroesIt() {
        val toy = connect()
        val screen = fromBasicPlay(R.id.llDeviceControl, DeviceControlActivity::class.java)
        // Setting progress from code still fires the seek bar's change listener, and that listener
        // is what updates the label and sends the level.
        screen.findViewById<SeekBar>(R.id.sbVibrate).progress = 30
        assertEquals("30", screen.findViewById<TextView>(R.id.tvVibrateValue).text.toString())
        // The toy must report mode 2 at level 30, the slider's own value. If the wait times out,
        // the message shows the last level seen.
        assertTrue("toy level ${toy.shakeLevel}", waitFor { toy.mode == 2 && toy.shakeLevel == 30 })

        screen.findViewById<View>(R.id.tvStop).performClick()
        assertTrue(waitFor { toy.shakeLevel == 0 })
        // Stop resets the slider itself as well as the toy.
        assertEquals(0, screen.findViewById<SeekBar>(R.id.sbVibrate).progress)
    }

    @Test
    fun actionControlSendsTheChosenLevel() {
        val toy = connect(withCombineLevels = true)
        val screen = fromBasicPlay(R.id.llAction, ControlActionActivity::class.java)
        val actions = screen.findViewById<RecyclerView>(R.id.rvAction)
        // Rows exist only once the list has laid them out, so the holder is polled for before it
        // is used.
        assertTrue(waitFor { actions.findViewHolderForAdapterPosition(0) != null })
        val row = actions.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("组合", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        val levels = row.findViewById<RecyclerView>(R.id.rvLevels)
        assertTrue(waitFor { levels.findViewHolderForAdapterPosition(1) != null })
        // Position 1 is the second swapped-in level, whose values are "2" and "0", so the toy's
        // level must become 2.
        levels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue("toy level ${toy.shakeLevel}", waitFor { toy.shakeLevel == 2 })
    }

    @Test
    fun swipingSendsTheLevelAndClosingZeroesIt() {
        val toy = connect(withCombineLevels = true)
        val screen = fromBasicPlay(R.id.llGesture, GestureHandActivity::class.java)
        val hand = screen.findViewById<GestureHandView>(R.id.gestureHandView)
        val pad = hand.binding.drawView
        // The touches are dispatched only after layout has given the pad a width.
        assertTrue(waitFor { pad.width > 0 })
        // A fast stroke: 100 px in 10 ms.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 200f, 0))
        // The system clock moves on 10 ms to match the events' own times of 0 and 10, giving a
        // stroke of 100 px in 10 ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis(10))
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200f, 200f, 0))
        // The label is checked at once after the MOVE, while the toy's level is polled for.
        assertEquals("60", hand.binding.tvProgress.text.toString())
        assertTrue("toy level ${toy.shakeLevel}", waitFor { toy.shakeLevel == 4 })

        screen.findViewById<View>(R.id.closeButton).performClick()
        // Closing must both zero the toy and finish the screen.
        assertTrue(waitFor { toy.shakeLevel == 0 && screen.isFinishing })
    }

    @Test
    fun shakingSendsALevelByTheForce() {
        // The seed toy's own three levels (5, 9, 13).
        val toy = connect()
        // An accelerometer is created and registered with the sensor manager before ShakeActivity
        // opens, so the screen can find it when it starts.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        shadowOf(sensors).addSensor(accelerometer)
        fromBasicPlay(R.id.llShake, ShakeActivity::class.java)
        // About 15 m/s² beyond gravity: the third of three levels.
        shadowOf(sensors).sendSensorEventToListeners(SensorEvent(accelerometer, SensorManager.SENSOR_STATUS_ACCURACY_HIGH, 0L, floatArrayOf(0f, 0f, 24.8f)))
        assertTrue("toy level ${toy.shakeLevel}", waitFor { toy.shakeLevel == 13 })
    }

    @Test
    fun voiceControlSendsALevelByTheLoudness() {
        val toy = connect(withCombineLevels = true)
        // The recording permission is granted before the voice screen opens and starts recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Half of full scale: the second of four levels.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Each read fills the whole requested span with 16000 and sleeps 20 ms, so the screen
            // sees a steady loudness arriving at a paced rate.
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                audioData.fill(16000, offsetInShorts, offsetInShorts + sizeInShorts)
                Thread.sleep(20)
                return sizeInShorts
            }
        })
        val screen = fromBasicPlay(R.id.llVoice, VoiceControlActivity::class.java)
        val start = screen.findViewById<TextView>(R.id.tvStart)
        start.performClick()
        assertTrue("toy level ${toy.shakeLevel}", waitFor { toy.shakeLevel == 2 })
        // The volume bar shows 48 for that loudness.
        assertEquals(48, screen.findViewById<ProgressBar>(R.id.pbVolume).progress)

        // The clock moves on a second before the second tap, which must stop recording and put
        // back the button's idle text.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        start.performClick()
        assertEquals("开始", start.text.toString())
    }

    @Test
    fun advancedPlayShowsItsFourTabsAndTurnsPages() {
        connect()
        val screen = fromBasicPlay(R.id.llHighPlay, HighPlayActivity::class.java)
        val tabs = WalletSteps.texts(screen.findViewById(R.id.b))
        assertEquals(listOf("视频", "音乐", "声控", "摇一摇"), tabs)
        val pages = screen.findViewById<ViewPager2>(R.id.d)
        assertEquals(4, pages.adapter!!.itemCount)
        // Tapping a tab turns to its page.
        val bar = screen.findViewById<View>(R.id.b)
        // findViewsWithText collects the views whose text matches, and single() fails the test
        // unless exactly one view in the bar matches.
        val music = ArrayList<View>().also { bar.findViewsWithText(it, "音乐", View.FIND_VIEWS_WITH_TEXT) }.single()
        music.performClick()
        assertTrue(waitFor { pages.currentItem == 1 })
    }

    /** Logs in and connects the seed toy; [withCombineLevels] swaps its level tables for four levels. */
    private fun connect(withCombineLevels: Boolean = false): StandInToy {
        logIn("demo@example.com", "demo1234")
        val toy = DeviceSteps.connectSeedToy()
        if (withCombineLevels) {
            // Four levels, named 1档 to 4档, with values "1","0" up to "4","0".
            val levels = (1..4).map { DeviceControlLevel(level_name = "${it}档", level_val = listOf("$it", "0")) }
            // copy keeps the connected device's other fields and replaces only the sort order, the
            // controls and the comparison table.
            BLEManager.mDevice = BLEManager.mDevice!!.copy(
                range_gear_sort = listOf("vibrate", "suck"),
                controls = listOf(DeviceControl(act_name = "组合", act_key = "combine", levels = levels)),
                comparison_table = (0..4).map { ComparisonTable("$it-0", legacyFrame(it)) }
            )
            // Cleared so that tables already cached from the device before the swap are not
            // reused.
            DeviceUtil.clearCache()
        }
        return toy
    }

    /** A type 1 frame the toy takes: AA 01 r shake+20 suck+20 55 sum. */
    private fun legacyFrame(shake: Int): String {
        // For shake 2 the bytes are 170, 1, 0, 22, 20 and 85, which sum to 298. That gives a high
        // byte of 1 and a low byte of 42, and the frame "AA0100161455012A".
        val bytes = listOf(0xAA, 0x01, 0x00, shake + 20, 20, 0x55)
        val sum = bytes.sum()
        return (bytes + listOf(sum shr 8, sum and 0xFF)).joinToString("") { "%02X".format(it) }
    }

    /**
     * Opens the basic control screen by its route, taps the view with id entry, and returns the
     * activity of the given type that the tap started.
     */
    private fun <T : Activity> fromBasicPlay(entry: Int, type: Class<T>): T {
        val basic = WalletSteps.open("/app/BasicPlayActivity", BasicPlayActivity::class.java)
        basic.findViewById<View>(entry).performClick()
        return startedScreen(type)
    }
}
