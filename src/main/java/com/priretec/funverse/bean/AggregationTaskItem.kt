package com.priretec.funverse.bean

/**
 *@FileName: 聚合任务
 */
class AggregationTaskItem(
    //模块样式
    var moduleItemStyleVo: ModuleItemStyleBean? = null,

    //首次停留时间
    var firstStopTime: Int? = null,

    //轮播间隔时间
    var pollingTime: Int? = null,

    //默认是可以轮播
    var canAutoPlayTaskBanner: Boolean? = true,

    //排序属性
    override val sort: Int? =null
) : ISort
