package com.priretec.funverse.bean

/**
 * checked is mutable, so selection state is kept on the item itself.
 */
interface IMaterialItem {
    val itemId: Long?   // id
    val imageUrl: String?  // 素材图地址
    val videoUrl: String?  // 视频地址
    var checked: Boolean  // 是否被选中
}
