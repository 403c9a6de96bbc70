/*
 * Shows a robot's chat images in a two-column grid, six per page, taken from the local message
 * database. Each load reads every image message for the robot id in the intent, drops empty URLs,
 * then cuts out the page in memory on the main thread. currentPage, isLoading and hasMoreData are
 * shared between the refresh/load-more listener and loadImages. The listener moves to the next
 * page before it calls the load, and the load clears isLoading once the page is applied.
 */
package com.priretec.funverse.ui.chat

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xy.xframework.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityAlbumBinding
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.manager.PictureManager
import com.priretec.funverse.ui.chat.adapter.AlbumAdapter

class AlbumActivity : MBBaseActivity<ActivityAlbumBinding, MBBaseViewModel>() {

    private lateinit var albumAdapter: AlbumAdapter
    private var currentPage = 0
    /**
     * Set before a load starts and cleared on the main thread after the page is applied, so a
     * second load called in between returns at once.
     */
    private var isLoading = false
    private var hasMoreData = true

    companion object {
        private const val PAGE_SIZE = 6 // 每页加载的数量
    }
    override fun getPageName(): String {
        return "相册"
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return com.xmxyxl.funverse.R.layout.activity_album
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        binding.b.setSingleClick { finish() }
        albumAdapter = AlbumAdapter()
        // Null URLs are ignored; any other URL opens the image preview.
        albumAdapter.onImagePreview = { url ->
            url?.let {
                PictureManager.preViewImage(this, it)
            }
        }
        binding.e.apply {
            layoutManager = GridLayoutManager(this@AlbumActivity, 2)
            adapter = albumAdapter
        }
        binding.e.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every side gets the same margin, so neighbouring items are two margins apart.
                val margin = parent.context.resources.getDimensionPixelSize(R.dimen.dp_4)
                outRect.set(margin, margin, margin, margin)
            }
        })

        binding.c.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Also reset inside loadImages, so a refresh always starts from the first page.
                currentPage = 0
                hasMoreData = true
                loadImages(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMoreData && !isLoading) {
                    // Moved forward before the load, so loadImages cuts out the next page.
                    currentPage++
                    loadImages(false)
                } else {
                    // Load-more must still be finished when nothing remains or a load is running,
                    // or the footer keeps loading.
                    binding.c.finishLoadMore()
                }
            }
        })

        loadImages(true)
    }

    private fun loadImages(isRefresh: Boolean) {
        if (isLoading) return
        isLoading = true

        lifecycleScope.launchIOCatch {
            // A missing extra becomes an empty id, which is passed to the query as it is.
            val robotId = intent.getStringExtra("robotId") ?: ""
            val allImages = AppDatabase.getInstance().messageDao().getImageMsgListByRobotId(robotId).filter { it.imageUrl.isNotEmpty() }

            withContextMain {
                if (isRefresh) {
                    currentPage = 0
                    albumAdapter.setList(emptyList())
                    binding.c.finishRefresh()
                } else {
                    binding.c.finishLoadMore()
                }

                // Example: with 14 images, page 2 gives start 12 and end min(18, 14) = 14, so two
                // items are appended.
                val startIndex = currentPage * PAGE_SIZE
                val endIndex = minOf(startIndex + PAGE_SIZE, allImages.size)

                // A start at or past the end gives an empty page instead of an out-of-range
                // subList.
                val pageData = if (startIndex < allImages.size) {
                    allImages.subList(startIndex, endIndex)
                } else {
                    emptyList()
                }

                if (isRefresh) {
                    albumAdapter.setList(pageData)
                } else {
                    albumAdapter.addData(pageData)
                }

                // With exactly 12 images, page 1 ends at 12, so load-more stops with no extra
                // empty fetch.
                hasMoreData = endIndex < allImages.size
                isLoading = false

                // 更新空视图状态
                updateEmptyState()
            }
        }
    }

    private fun updateEmptyState() {
        // The placeholder shows only when the adapter is empty, and the grid only when it has
        // items.
        binding.a.visibility = if (albumAdapter.itemCount == 0) View.VISIBLE else View.GONE
        binding.e.visibility = if (albumAdapter.itemCount > 0) View.VISIBLE else View.GONE
    }


}
