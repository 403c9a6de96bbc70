/*
 * Drives the emergency-contact screen the way a user does: log in, open the account page by route,
 * tap its emergency-contact row, then fill and submit the form. One test saves a contact and
 * reopens the page to see the stored values come back. The other submits a too-short phone number
 * and checks that the form is refused before anything reaches the backend store held by the
 * standIns rule.
 */
package com.priretec.funverse.ui.setting

import android.view.View
import android.widget.EditText
import com.priretec.funverse.StandIns
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.logIn
import com.priretec.funverse.startedScreen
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

/** The emergency contact, from account and security. */
@RunWith(RobolectricTestRunner::class)
class EmergencyContactActivityTest {
    @get:Rule
    val standIns = StandIns()

    /** Logged in, on the emergency-contact page as the account page opens it. */
    private fun openContact(): EmergencyContactActivity {
        logIn("demo@example.com", "demo1234")
        "/app/AccountActivity".navigation()
        // The contact page is reached by clicking the account row, not by its own route, so the
        // test follows the path a user takes.
        startedScreen(AccountActivity::class.java).findViewById<View>(R.id.llEmergencyContact).performClick()
        return startedScreen(EmergencyContactActivity::class.java)
    }

    /**
     * All three fields are set before the submit click, so any check the screen makes on click
     * sees the complete form.
     */
    private fun EmergencyContactActivity.fill(name: String, relationship: String, phone: String) {
        findViewById<EditText>(R.id.etName).setText(name)
        findViewById<EditText>(R.id.etRelationship).setText(relationship)
        findViewById<EditText>(R.id.etPhone).setText(phone)
        findViewById<View>(R.id.btnSubmit).performClick()
    }

    @Test
    fun savedContactIsShownWhenThePageOpensAgain() {
        val contact = openContact()
        contact.fill("王芳", "母亲", "13800138000")
        // The page finishing marks a successful save, and the toast is read only after that.
        assertTrue(waitFor { contact.isFinishing })
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())

        "/app/AccountActivity".navigation()
        startedScreen(AccountActivity::class.java).findViewById<View>(R.id.llEmergencyContact).performClick()
        val again = startedScreen(EmergencyContactActivity::class.java)
        // The phone field is awaited first because the saved values may arrive after the page
        // starts. Once it matches, the name and relationship are read directly.
        assertTrue(waitFor { again.findViewById<EditText>(R.id.etPhone).text.toString() == "13800138000" })
        assertEquals("王芳", again.findViewById<EditText>(R.id.etName).text.toString())
        assertEquals("母亲", again.findViewById<EditText>(R.id.etRelationship).text.toString())
    }

    @Test
    fun aWrongPhoneNumberIsRefusedBeforeSending() {
        val contact = openContact()
        contact.fill("王芳", "母亲", "12345")
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertFalse(contact.isFinishing)
        // Five digits fail the phone check, and the empty emergency_contacts table shows that
        // nothing was stored.
        assertTrue(standIns.backend.store.table("emergency_contacts").isEmpty())
    }
}
