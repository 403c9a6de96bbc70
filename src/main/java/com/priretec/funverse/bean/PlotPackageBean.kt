/*
 * Holds one purchasable package record that ties a balance and quantity to separate Android and
 * iOS diamond package entries, each given both as an id and as a nested object. Every property is
 * nullable but defaults to zero, an empty string or an empty nested object, so a bean built with
 * no arguments has no null fields.
 */
package com.priretec.funverse.bean

/**
 * The two *_packages_id fields and the nested objects' own id fields are separate values, and
 * nothing here keeps them in step.
 */
data class PlotPackageBean(
    val andr_diamond_packages: AndrDiamondPackages? = AndrDiamondPackages(),
    val andr_diamond_packages_id: Int? = 0,
    val balance: Int? = 0,
    val created_at: String? = "",
    val id: Int? = 0,
    val ios_diamond_packages: IosDiamondPackages? = IosDiamondPackages(),
    val ios_diamond_packages_id: Int? = 0,
    val is_recommend: Int? = 0,
    val quantity: Int? = 0,
    val status: Int? = 0,
    val sub_title: String? = "",
    val title: String? = "",
    val updated_at: String? = ""
) {
    /**
     * Price and discount_price are strings, so any arithmetic on them needs parsing first.
     */
    data class AndrDiamondPackages(
        val activity_quantity: Int? = 0,
        val app_platform: Int? = 0,
        val created_at: String? = "",
        val currency_code: String? = "",
        val discount_price: String? = "",
        val id: Int? = 0,
        val is_active: Int? = 0,
        val name: String? = "",
        val price: String? = "",
        val product_id: String? = "",
        val quantity: Int? = 0,
        val sort_order: Int? = 0,
        val type: Int? = 0,
        val updated_at: String? = ""
    )

    /**
     * This type has the same fields as the Android type but is a distinct class, so generated
     * equals never treats an iOS and an Android instance as equal.
     */
    data class IosDiamondPackages(
        val activity_quantity: Int? = 0,
        val app_platform: Int? = 0,
        val created_at: String? = "",
        val currency_code: String? = "",
        val discount_price: String? = "",
        val id: Int? = 0,
        val is_active: Int? = 0,
        val name: String? = "",
        val price: String? = "",
        val product_id: String? = "",
        val quantity: Int? = 0,
        val sort_order: Int? = 0,
        val type: Int? = 0,
        val updated_at: String? = ""
    )
}
