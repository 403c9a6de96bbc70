/*
 * Opens AddressDetailActivity from the address list and taps save, first with fields missing and
 * then with the full form. It reads each outcome from the latest toast. It then checks that the
 * list, once resumed, reloads and shows the new row, and that the backend stores it. Each save
 * goes through a helper that clears the toast log before tapping, so a toast left by an earlier
 * tap is never read as this tap's answer.
 */
package com.priretec.funverse.ui.address

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.logIn
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Add a shipping address from the address list. */
@RunWith(RobolectricTestRunner::class)
class AddressDetailActivityTest {
    @get:Rule
    val standIns = StandIns()

    private fun AddressDetailActivity.fill(vararg values: Pair<Int, String>) =
        values.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }

    /**
     * Returns the toast text from this tap, or null if none appears within the wait. waitFor(1) {
     * false } never succeeds, so it only pauses for its timeout.
     */
    private fun AddressDetailActivity.save(): String? {
        // Clicks closer than 500 ms apart count as one.
        waitFor(1) { false }
        ShadowToast.reset()
        findViewById<View>(R.id.tvSave).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun emptyFieldsAreRefusedAndAFullAddressIsSavedAndListed() {
        logIn("demo@example.com", "demo1234")
        // The side menu's 地址 entry.
        "/app/AddressActivity".navigation()
        val list = WalletSteps.startedController(AddressActivity::class.java)
        val rows = list.get().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor { "小林" in WalletSteps.texts(rows) })
        list.get().findViewById<View>(R.id.addButton).performClick()
        val detail = startedScreen(AddressDetailActivity::class.java)

        assertEquals("请输入收货人姓名", detail.save())
        detail.fill(R.id.etName to "阿山", R.id.etPhone to "13900000000", R.id.etProvince to "浙江省",
            R.id.etCity to "杭州市", R.id.etDistrict to "西湖区")
        assertEquals("请输入详细地址", detail.save())
        // A refused save leaves the screen open; only the accepted save finishes it.
        assertFalse(detail.isFinishing)

        detail.fill(R.id.etDetail to "文三路 9 号")
        assertEquals("保存成功", detail.save())
        assertTrue(detail.isFinishing)

        // Back on the list, it is read again and shows the new address.
        list.pause().resume()
        // Pausing and resuming the list makes it load again. The region row joins province, city
        // and district with spaces.
        assertTrue(waitFor { WalletSteps.texts(rows).containsAll(listOf("阿山", "13900000000", "浙江省 杭州市 西湖区", "文三路 9 号")) })
        // Two rows for user 1: the row listed before the add, plus the new one.
        assertEquals(2, standIns.backend.store.table("addresses").count { it.getLongValue("user_id") == 1L })
    }
}
