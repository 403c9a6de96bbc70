/*
 * Sets the item's image task status to 0, redraws that row and reloads the images. An item with no
 * task still gets redrawn and reloaded.
 */
package com.priretec.funverse.ui.airobot

import com.priretec.funverse.bean.RobotImgBean

internal fun CreateRobotActivity.resetTaskAndRefresh(item: RobotImgBean, position: Int) {
    item.ai_image_task?.status = 0
    imageAdapter?.notifyItemChanged(position)
    getRobotImg()
}
