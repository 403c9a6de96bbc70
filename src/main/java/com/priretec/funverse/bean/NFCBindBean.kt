/*
 * Holds an NFC binding result: a digital id, a bind flag and one nested device record, every field
 * nullable with a default.
 */
package com.priretec.funverse.bean

data class NFCBindBean(
    val digitalId: String? = "",
    val isBind: Boolean? = false,
    val nfcDevices: NfcDevices? = NfcDevices()
) {
    data class NfcDevices(
        val created_at: String? = "",
        val id: Int? = 0,
        val image_url: String? = "",
        val model_number: String? = "",
        var name: String? = "",
        val status: Int? = 0,
        val updated_at: String? = ""
    )
}
