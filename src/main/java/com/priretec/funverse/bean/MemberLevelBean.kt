/*
 * Immutable data holders describe a membership level with its plans and privileges, each privilege
 * nesting a pivot record. Every property is nullable with a default, so each class can be built
 * with no arguments.
 */
package com.priretec.funverse.bean

/**
 * deleted_at defaults to a new Any(), so two default-built levels are unequal unless deleted_at is
 * set.
 */
data class MemberLevelBean(
    val code: String? = "",
    val created_at: String? = "",
    val deleted_at: Any? = Any(),
    val id: Int? = 0,
    val level: Int? = 0,
    val membership_plan: List<MembershipPlan>? = listOf(),
    val name: String? = "",
    val privilege_image: String? = "",
    val privileges: List<Privilege>? = listOf(),
    val sort: Int? = 0,
    val status: Int? = 0,
    val updated_at: String? = ""
) {
    /**
     * diamond_num and original_diamond_num are whole Int counts, and is_recommend is an Int, not a
     * Boolean.
     */
    data class MembershipPlan(
        val created_at: String? = "",
        val diamond_num: Int? = 0,
        val duration: Int? = 0,
        val id: Int? = 0,
        val membership_level_id: Int? = 0,
        val original_diamond_num: Int? = 0,
        val status: Int? = 0,
        val is_recommend: Int? = 0,
        val title: String? = "",
        val updated_at: String? = ""
    )

    /**
     * pivot defaults to a fresh Pivot(), so it is non-null unless null is passed explicitly.
     */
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
         * value stays a String whatever value_type holds, so any parsing is left to callers.
         */
        data class Pivot(
            val membership_level_id: Int? = 0,
            val membership_privilege_id: Int? = 0,
            val value: String? = ""
        )
    }
}
