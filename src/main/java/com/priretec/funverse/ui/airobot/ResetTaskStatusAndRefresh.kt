/*
 * Does the same as resetTaskAndRefresh, but throws NullPointerException when the item has no
 * ai_image_task.
 */
package com.priretec.funverse.ui.airobot

import com.priretec.funverse.bean.RobotImgBean

internal fun CreateRobotActivity.resetTaskStatusAndRefresh(item: RobotImgBean, position: Int) {
    item.ai_image_task!!.status = 0
    imageAdapter?.notifyItemChanged(position)
    getRobotImg()
}
