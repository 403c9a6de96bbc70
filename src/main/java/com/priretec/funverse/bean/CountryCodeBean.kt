/*
 * Mutable country entry filled by fastjson, where the JSONField names map the snake_case keys onto
 * these properties; any key that is missing keeps its empty or false initial value.
 */
package com.priretec.funverse.bean

import com.alibaba.fastjson.annotation.JSONField

class CountryCodeBean {
    @JSONField(name = "country_code")
    var countryCode: String = ""
    @JSONField(name = "country_name")
    var countryName: String = ""
    @JSONField(name = "default")
    var default: Boolean = false
}
