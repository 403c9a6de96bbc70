/*
 * Mutable holder for a banner module's layout code, style, image list and sort value.
 */
package com.priretec.funverse.bean

/**
 * As a plain class rather than a data class, equality here is by reference.
 */
class BannerItem(
    var layoutCode: String? = null,//排版code
    var moduleItemStyleVo: ModuleItemStyleBean? = null,
    var appResourceImageVoList: MutableList<ModuleBean>? = null,
    var isInitBanner: Boolean? = false,// 是否初始化了banner
    override val sort: Int? = 0,
) : ISort {

}
