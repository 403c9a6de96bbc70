package com.priretec.funverse.bean

//主页数据接口
class ModuleData(

    val bannerItem: BannerItem?=null,          //[]模块item  首页banner
    val kingKongItem: KingKongItem?=null,      //[] 金刚区
    val showcaseItem: ShowcaseItem?=null,       //[] 精选
    val passCheckTextItem: NoticeBannerItem?=null,  //[] 公告
    val funMenuItem: KingKongItem?=null,       //[] 功能导航
    val aggregationTaskItem: AggregationTaskItem?=null,       //[] 聚合任务

)
