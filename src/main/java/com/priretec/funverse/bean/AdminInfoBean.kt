/*
 * Holds an account's totals, codes and profile fields, plus a permission tree whose entries can
 * carry one child list, each child holding a single action record. Every property is nullable and
 * has a default, so each class can be built with no arguments.
 */
package com.priretec.funverse.bean

/**
 * The four Any-typed fields default to a fresh Any(), compared by identity, so two no-argument
 * AdminInfoBean instances are never equal under the generated equals.
 */
data class AdminInfoBean(
    val commission_total: String? = "",
    val email: Any? = Any(),
    val header_pic: String? = "",
    val id: Int? = 0,
    val invitation_code: String? = "",
    val name: Any? = Any(),
    val num_total: Int? = 0,
    val partner_commission_total: Int? = 0,
    val partner_grade_id: Int? = 0,
    val partner_num_total: Int? = 0,
    val partner_open_time: Any? = Any(),
    val partner_reg_time: Any? = Any(),
    val partner_status: Int? = 0,
    val permissions: List<Permission>? = listOf(),
    val phone: String? = "",
    val statement_total: String? = "",
    val team_orders: Int? = 0,
    val team_users: Int? = 0,
    val user_invitation_code: String? = "",
    val user_invite_num: Int? = 0,
    val user_number: String? = "",
    val withdrawal_total: String? = "",
    val withdrawing_total: String? = "",
    val wx_nick_name: String? = ""
) {
    /**
     * Children hold no list of their own, so the tree is at most two levels deep.
     */
    data class Permission(
        val children: List<Children>? = listOf(),
        val component: String? = "",
        val description: String? = "",
        val hidden: Int? = 0,
        val hideInMenu: Boolean? = false,
        val icon: String? = "",
        val id: Int? = 0,
        val label: String? = "",
        val parent_id: Int? = 0,
        val sort: Int? = 0,
        val type: Int? = 0,
        val url: String? = ""
    ) {
        /**
         * Unlike the parent level, each child has one permission_actions object, defaulting to a
         * new empty PermissionActions.
         */
        data class Children(
            val component: String? = "",
            val description: String? = "",
            val hidden: Int? = 0,
            val hideInMenu: Boolean? = false,
            val icon: String? = "",
            val id: Int? = 0,
            val label: String? = "",
            val parent_id: Int? = 0,
            val permission_actions: PermissionActions? = PermissionActions(),
            val sort: Int? = 0,
            val type: Int? = 0,
            val url: String? = ""
        ) {
            /**
             * All-default instances compare equal, since both fields use value equality.
             */
            data class PermissionActions(
                val action: String? = "",
                val permission_id: Int? = 0
            )
        }
    }
}
