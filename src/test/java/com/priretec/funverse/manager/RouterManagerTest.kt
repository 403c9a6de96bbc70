package com.priretec.funverse.manager

import com.alibaba.fastjson.JSONObject
import com.priretec.funverse.StandIns
import com.priretec.funverse.logIn
import com.priretec.funverse.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The router's event links (`smvideo://event/...`) send their request and answer the caller. */
@RunWith(RobolectricTestRunner::class)
class RouterManagerTest {
    @get:Rule
    val standIns = StandIns()

    /**
     * Holds a null result until the callback fires. waitFor runs the main looper for up to ten
     * seconds, and the link is used as the failure message so a hanging link is named.
     */
    private fun answer(link: String): Pair<Boolean, Any?> {
        var result: Pair<Boolean, Any?>? = null
        RouterManager.routerPare(link) { ok, data -> result = ok to data }
        assertTrue(link, waitFor { result != null })
        return result!!
    }

    @Test
    fun eventLinksAnswerWithTheRequestsDataOrItsError() {
        logIn("demo@example.com", "demo1234")
        // The url parameter here is percent-encoded, while the post links below pass it plain;
        // both forms reach the backend.
        val (read, user) = answer("smvideo://event/requestByGet?url=%2Fmini%2Fuser-home&userId=2")
        assertTrue(read)
        assertEquals("阿河", (user as JSONObject).getString("wx_nick_name"))

        assertEquals(true, answer("smvideo://event/requestByPost?url=/mini/user-follow&id=2").first)
        assertTrue(standIns.backend.store.table("follows").any { it.getLongValue("follower_id") == 1L && it.getLongValue("followed_id") == 2L })

        // Following the logged-in user's own id fails: ok is false and the backend's error message
        // comes back as the data.
        assertEquals(false to "不能关注自己", answer("smvideo://event/requestByPost?url=/mini/user-follow&id=1"))
    }
}
