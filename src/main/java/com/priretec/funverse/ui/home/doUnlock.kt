/*
 * Marks task "4" complete when the stored task map holds 0 for it, then fetches the tapped robot's
 * detail and passes it to onRobotDetailLoaded with its list position.
 */
package com.priretec.funverse.ui.home

import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request

fun doUnlock(
    fragment: HomeMainFragment,
    item: AiRobotBean,
    position: Int
) {
    // Complete task "4" once, if it is still open
    if (DataStoreManager.taskMap["4"] == 0) {
        Request.completeTasks("4")
            .request {
                // Tells event-bus listeners that a task was completed.
                postTaskCompleteAfterUnlock()
            }
    }
    // Runs whether or not the task branch ran; the detail, which may be null, is handled with the
    // same position.
    Request.getRobotDetail(item.id.toString())
        .request(fragment.viewModel) { bean ->
        onRobotDetailLoaded(fragment, position, bean)
    }
}
