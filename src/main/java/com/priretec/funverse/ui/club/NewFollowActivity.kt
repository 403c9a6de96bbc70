/*
 * Shows a list of follow records page by page, with pull-to-refresh and load-more. The type field
 * picks the request: "2" calls getMineFans and any other value calls getMineFollow. Both paths end
 * in handleResponse or handleError, which stop the refresh indicators. mPage only moves after a
 * successful response, so a failed load-more asks for the same next page again.
 */
package com.priretec.funverse.ui.club

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.MineFollowerBean
import com.priretec.funverse.databinding.ActivityNewFollowBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.club.adapter.ClubFollowAdapter

@Route(path = "/app/NewFollowActivity")
class NewFollowActivity : MBBaseActivity<ActivityNewFollowBinding, MBBaseViewModel>() {
    override fun getPageName(): String = "新增关注"

    @JvmField var tvTitle: String? = null

    /**
     * A non-numeric value gives the adapter type 1 and also loads follows, because only "2"
     * selects fans.
     */
    @JvmField var type: String = "1"
    private val mAdapter by lazy { ClubFollowAdapter() }
    /**
     * Holds the last page that loaded successfully, not the page last requested.
     */
    private var mPage = 1
    private val mPageSize = 10

    override fun fitsSystemWindows(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_new_follow

    override fun showTitleBar(): Boolean = false

    override fun initView() {
        super.initView()

        tvTitle?.let { binding.tvTitle.text = it }

        binding.ivBack.setSingleClick { finish() }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.type = type.toIntOrNull() ?: 1
        binding.recyclerView.adapter = mAdapter

        binding.refreshLayout.setOnRefreshListener { loadData(1) }
        // After page 2 has loaded, this requests page 3; if that fails, mPage stays 2 and the next
        // pull asks for page 3 again.
        binding.refreshLayout.setOnLoadMoreListener { loadData(mPage + 1) }

        loadData(1)
    }

    private fun loadData(page: Int) {
        if (type == "2") {
            Request.getMineFans(page, mPageSize).request(viewModel, onError = {
                handleError(page)
            }, success = {
                handleResponse(page, it.data, it.isSuccess, it.page?.isAll == true)
            })
        } else {
            Request.getMineFollow(page, mPageSize).request(viewModel, onError = {
                handleError(page)
            }, success = {
                val list = it.data?.map { b ->
                    MineFollowerBean(
                        b.created_at, b.followed, b.followed_id, b.id,
                        b.is_mutual_follow, b.updated_at, b.user_id
                    )
                }?.toMutableList()
                handleResponse(page, list, it.isSuccess, it.page?.isAll == true)
            })
        }
    }

    private fun handleResponse(page: Int, list: List<MineFollowerBean>?, success: Boolean, isAll: Boolean) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (success) {
            // Page 1 replaces the rows and shows the empty layout only when nothing came back;
            // later pages append and leave the empty layout as it is.
            val isEmpty = list.isNullOrEmpty()
            if (page == 1) {
                mAdapter.setList(list ?: mutableListOf())
                binding.layoutEmpty.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
            } else {
                mAdapter.addData(list ?: mutableListOf())
            }
            // On an unsuccessful response, only the indicators are stopped: the page, the rows and
            // the load-more state stay unchanged.
            mPage = page
            // Load-more is switched off once the response marks the list as complete.
            binding.refreshLayout.setEnableLoadMore(!isAll)
        }
    }

    private fun handleError(page: Int) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // A failed refresh keeps the rows already shown; the empty layout appears only when the
        // first page fails and no rows exist.
        if (page == 1 && mAdapter.data.isEmpty()) {
            binding.layoutEmpty.root.visibility = View.VISIBLE
        }
    }
}
