/*
 * Lists one group of digital humans. The title, type and ai_prompt_type come from route extras
 * injected into the three fields. An empty title falls back to a string resource, and an empty
 * type falls back to "0".
 */
package com.priretec.funverse.ui.discover

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.priretec.funverse.network.Request

/**
 * 一组数字人（分身群）：按提示词类型 ai_prompt_type 筛选，例如设备专属（5）。
 */
@Route(path = "/app/GroupRobotActivity")
class GroupRobotActivity : BaseRobotListActivity() {

    /**
     * Null when the extra is absent; listRequest sends an empty string instead.
     */
    @Autowired
    @JvmField
    var ai_prompt_type: String? = null

    @Autowired
    @JvmField
    var type: String? = null

    @Autowired
    @JvmField
    var title: String? = null

    override fun pageTitle(): String = title.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.group_robot_title)

    override fun listRequest(page: Int, pageSize: Int) = Request.getRobotList(
        type = type.takeUnless { it.isNullOrEmpty() } ?: "0",
        aiPromptType = ai_prompt_type ?: "",
        page = page,
        pageSize = pageSize
    )
}
