/*
 * Holds one plot entry as plain data, with nested lists of Content steps and VideoUrl entries. It
 * has no logic beyond what a data class generates.
 */
package com.priretec.funverse.bean

data class PlotStartBean(
    val background_image: String?= "",
    val background_music_url: List<String>?= emptyList(),
    val consume_times: Int?= 0,
    val content: List<Content?>? = emptyList(),
    val created_at: String? = "",
    val describe: String? ="",
    val digital_people_plot_id: Int?=0,
    val id: Int? = 0,
    val sort: Int? =0,
    val status: Int?=0,
    val title: String?="",
    val updated_at: String?="",
    val video_url: List<VideoUrl?>? = emptyList(),
    val voice_url: String?=""
) {
    /**
     * Each field is nullable and has a default, so a Content can be built from any subset of
     * values. Missing ones become an empty string, zero or an empty list.
     */
    data class Content(
        val action: String?="",
        val count: Int?=0,
        val mp3_url: String?="",
        val name_key: String?="",
        val next_inputs: List<String?>?= emptyList(),
        val platform: Int?=0,
        val reply: String?="",
        val wave: String?=""
    )

    data class VideoUrl(
        val name: String?="",
        val url: String?=""
    )
}
