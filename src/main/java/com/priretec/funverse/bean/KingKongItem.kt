/*
 * Holds layout code, item style and image list, sorted through ISort's sort.
 */
package com.priretec.funverse.bean

class KingKongItem(
    var layoutCode: String? = null,
    var moduleItemStyleVo: ModuleItemStyleBean? = null,
    var appResourceImageVoList: List<ModuleBean>? = null,
    override val sort: Int? = null
) : ISort
