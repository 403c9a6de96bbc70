/*
 * Decides how a video call starts, based on the remaining call duration. With minutes left it
 * requests a video session at once. Otherwise it hides loading and shows DurationDialog, and sends
 * the same request only if the dialog reports true. Both paths store the returned id in
 * activity.videoSessionId and call checkVideoChat only when that id is non-null; otherwise they
 * dismiss loading.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.DurationBean
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.wallet.dialog.DurationDialog

/** 视频通话前检查通话时长：有时长直接发起请求，无时长弹出 DurationDialog。 */
internal class VideoActionDurationHandler(private val activity: ChatActivity) {

    operator fun invoke(bean: DurationBean?) {
        // A null bean or null total_minutes counts as 0, so a missing bean goes straight to the
        // dialog branch.
        val total = bean?.total_minutes ?: 0
        if (total > 0) {
            // Each outcome either hands off to checkVideoChat or calls dismissLoading.
            Request.chatVideo(activity.robotBean?.id.toString()).request(
                activity.viewModel,
                onError = { activity.dismissLoading() },
                onSuccess = {
                    activity.videoSessionId = it?.id
                    if (activity.videoSessionId != null) activity.checkVideoChat()
                    else activity.dismissLoading()
                }
            )
        } else {
            // Loading is dismissed before the dialog appears and is shown again only if the
            // dialog's result is true.
            activity.dismissLoading()
            val dialog = DurationDialog
                .newInstance(
                    coinResId = com.xmxyxl.funverse.R.drawable.diamond,
                    themeColor = com.xmxyxl.funverse.R.color.color_2294FF,
                    type = 1
                )
            // block receives a Boolean. On false nothing is requested and loading stays dismissed.
            dialog.block = {
                if (it) {
                    activity.showLoading("正在连接...")
                    // Same request and result handling as the direct path, run after the dialog
                    // confirms.
                    Request.chatVideo(activity.robotBean?.id.toString()).request(
                        activity.viewModel,
                        onError = { activity.dismissLoading() },
                        onSuccess = {
                            activity.videoSessionId = it?.id
                            if (activity.videoSessionId != null) activity.checkVideoChat()
                            else activity.dismissLoading()
                        }
                    )
                }
            }
            dialog.show()
        }
    }
}
