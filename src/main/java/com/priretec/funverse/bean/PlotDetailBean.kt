/*
 * Holds one plot's details as immutable values, with its scenes nested as a list of Scene records;
 * the code has no logic of its own.
 */
package com.priretec.funverse.bean

/**
 * Every property is nullable but defaults to an empty string, an empty list or zero, so an
 * explicit null can still reach callers. Because all parameters have defaults, Kotlin also
 * generates a no-argument constructor on the JVM.
 */
data class PlotDetailBean(
    val avatar: String? = "",
    val bg_avatar: String? = "",
    val prologue: String? = "",
    val interactive_feeling: List<String>? = listOf(),
    val adaptation: List<String>? = listOf(),
    val recommended_experience: List<String>? = listOf(),
    val created_at: String? = "",
    val gender: Int? = 0,
    val id: Int? = 0,
    val intro: String? = "",
    val name: String? = "",
    val plot_type_id: String? = "",
    val scene: List<Scene>? = listOf(),
    val status: Int? = 0,
    val updated_at: String? = ""
) {
    /**
     * As a data class, Scene gets equals, hashCode and copy from all of its properties. The outer
     * class does not reorder the scene list by sort.
     */
    data class Scene(
        val background_image: String? = "",
        val background_music_url: String? = "",
        val consume_times: Int? = 0,
        val content: String? = "",
        val created_at: String? = "",
        val digital_people_plot_id: Int? = 0,
        val user_scene_history_count: Int? = 0,
        val id: Int? = 0,
        val sort: Int? = 0,
        val status: Int? = 0,
        val title: String? = "",
        val updated_at: String? = "",
        val video_url: String? = "",
        val voice_url: String? = ""
    )
}
