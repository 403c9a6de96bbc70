/*
 * Fetches the robot gift list into giftLiveData and sends a gift to a robot. Both calls go through
 * the base class's requestResponse with launchUi = true.
 */
package com.priretec.funverse.ui.chat

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.RobotGifBean
import com.priretec.funverse.network.Request

class ChatGiftViewModel(application: Application) : MBBaseViewModel(application) {

    /**
     * Filled with postValue, so observers get the list on the main thread even if the success
     * callback runs on another thread.
     */
    val giftLiveData = MutableLiveData<List<RobotGifBean>>()

    /**
     * paymentType defaults to 2 and is passed unchanged to Request.getRobotGif.
     */
    fun getRobotGif(paymentType: Int = 2) {
        requestResponse(launchUi = true, block = Request.getRobotGif(paymentType),
            success = { giftLiveData.postValue(it) }
        )
    }

    /**
     * num is sent as a string. The caller's success callback runs only when the request succeeds,
     * and the response body is discarded.
     */
    fun sendGift(robotId: String, gifId: String, num: Int, success: () -> Unit) {
        requestResponse(launchUi = true, block = Request.sendRobotGif(robotId, gifId, num.toString()),
            success = { success() }
        )
    }
}
