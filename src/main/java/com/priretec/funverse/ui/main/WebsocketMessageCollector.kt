/*
 * Collects raw websocket text for MainActivity and acts on two kinds of JSON message. A connect
 * message is answered with a bind message carrying the current user id, sent through the
 * activity's view model. An invite addressed to this user either opens a dialog, whose true or
 * false answer is reported through the activity, or triggers the dismiss event.
 */
package com.priretec.funverse.ui.main

import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.common.ext.debugLog
import com.priretec.funverse.bean.RemoteShareBean
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.ui.remote.dialog.ConnectInviteDialog
import unnamed.ToastHelper
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class WebsocketMessageCollector(private val activity: MainActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        debugLog("Main:Websocket received message: $value", "WebsocketManager")
        try {
            // Parsing comes first, so text that is not a JSON object throws here and the message
            // is dropped by the catch at the end.
            val json = JSONObject(value)
            // The substring test only gates the exact type check; for example, {"type":"connect"}
            // passes both and sends a message with type "bind" and the user's uid.
            if (value.contains("connect")) {
                if (json.getString("type") == "connect") {
                    val gson = Gson()
                    val obj = hashMapOf<String, String>()
                    obj["type"] = "bind"
                    obj["uid"] = UserManager.userId
                    val objclient = gson.toJson(obj)
                    println("Websocket post message: $objclient")
                    activity.viewModel.sendMessage(
                        objclient,
                    )
                }
            }
            // Any text containing "send", even a connect message, must carry from_uid, to_uid and
            // a content object, or getInt or getJSONObject throws and the rest is skipped.
            if (value.contains("send")) {
                val type = json.getString("type")
                val fromUid = json.getInt("from_uid")
                // The sender id is stored on the activity before the type and recipient checks, so
                // every message that gets this far updates it.
                activity.uid = fromUid
                val toUid = json.getInt("to_uid")
                val action = json.getJSONObject("content")
                // to_uid is compared as a string against UserManager.userId, and a message for
                // another user is ignored.
                if (type == "send" && toUid.toString() == UserManager.userId) {
                    val content = action.getString("action")
                    if (content == "invite") {
                        val status = action.getInt("status")
                        when (status) {
                            1 -> {
                                val data = action.getJSONObject("data")
                                Gson().fromJson(data.toString(), RemoteShareBean.Info::class.java).let { info ->
                                    ConnectInviteDialog.newInstance(info).apply {
                                        block = { index, _ ->
                                            when (index) {
                                                true -> {
                                                    // On true, the invite action is passed with 2 and
                                                    // the sender's id, nickname, picture and gender,
                                                    // then the control screen opens with the raw data
                                                    // JSON and the sender id.
                                                    this@WebsocketMessageCollector.activity.socketActin(
                                                        content,
                                                        2,
                                                        hashMapOf(
                                                            "id" to info.id,
                                                            "wx_nick_name" to info.wx_nick_name,
                                                            "header_pic" to info.header_pic,
                                                            "gender" to info.gender,
                                                        ),
                                                    )
                                                    "/app/ConnectControlActivity".withParams("remoteUser", data.toString()).withParams("uid", fromUid).navigation()
                                                }
                                                false -> {
                                                    this@WebsocketMessageCollector.activity.socketActin(content, 3, null)
                                                }
                                            }
                                        }
                                    }.show()
                                }
                            }
                            // Status 3 posts an empty string on the dismissConnectInviteDialog
                            // event and shows a toast saying the other side cancelled.
                            3 -> {
                                LiveEventBus.get<String>("dismissConnectInviteDialog").post("")
                                ToastHelper.show("对方已取消邀请!")
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
