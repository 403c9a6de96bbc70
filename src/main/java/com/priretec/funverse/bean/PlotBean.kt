/*
 * Holds one plot record whose fields are all nullable with defaults, so a partly filled record
 * still builds.
 */
package com.priretec.funverse.bean

/**
 * As a data class, equality and copy cover all eighteen fields, with the lists compared by
 * content.
 */
data class PlotBean(
    val adaptation: List<String?>? = emptyList(),
    val avatar: String? = "",
    val created_at: String? = "",
    val duration_time: Int? = 0,
    val fit_state: String? = "",
    val gender: Int? = 0,
    val id: Int? = 0,
    val interactive_feeling: List<String?>? = emptyList(),
    val intro: String? = "",
    val `is_hot`: Int? = 0,
    val `is_recommend`: Int? = 0,
    val name: String? = "",
    val plot_type_id: String? = "",
    val recommend_rhythm: String? = "",
    val recommended_experience: List<String?>? = emptyList(),
    val scene: List<Scene?>? = emptyList(),
    val status: Int? = 0,
    val updated_at: String? = ""
) {
    /**
     * Readers of scene must skip null entries as well as a null list.
     */
    data class Scene(
        val digital_people_plot_id: Int? = 0,
        val id: Int? = 0,
        val title: String? = ""
    )
}
