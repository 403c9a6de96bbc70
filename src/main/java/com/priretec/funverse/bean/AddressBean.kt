package com.priretec.funverse.bean

import com.alibaba.fastjson.annotation.JSONField

data class AddressBean(
    var id: Long? = null,
    var name: String? = null,
    var phone: String? = null,
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var addr: String? = null,
    var detail_addr: String? = null
) {
    /**
     * Builds the parameter map from the address. id is left out, and null fields are still put as
     * null values. Not serialized, so a JSON body of the bean carries only its fields.
     */
    @get:JSONField(serialize = false)
    val map: HashMap<String, Any?>
        get() {
            val params: HashMap<String, Any?> = HashMap()
            params["name"] = name
            params["phone"] = phone
            params["province"] = province
            params["city"] = city
            params["district"] = district
            params["addr"] = addr
            params["detail_addr"] = detail_addr
            return params
        }
}
