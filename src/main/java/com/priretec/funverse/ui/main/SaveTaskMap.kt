package com.priretec.funverse.ui.main

import com.priretec.funverse.bean.TaskBean
import com.priretec.funverse.manager.DataStoreManager

suspend fun MainActivity.saveTaskMap(data: List<TaskBean>?) {
    data?.let {
        // Filled on a copy (an empty store answers its shared default map) and written back.
        val map = DataStoreManager.taskMap.toMutableMap()
        it.forEach {
            // Keyed by task id as a string; a repeated id keeps the last status.
            map[it.id.toString()] = it.completed_status ?: 0
        }
        DataStoreManager.taskMap = map
    }
}
