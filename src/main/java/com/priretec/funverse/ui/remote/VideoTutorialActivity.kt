/*
 * Lists video tutorials fetched by the view model and plays the tapped one in a VideoView above
 * the list. The list arrives through the observed videoList, which replaces the adapter data and
 * shows or hides the empty hint. A click looks the item up by position and hands it to play.
 * Playback is paused in onPause and released in onDestroy.
 */
package com.priretec.funverse.ui.remote

import android.net.Uri
import android.view.View
import android.widget.MediaController
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.VideoBean
import com.priretec.funverse.databinding.ActivityVideoTutorialBinding
import com.priretec.funverse.ui.remote.adapter.VideoTutorialAdapter
import com.priretec.funverse.ui.remote.viewmodel.VideoTutorialViewModel
import unnamed.ToastHelper

/**
 * 视频教程（/mini/video）：点一条教程，在列表上方播放。
 */
@Route(path = "/app/VideoTutorialActivity")
class VideoTutorialActivity : MBBaseActivity<ActivityVideoTutorialBinding, VideoTutorialViewModel>() {

    private val videoAdapter by lazy { VideoTutorialAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_video_tutorial
    override fun getPageName(): String = "视频教程"
    override fun showTitleBar(): Boolean = false
    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.rvVideo.layoutManager = LinearLayoutManager(this)
        binding.rvVideo.adapter = videoAdapter
        binding.videoView.setMediaController(MediaController(this).also { it.setAnchorView(binding.videoView) })
        viewModel.getVideoList(showLoading = true)
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        // getOrNull returns null for a position outside the current data, so a click that arrives
        // during a list replacement is ignored.
        videoAdapter.setOnItemClickListener { _, _, position ->
            videoAdapter.data.getOrNull(position)?.let { play(it) }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.videoList.observe(this) { list ->
            videoAdapter.setNewInstance(list?.toMutableList())
            // A null list and an empty list both show the empty hint.
            binding.tvEmpty.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun play(video: VideoBean) {
        val url = video.video_url
        // A blank or missing URL returns before the player is touched, so a video that is already
        // playing keeps playing.
        if (url.isNullOrBlank()) {
            ToastHelper.show("视频地址无效")
            return
        }
        binding.flPlayer.visibility = View.VISIBLE
        binding.tvPlaying.visibility = View.VISIBLE
        binding.tvPlaying.text = video.title
        // Each valid tap replaces whatever is loaded and starts the new video; the player area
        // stays visible from the first play on.
        binding.videoView.setVideoURI(Uri.parse(url))
        binding.videoView.start()
    }

    override fun onPause() {
        super.onPause()
        if (binding.videoView.isPlaying) binding.videoView.pause()
    }

    override fun onDestroy() {
        // Releases the VideoView's media resources before the base class tears the activity down.
        binding.videoView.stopPlayback()
        super.onDestroy()
    }
}
