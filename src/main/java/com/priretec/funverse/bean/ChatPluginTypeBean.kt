/*
 * Describes one plugin type with minimum and maximum choose counts; every field has a default, so
 * a no-argument instance is possible.
 */
package com.priretec.funverse.bean

data class ChatPluginTypeBean(
    var id: Int = 0,
    var name: String = "",
    var status: Int = 0,
    var min_choose_num: Int = 0,
    var max_choose_num: Int = 0,
    var created_at: String = "",
    var updated_at: String = "",
)
