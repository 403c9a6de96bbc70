package com.priretec.funverse.network

import com.priretec.funverse.StandIns
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.NetLaunchManager.NamedRequest
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.ui.login.LoginActivity
import com.priretec.funverse.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The network layer: the app's Request builders, run by NamedRequest.request and
 * NetLaunchManager against the stand-in backend. Login itself is in LoginActivityTest.
 */
@RunWith(RobolectricTestRunner::class)
class RequestTest {
    @get:Rule
    val standIns = StandIns()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Logs in through Request.login and stores the user with its token, as LoginViewModel does. */
    private fun logIn(account: String, password: String) {
        var stored = false
        Request.login(account, password, null).request { token ->
            val user = token!!.user_info!!
            user.token = token.token
            UserManager.updateUserInfo(user)
            stored = true
        }
        // Wait for the answer itself: UserManager may still hold the user of an earlier test.
        assertTrue(waitFor { stored })
    }

    /** The whole answer of [request], as a list screen's `success` callback gets it. */
    private fun <T : Any> answerOf(request: NamedRequest<T>): MBResponse<T> {
        var answer: MBResponse<T>? = null
        request.request(success = { answer = it })
        assertTrue(waitFor { answer != null })
        return answer!!
    }

    @Test
    fun clubMomentsComePageByPageAndThePageInfoTellsTheEnd() {
        logIn("demo@example.com", "demo1234")
        // The seed holds two moments: with one a page, page 1 has more after it, page 2 is the end.
        val first = answerOf(Request.getMoments(page = 1, pageSize = 1))
        val second = answerOf(Request.getMoments(page = 2, pageSize = 1))
        assertTrue(first.isSuccess)
        assertEquals(1, first.data!!.size)
        assertFalse(first.page!!.isAll)
        assertEquals(1, second.data!!.size)
        assertTrue(second.page!!.isAll)
        assertNotEquals(first.data!!.single().id, second.data!!.single().id)
    }

    @Test
    fun aTokenTheBackendNoLongerAcceptsLogsOutAndOpensLogin() {
        logIn("demo@example.com", "demo1234")
        // Logged out elsewhere: the backend drops the token the app still holds.
        standIns.backend.accounts.expireTokens(UserManager.userInfo.id)
        var refusal: ResponseThrowable? = null
        Request.getMoments().request(onError = { refusal = it })
        assertTrue(waitFor { refusal != null })
        assertTrue(refusal!!.code in 1001..1004)
        assertFalse(UserManager.isLogin())
        assertTrue(waitFor(5) { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
