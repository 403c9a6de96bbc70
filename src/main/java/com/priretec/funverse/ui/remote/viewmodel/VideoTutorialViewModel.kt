/*
 * Loads the video tutorial list through the shared request helper and publishes each result on
 * videoList, optionally showing a loading indicator.
 */
package com.priretec.funverse.ui.remote.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.VideoBean
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request

class VideoTutorialViewModel(application: Application) : MBBaseViewModel(application) {

    //视频教程列表
    val videoList = MutableLiveData<List<VideoBean>>()

    fun getVideoList(showLoading: Boolean = false) {
        Request.video.request(this, showLoading = showLoading) {
            // Each callback replaces the whole list.
            videoList.value = it
        }
    }
}
