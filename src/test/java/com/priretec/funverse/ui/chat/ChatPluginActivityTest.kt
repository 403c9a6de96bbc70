/*
 * Starts ChatPluginActivity directly with Robolectric, waits for its three plugin rows and three
 * tabs, then flips switches and reads the open count and the cost range. What is kept is checked
 * two ways: by opening a fresh page after saving, and in the quick-choice test by reading the
 * CacheStore keyed with the prompt type and the user id. Membership is bought on VipCenterActivity
 * in one test and must be settled before the plugin page opens. Dialogs are found with shownDialog
 * and answered with click.
 */
package com.priretec.funverse.ui.chat

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.assertReadable
import com.priretec.funverse.click
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.shownDialog
import com.priretec.funverse.ui.chat.dialog.QuickSelectPlugDialog
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.mine.VipCenterActivity
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import com.xy.common.dataStore.CacheStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Chat plugins (seed: 简短回复 on by default, 细腻描写 for members, 每日小问答) and the quick
 * choice of a plugin set. Neither page has a caller in the app: the plugin page is
 * started as Android would start it, the quick choice is shown over it.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's height, so that the three plugins all get a row.
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatPluginActivityTest {
    @get:Rule
    val standIns = StandIns()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun openPlugins(): ChatPluginActivity {
        // setup() takes the activity through create, start and resume, so its views exist when the
        // list is awaited.
        val screen = Robolectric.buildActivity(ChatPluginActivity::class.java, Intent(app, ChatPluginActivity::class.java)).setup().get()
        // All three rows are only laid out at the phone height set on the class.
        assertTrue(waitFor { screen.findViewById<RecyclerView>(R.id.rvPlugins).childCount == 3 })
        assertEquals(listOf("全部", "回复风格", "互动玩法"), WalletSteps.texts(screen.findViewById(R.id.llTabs)))
        return screen
    }

    /**
     * single fails the test if no row, or several rows, show the name; the switch is looked up
     * inside the matching row only.
     */
    private fun ChatPluginActivity.switchOf(name: String): CompoundButton {
        val rows = findViewById<RecyclerView>(R.id.rvPlugins)
        return (0 until rows.childCount).map { rows.getChildAt(it) }.single { name in WalletSteps.texts(it) }
            .findViewById(R.id.switchOpen)
    }

    private fun ChatPluginActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aPluginSwitchedOnIsCountedAndKeptAfterSaving() {
        logIn("demo@example.com", "demo1234")
        val screen = openPlugins()
        assertTrue(screen.switchOf("简短回复").isChecked)
        assertEquals("已开启 1 个插件", screen.text(R.id.tvOpenCount))
        // With only 简短回复 on, the range reads 0~200.
        assertEquals("0~200", screen.text(R.id.tvTotalCostBottom))

        screen.switchOf("每日小问答").performClick()
        assertEquals("每日小问答插件开启成功!", ShadowToast.getTextOfLatestToast())
        assertEquals("已开启 2 个插件", screen.text(R.id.tvOpenCount))
        // Switching on 每日小问答 lifts the upper bound from 200 to 500 while the lower stays 0.
        assertEquals("0~500", screen.text(R.id.tvTotalCostBottom))
        screen.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // Saving closes the page, so the next opening builds a new activity.
        assertTrue(screen.isFinishing)

        // This second activity has fresh views, so its checked switch can come only from what the
        // save kept.
        val again = openPlugins()
        assertTrue(again.switchOf("每日小问答").isChecked)
        // Its first-use guide was seen on the first opening.
        val row = again.switchOf("每日小问答").parent as View
        // The two rows' texts and the Save button must pass assertReadable on this second opening.
        for (id in listOf(R.id.tvTitle, R.id.tvDesc, R.id.tvSubTag2)) assertReadable(row.findViewById(id))
        assertReadable(again.findViewById(R.id.btnSave))
        assertEquals("已开启 2 个插件", again.text(R.id.tvOpenCount))
    }

    @Test
    fun aMemberPluginStaysOffForANonMemberAndLeadsToTheVipCenter() {
        logIn("demo@example.com", "demo1234")
        val screen = openPlugins()
        screen.switchOf("细腻描写").performClick()

        val dialog = screen.shownDialog<CommonDialog>()
        assertEquals("细腻描写为会员功能\n开通后即可使用", dialog.requireDialog().findViewById<TextView>(R.id.tvTitle).text.toString())
        // The switch stays off and the count stays at 1, so the tap changed no state before the
        // dialog.
        assertFalse(screen.switchOf("细腻描写").isChecked)
        assertEquals("已开启 1 个插件", screen.text(R.id.tvOpenCount))
        dialog.click(R.id.tvBtnRight)
        // The dialog's right button leads to VipCenterActivity, read from the next started
        // activity.
        assertEquals(VipCenterActivity::class.java.name, nextScreenName())
    }

    @Test
    fun aMemberSwitchesTheMemberPluginOnAndItReplacesTheOtherOfItsSingleChoiceType() {
        logIn("demo@example.com", "demo1234")
        // A month of membership, bought with 60 of the 100 diamonds on the VIP page.
        val vip = WalletSteps.open("/app/VipCenterActivity", VipCenterActivity::class.java)
        assertTrue(waitFor { vip.findViewById<RecyclerView>(R.id.rvPackage).childCount > 0 })
        vip.findViewById<View>(R.id.ivAgree).performClick()
        vip.findViewById<View>(R.id.btnOpen).performClick()
        // Waiting for "已开通" makes sure the purchase is done before the plugin page loads.
        assertTrue(waitFor { vip.findViewById<TextView>(R.id.tvMemberStatus).text.toString() == "已开通" })

        val screen = openPlugins()
        screen.switchOf("细腻描写").performClick()
        assertEquals("细腻描写插件开启成功!", ShadowToast.getTextOfLatestToast())
        // 回复风格 allows one plugin: 简短回复 goes off.
        assertTrue(waitFor { !screen.switchOf("简短回复").isChecked })
        assertTrue(screen.switchOf("细腻描写").isChecked)
        // The count stays at 1 because one plugin replaced the other rather than adding to it.
        assertEquals("已开启 1 个插件", screen.text(R.id.tvOpenCount))
        // With 细腻描写 instead of 简短回复 the range moves from 0~200 to 200~800.
        assertEquals("200~800", screen.text(R.id.tvTotalCostBottom))
    }

    @Test
    fun aQuickChoiceSetsItsPlugins() {
        logIn("demo@example.com", "demo1234")
        val screen = openPlugins()
        // The key is built from the literal 1, matching the prompt type passed below, and the
        // logged-in user's id.
        val store = CacheStore.getCacheStoreWithKey("ChatPluginStore_1_${UserManager.userId}")

        // Prompt type 1 offers 日常陪伴: 简短回复 and 每日小问答.
        quickChoice(screen, 1, "日常陪伴").click(R.id.saveText)
        // The flags are read only after the success toast, once the update has been written.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "更新成功" })
        // The set turns on short_reply and daily_quiz and leaves rich_reply off.
        assertTrue(store.readBool("short_reply") && store.readBool("daily_quiz"))
        assertFalse(store.readBool("rich_reply"))
    }

    /** Shows the quick choice for [promptType] over [screen] and taps the set named [name]. */
    private fun quickChoice(screen: ChatPluginActivity, promptType: Int, name: String): QuickSelectPlugDialog {
        // The dialog is shown on the plugin page's fragment manager, so shownDialog on that page
        // can find it.
        QuickSelectPlugDialog.newInstance(promptType).show(screen.supportFragmentManager, "quick")
        val dialog = screen.shownDialog<QuickSelectPlugDialog>()
        val list = dialog.requireDialog().findViewById<RecyclerView>(R.id.plugList)
        // Exactly one set is offered for this prompt type; the test taps that only row and returns
        // the dialog so the caller can save.
        assertTrue(waitFor { list.childCount == 1 })
        assertTrue(name in WalletSteps.texts(list))
        list.getChildAt(0).performClick()
        return dialog
    }
}
