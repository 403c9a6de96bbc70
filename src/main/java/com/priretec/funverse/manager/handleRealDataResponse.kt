/*
 * Forwards each real-time push, data type and map unchanged, to RingManager.handleRealTimeData.
 */
package com.priretec.funverse.manager

import java.util.HashMap

/**
 * 实时推送数据底层回调分发
 */
private fun handleRealDataResponse(dataType: Int, dataMap: HashMap<*, *>) {
    RingManager.handleRealTimeData(dataType, dataMap)
}
