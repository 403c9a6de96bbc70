/*
 * Data class of a banner's name, image URLs and link, all defaulting to null.
 */
package com.priretec.funverse.bean

data class BannerBean(
    val name: String? = null,
    val img_url: String? = null,
    val mobile_img_url: String? = null,
    val link_url: String? = null
) {}
