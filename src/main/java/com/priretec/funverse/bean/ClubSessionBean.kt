/*
 * Holds one record's fields as immutable values. Every field is nullable but has a default, so a
 * bare ClubSessionBean() holds only 0, empty strings and an empty FromUser; a null passed in on
 * purpose stays null.
 */
package com.priretec.funverse.bean

data class
ClubSessionBean(
    val action: Int?=0,
    val content: String?="",
    val created_at: String?="",
    val extra: String?="",
    val from_user: FromUser?= FromUser(),
    val from_user_id: Int?=0,
    val id: Int?=0,
    val image_url: String?="",
    val is_read: Int?=0,
    val parent_id: Int?=0,
    val parent_type: Int?=0,
    val target_id: Int?=0,
    val target_type: String?="",
    val root_id: Int?=0,
    val to_user_id: Int?=0,
    val updated_at: String?="",
) {
    // Nested sender details. If from_user is not passed, it is this class with id 0 and empty
    // strings.
    data class FromUser(
        val header_pic: String?="",
        val id: Int?=0,
        val name: String?="",
        val phone: String?="",
        val wx_nick_name: String?="",
    )
}
