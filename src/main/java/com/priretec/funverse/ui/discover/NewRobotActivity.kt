/*
 * Newest digital humans in the shared paged list; the request receives the page and size that the
 * base class computes.
 */
package com.priretec.funverse.ui.discover

import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.priretec.funverse.network.Request

/**
 * 最新数字人列表。
 */
@Route(path = "/app/NewRobotActivity")
class NewRobotActivity : BaseRobotListActivity() {

    override fun pageTitle(): String = getString(R.string.discover_new)

    override fun listRequest(page: Int, pageSize: Int) =
        Request.getNewRobotList(page = page, pageSize = pageSize)
}
