/*
 * Picture entry exposed through IMaterialItem, mapping image_2d_url to imageUrl; its videoUrl is
 * always null.
 */
package com.priretec.funverse.bean

data class AiRobotLibraryPicBean(
    val id: Long? = 0,
    val image_2d_url: String? = ""
) : IMaterialItem {
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore the
     * selection.
     */
    override var checked: Boolean = false // 当前数据是否被选中
    override val itemId: Long? get() = id
    override val imageUrl: String? get() = image_2d_url
    override val videoUrl: String? get() = null
}
