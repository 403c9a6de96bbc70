/*
 * Sets the task status to 0 and redraws the row without reloading. A null item or task only causes
 * a redraw.
 */
package com.priretec.funverse.ui.airobot

import com.priretec.funverse.bean.RobotImgBean

internal fun CreateRobotActivity.resetTaskStatusOnly(item: RobotImgBean?, position: Int) {
    item?.ai_image_task?.status = 0
    imageAdapter?.notifyItemChanged(position)
}
