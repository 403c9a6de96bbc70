/*
 * Mutable holder of titles and content for a permission request, with a first-request set and an
 * again set.
 */
package com.priretec.funverse.bean

import java.util.ArrayList

class PermissionBean {

    var againTitle: String? = null
    /**
     * Starts as an empty list, unlike content, which stays null until set.
     */
    var againContent: List<String> = ArrayList()
    var permission: String? = null
    var requireTitle: String? = null
    var requireContent: String? = null
    var content: List<String>? = null
}
