/*
 * Holds one emergency contact record for a user; every field is nullable and starts out null.
 */
package com.priretec.funverse.bean

/**
 * 紧急联系人
 */
class EmergencyContactBean {
    var id: Int? = null

    var user_id: Int? = null

    var name: String? = null

    var contact: String? = null

    var relationship: String? = null

    var created_at: String? = null

    var updated_at: String? = null
}
