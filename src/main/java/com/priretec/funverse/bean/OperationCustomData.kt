package com.priretec.funverse.bean

/**
 * 运营配置数据类
 */
class OperationCustomData(
     var dialogLevel :Int? = 1,
     var isShow:Boolean? = false,
     var boxId :String? = null,
     var positionCode :String? = null,
     var dialogList:MutableList<OperationCustomBean>? = null,
     var dialogPositionConfig: OperationDialogPositionBean? = null
)
