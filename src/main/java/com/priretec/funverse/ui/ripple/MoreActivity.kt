/*
 * Shows a list of ripple videos fetched once when the view is built, and opens a tapped video in
 * the in-app web page. The inline adapter binds only the cover and the name. initView filters and
 * orders the reply before handing it to the adapter, and the click handler passes the video's name
 * and URL as route params.
 */
package com.priretec.funverse.ui.ripple

import android.widget.ImageView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.RippleVideoBean
import com.priretec.funverse.databinding.ActivityMoreBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.network.Request

/**
 * 更多：同屏波纹视频列表，点视频在网页中播放。
 */
@Route(path = "/app/MoreActivity")
class MoreActivity : MBBaseActivity<ActivityMoreBinding, RippleViewModel>() {

    /**
     * The adapter is created with the activity rather than lazily, so it already exists when
     * initView attaches it.
     */
    private val videoAdapter = object : BaseQuickAdapter<RippleVideoBean, BaseViewHolder>(R.layout.item_ripple_video) {
        override fun convert(holder: BaseViewHolder, item: RippleVideoBean) {
            holder.getView<ImageView>(R.id.ivCover).loadImage(item.cover_url, placeholder = R.drawable.pg_plot_new_bg)
            holder.setText(R.id.tvName, item.name)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_more

    override fun getPageName(): String = "同屏波纹"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.rvVideo.adapter = videoAdapter
        // Items with status 0 are hidden, while a null status stays because null != 0. A null sort
        // counts as 0, so sorts 3, null, 1 are shown in the order null, 1, 3, and sortedBy keeps
        // the server order among equal keys.
        Request.getRippleVideoList().request(viewModel) { list ->
            val shown = list.orEmpty().filter { it.status != 0 }.sortedBy { it.sort ?: 0 }
            videoAdapter.setList(shown)
            binding.tvEmpty.isVisible = shown.isEmpty()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        videoAdapter.setOnItemClickListener { _, _, position ->
            val video = videoAdapter.getItem(position)
            // A tap on a video without a URL is ignored, so the web page only ever opens with a
            // non-blank url.
            if (video.video_url.isNullOrBlank()) return@setOnItemClickListener
            "/app/WebNativeActivity"
                .withParams("title", video.name ?: "")
                .withParams("url", video.video_url)
                .navigation()
        }
    }
}
