/*
 * Video entry exposed through IMaterialItem, mapping image_url to imageUrl and video_url to
 * videoUrl.
 */
package com.priretec.funverse.bean

data class AiRobotLibraryVideoBean(
    val id: Long? = 0,
    val image_url: String? = "",
    val video_url: String? = ""
) : IMaterialItem {
    /**
     * Outside the constructor, so equals and hashCode ignore it and copy resets it to false.
     */
    override var checked: Boolean = false // 当前数据是否被选中
    override val itemId: Long? get() = id
    override val imageUrl: String? get() = image_url
    override val videoUrl: String? get() = video_url
}
