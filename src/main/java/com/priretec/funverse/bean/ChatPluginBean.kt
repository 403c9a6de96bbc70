/*
 * Holds one chat plugin record as a mutable data class; every field has a default, so an instance
 * can be built with no arguments.
 */
package com.priretec.funverse.bean

/**
 * chat_plug_type is the only nullable field and starts as null, so callers must handle a plugin
 * with no type.
 */
data class ChatPluginBean(
    var id: Int = 0,
    var icon_img: String = "",
    var name: String = "",
    var name_key: String = "",
    var level_membership: Int = 0,
    var describe: String = "",
    var min_token: Int = 0,
    var max_token: Int = 0,
    var tip_content: String = "",
    var status: Int = 0,
    var is_default: Int = 0,
    var created_at: String = "",
    var updated_at: String = "",
    var isOpen: Boolean = false,
    var chat_plug_type: ChatPluginTypeBean? = null,
)
