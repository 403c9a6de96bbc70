/*
 * Handles a fetched robot detail by hiding the loading state, putting the new bean into listPGC
 * and opening the chat screen after ChatInterceptor's check.
 */
package com.priretec.funverse.ui.home

import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.router.ChatInterceptor

fun onRobotDetailLoaded(
    fragment: HomeMainFragment,
    position: Int,
    bean: AiRobotBean?
) {
    // Runs before the null check, so a null result still clears the loading state.
    fragment.viewModel.dismissLoading()
    if (bean != null) {
        // A position outside the list, such as 5 for a list of size 3, skips the update, but chat
        // still opens.
        if (position in fragment.listPGC.indices) {
            fragment.listPGC[position] = bean
        }
        ChatInterceptor.checkChat {
            fragment.navigationWithRefresh("/app/ChatActivity".withParams("id", bean.id)
                .withParams("type", "2").withParams("chatType", "1"))
        }
    }
}
