/*
 * Share payload carrying a room id, websocket URL and code, plus Info records for friend and self.
 */
package com.priretec.funverse.bean

data class RemoteShareBean(
    val code: String = "",
    val friendInfo: Info = Info(),
    val my_info: Info = Info(),
    val room_id: Int? = -1,
    val websocket_url: String = ""
){
    data class Info(
        val gender: Int? = 0,
        val header_pic: String = "",
        var id: Int? = 0,
        val wx_nick_name: String = ""
    )
}
