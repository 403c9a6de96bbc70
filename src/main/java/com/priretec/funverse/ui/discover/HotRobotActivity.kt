/*
 * Hot digital humans in the shared paged list; the request receives the page and size that the
 * base class computes.
 */
package com.priretec.funverse.ui.discover

import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.priretec.funverse.network.Request

/**
 * 热门数字人列表。
 */
@Route(path = "/app/HotRobotActivity")
class HotRobotActivity : BaseRobotListActivity() {

    override fun pageTitle(): String = getString(R.string.discover_hot)

    override fun listRequest(page: Int, pageSize: Int) =
        Request.getHotRobotList(page = page, pageSize = pageSize)
}
