package com.priretec.funverse.ui.club

import com.alibaba.fastjson.TypeReference
import com.luck.picture.lib.entity.LocalMedia

/**
*类型转换
 **/
 class ClubCreateActivityInitViewTypeReference : TypeReference<List<LocalMedia?>?>() {

}
