/*
 * Holds one record that pairs a device with a manufacturer, each nested with its own fields. Every
 * property is nullable but defaults to an empty string, zero or an empty nested object.
 */
package com.priretec.funverse.bean

/**
 * Nothing here keeps device_id and manufacturer_id in step with the ids inside the nested objects.
 */
data class ManufactureBean(
    val code: String? = "",
    val created_at: String? = "",
    val device: Device? = Device(),
    val device_id: Int? = 0,
    val id: Int? = 0,
    val manufacturer: Manufacturer? = Manufacturer(),
    val manufacturer_id: Int? = 0,
    val updated_at: String? = ""
) {
    data class Device(
        val id: Int? = 0,
        val image_url: String? = "",
        val name: String? = ""
    )

    data class Manufacturer(
        val created_at: String? = "",
        val id: Int? = 0,
        val name: String? = "",
        val status: Int? = 0,
        val updated_at: String? = ""
    )
}
