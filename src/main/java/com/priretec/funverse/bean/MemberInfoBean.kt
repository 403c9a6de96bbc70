/*
 * Plain data holders for a member's membership record, nesting the level, its privileges and each
 * privilege's link row. Every property is nullable but has a default, so any of them can be left
 * out when an instance is built.
 */
package com.priretec.funverse.bean

/**
 * Property names keep snake_case as given, and all timestamps stay unparsed strings.
 */
data class MemberInfoBean(
    val created_at: String? = "",
    val end_at: String? = "",
    val id: Int? = 0,
    val level: Int? = 0,
    val membership_level: MembershipLevel? = MembershipLevel(),
    val membership_level_id: Int? = 0,
    val start_at: String? = "",
    val status: Int? = 0,
    val updated_at: String? = "",
    val user_id: Int? = 0
) {
    /**
     * A default instance's deleted_at is a plain Any() object, not null.
     */
    data class MembershipLevel(
        val code: String? = "",
        val created_at: String? = "",
        val deleted_at: Any? = Any(),
        val id: Int? = 0,
        val level: Int? = 0,
        val name: String? = "",
        val privileges: List<Privilege>? = listOf(),
        val sort: Int? = 0,
        val status: Int? = 0,
        val updated_at: String? = ""
    ) {
        data class Privilege(
            val code: String? = "",
            val created_at: String? = "",
            val deleted_at: Any? = Any(),
            val description: String? = "",
            val id: Int? = 0,
            val name: String? = "",
            val pivot: Pivot? = Pivot(),
            val unit: String? = "",
            val updated_at: String? = "",
            val value_type: Int? = 0
        ) {
            /**
             * value is always a String, whatever the privilege's value_type says.
             */
            data class Pivot(
                val membership_level_id: Int? = 0,
                val membership_privilege_id: Int? = 0,
                val value: String? = ""
            )
        }
    }
}
