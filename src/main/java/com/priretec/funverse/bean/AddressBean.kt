package com.priretec.funverse.bean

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
     * null values.
     */
    fun getMap(): HashMap<String, Any?> {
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
