/*
 * Adds category tabs and a sex filter to the shared list. Both feed listRequest, and any change
 * reloads from page 1 through loadData(true). The tab list starts with a local "all" entry with id
 * 0, which is replaced once the category request returns.
 */
package com.priretec.funverse.ui.discover

import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.bean.RobotTypeBean
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.FilterSexDialog

/**
 * 全部数字人：按分类和性别筛选的列表。
 */
@Route(path = "/app/DefaultActivity")
class DefaultRobotActivity : BaseRobotListActivity() {

    private val typeAdapter = RobotTypeAdapter()

    /**
     * FilterSexDialog 的值："1" 男、"2" 女、"3"（及初始的 "0"）全部。
     */
    private var sexType = "0"

    override fun pageTitle(): String = getString(R.string.discover_all)

    /**
     * Any sexType other than "1" or "2" is sent as "0". The selected tab's id is sent as the type,
     * and "0" is used when the index is out of range.
     */
    override fun listRequest(page: Int, pageSize: Int) = Request.getRobotList(
        sex = if (sexType == "1" || sexType == "2") sexType else "0",
        type = typeAdapter.data.getOrNull(typeAdapter.selectPosition)?.id?.toString() ?: "0",
        page = page,
        pageSize = pageSize
    )

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // This setup runs before super.initView, because the base class starts the first load
        // there and listRequest reads typeAdapter.
        binding.rvType.visibility = View.VISIBLE
        binding.ivFilter.visibility = View.VISIBLE
        binding.rvType.adapter = typeAdapter
        // The placeholder gives the first list request a valid selection, id 0, before the
        // categories arrive.
        typeAdapter.setList(mutableListOf(RobotTypeBean(id = 0, name = getString(R.string.discover_type_all))))
        typeAdapter.setOnItemClickListener { _, _, position ->
            if (typeAdapter.selectPosition != position) {
                typeAdapter.selectPosition = position
                typeAdapter.notifyDataSetChanged()
                loadData(true)
            }
        }
        super.initView()
        Request.getRobotType().request(viewModel, showToast = false) { list ->
            val types = mutableListOf(RobotTypeBean(id = 0, name = getString(R.string.discover_type_all)))
            list?.let { types.addAll(it) }
            // The selected index is kept as is and now refers to the entry at that position in the
            // new list.
            typeAdapter.setList(types)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivFilter.setSingleClick {
            FilterSexDialog.newInstance(sexType).apply {
                setOnConfirmListener { type ->
                    if (type != sexType) {
                        sexType = type
                        loadData(true)
                    }
                }
            }.show(supportFragmentManager, "FilterSexDialog")
        }
    }
}
