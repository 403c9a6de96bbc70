/*
 * Opens the robot chat at once when the fetched duration shows minutes left. Otherwise it shows
 * the duration dialog and opens the chat only if the dialog reports a purchase. Both paths set
 * refresh first and pass the same id, id_number, type and chatType "2" to ChatActivity through
 * ChatInterceptor.checkChat.
 */
package com.priretec.funverse.ui.airobot

import com.xmxyxl.funverse.R
import com.priretec.funverse.bean.DurationBean
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.router.ChatInterceptor
import com.priretec.funverse.ui.wallet.dialog.DurationDialog

/**
 * Opens the chat when minutes are left, otherwise shows the duration dialog.
 */
internal fun AiRobotActivity.onDurationChecked(bean: DurationBean?) {
    val block = fun(purchased: Boolean) {
        if (purchased) {
            refresh = true
            ChatInterceptor.checkChat {
                "/app/ChatActivity".withParams("id", id)
                    .withParams("id_number", id_number)
                    .withParams("type", type)
                    .withParams("chatType", "2")
                    .navigation()
            }
        }
    }
    // A null bean counts as zero minutes. For example, a null bean or total_minutes 0 shows the
    // dialog, while 5 opens the chat.
    if ((bean?.total_minutes ?: 0) > 0) {
        refresh = true
        ChatInterceptor.checkChat {
            "/app/ChatActivity".withParams("id", id)
                .withParams("id_number", id_number)
                .withParams("type", type)
                .withParams("chatType", "2")
                .navigation()
        }
    } else {
        val durationDialog =
            DurationDialog.newInstance(null, null, R.drawable.diamond, R.color.color_2294FF, 1)
        durationDialog.block = {
            block(it)
        }
        durationDialog
            .show()
    }
}
