/*
 * Copies the setting's title into the activity's title view; a null setting leaves it unchanged.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.MineSettingBean

internal object MineSettingTitleUpdater {

    fun update(activity: ChatActivity, bean: MineSettingBean?) {
        bean?.let { activity.binding.tvSettingTitle.text = it.title }
    }
}
