package com.priretec.funverse.manager

import com.xy.common.dataStore.DataStoreTools

/**
 * 广告配置常量
 * 聚合后台：GroMore
 * 优量汇后台
 */
object AdConfig {
    // ---- 聚合后台 GroMore ----
    /** GroMore APP ID */
    const val APP_ID = "YOUR_GROMORE_APP_ID"
    /** GroMore APP Key */
    const val APP_KEY = "YOUR_GROMORE_APP_KEY"
    /** 激励视频广告位 ID（GroMore） */
    const val PLACEMENT_REWARD_VIDEO = "YOUR_GROMORE_REWARD_VIDEO_PLACEMENT_ID"

    // ---- 优量汇（腾讯广点通）后台 ----
    /** 优量汇 APP ID */
    const val GDT_APP_ID = "YOUR_GDT_APP_ID"
    /** 优量汇激励视频广告位 Placement ID */
    const val GDT_PLACEMENT_REWARD_VIDEO = "YOUR_GDT_REWARD_VIDEO_PLACEMENT_ID"
}

/**
 * 激励视频是否走优量汇（广点通）：默认 false，走 Flame；开发者工具里切换。
 * 与 DataStoreManager 的其它设置同存 "AppCommonStore"。
 */
var DataStoreManager.gdtAdEnabled: Boolean by DataStoreTools.MMKVCommonProperty(false, "gdtAdEnabled", "AppCommonStore")

/**
 * 激励视频是否走优量汇（广点通）
 */
fun DataStoreManager.isGDTAdEnabled(): Boolean = gdtAdEnabled
