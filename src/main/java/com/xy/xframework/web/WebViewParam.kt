/*
 * Holds mutable app, device and session values for web pages. Every field is nullable and unset
 * except isReleasePackage, which defaults to true. toString joins only part of the fields into one
 * line, including authorization and appSecret, and leaves out the user, token, brand, model and
 * page fields.
 */
package com.xy.xframework.web

class WebViewParam {
    var appKey: String? = null
    var appSecret: String? = null
    var appPackage: String? = null
    var platform: String? = null
    var appVersion: String? = null
    var channel: String? = null
    var sysVersion: String? = null
    var brand: String? = null
    var model: String? = null

    var deviceId: String? = null
    var authorization: String? = null
    var userId: String? = null
    var uaToken: String? = null
    var statusBarHeight: Int? = null

    var clientCurrentPage: String? = null
    var clientChannel:String? = null

    var isReleasePackage: Boolean? = true

    override fun toString(): String {
        return "appKey = $appKey , appPackage = $appPackage , platform = $platform , appVersion = $appVersion , channel = $channel , sysVersion = $sysVersion , authorization = $authorization , deviceId = $deviceId \uff0cappSecret = $appSecret" + "statusBarHeight = $statusBarHeight "
    }
}
