/*
 * Repeatedly calls RingManager.syncAllData while the given scope is active and the ring is
 * connected, pausing intervalMs before the first round and between rounds; rounds that find a sync
 * already running are skipped but still counted.
 */
package com.priretec.funverse.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 周期同步：协程存活且设备连接期间，按指定间隔执行健康与睡眠数据全量同步
 */
class PeriodicSync(
    private val intervalMs: Long
) {
    suspend fun run(scope: CoroutineScope) {
        if (!scope.isActive || !RingManager.isConnected()) return

        // With intervalMs of 300000, the first sync starts five minutes after run begins.
        delay(intervalMs)
        var count = 0
        while (scope.isActive && RingManager.isConnected()) {
            count++
            // 已在同步中时跳过本轮
            if (RingManager._isSyncing.value != true) {
                RingManager.logD("⏰ [周期同步] 执行第 $count 次 5分钟 健康与睡眠数据全量同步与上传...")
                RingManager.syncAllData()
            }
            delay(intervalMs)
        }
    }
}
