package com.priretec.funverse.bean

/**
 * 公告banner
 */
class NoticeBannerItem(
    var content: String? = null,
    var moduleItemStyleVo: ModuleItemStyleBean? = null,
    override val sort: Int? = null
) :ISort
