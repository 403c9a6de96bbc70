package com.priretec.funverse.ui.main

import com.priretec.funverse.bean.TaskBean
import com.priretec.funverse.manager.DataStoreManager

suspend fun MainActivity.saveTaskMap(data: List<TaskBean>?) {
    data?.let {
        it.forEach {
            // Keyed by task id as a string; a repeated id keeps the last status.
            DataStoreManager.taskMap[it.id.toString()] = it.completed_status ?: 0
        }
    }
}
