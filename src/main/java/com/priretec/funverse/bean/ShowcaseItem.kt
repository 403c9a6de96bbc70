/*
 * Describes one showcase row for a multi-type list adapter, carrying a layout code, style, images
 * and a sort value.
 */
package com.priretec.funverse.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ShowcaseItem(
    var layoutCode: String? = null,
    var moduleItemStyleVo: ModuleItemStyleBean? = null,
    var appResourceImageVoList: List<ModuleBean>? = null,
    override val sort: Int? = null
) : ISort, MultiItemEntity {

    /**
     * A null or unknown layoutCode falls back to type 1, the same as "showcaseLeft1Right1".
     */
    override val itemType: Int
        get() = when (layoutCode) {
            "showcaseLeft1Right1" -> 1
            "showcaseLeft1Right2" -> 2
            "showcaseLeft2Right1" -> 3
            "showcaseLeft2Right2" -> 4
            "showcaseUp1Down2" -> 5
            "showcaseUp2Down1" -> 6
            else -> 1
        }

}
