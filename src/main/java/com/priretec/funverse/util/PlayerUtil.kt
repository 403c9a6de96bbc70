package com.priretec.funverse.util

import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.b0
import com.google.android.exoplayer2.p
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.v
import com.tencent.smtt.utils.Md5Utils
import com.xy.common.ext.debugLog
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.urlDownloadAsFile
import com.priretec.funverse.manager.DataStoreManager

import java.io.File
import java.util.Objects

import unnamed.ps0
import unnamed.t16

object PlayerUtil {

    /**
     * Cached file path keyed by the MD5 of url; null when nothing is cached for it.
     */
    @Synchronized
    fun getPlayPath(url:String?):String?{
        return DataStoreManager.robotUrlFileMap[Md5Utils.getMD5(url)]
    }

    @Synchronized
    fun initPlayer(
        playerView: PlayerView,
        url: String,
        loop: Boolean = false,
        playWhenReady: Boolean = true,
        resizeModeTop: Boolean = false,
        volume: Float = 1f,
        coverImg: ImageView? = null,
        callback: (() -> Unit)? = null
    ): b0 {
        val mContext = playerView.context
        // Only a volume of exactly 0f builds the player with the customised track selector.
        val player = if (volume == 0f) {
            val defaultTrackSelector = ps0(mContext)
            val mPara = defaultTrackSelector.F()
            mPara.J(1, true)
            defaultTrackSelector.b0(mPara)
            b0.a_2(mContext).b(defaultTrackSelector).a()
        } else {
            b0.a_2(mContext).a()
        }
        playerView.player = player
        val filePath = getPlayPath(url)
        // Captured once so the error handler knows whether a cached file was the source.
        val playingFromCache = filePath.isNull().not()
        "initPlayer:url=$url, filePath = $filePath".debugLog("initPlayer")
        // Uncached: play the remote url and call urlDownloadAsFile for it.
        if(filePath.isNull()){
            url.urlDownloadAsFile()
            player.g0(p.e(url))
        }else{
            player.g0(p.d(Uri.fromFile(File(Objects.requireNonNull(filePath)))))
        }
        player.l0(volume)
        player.C(playWhenReady)
        playerView.resizeMode = 4
        if (loop) {
            player.repeatMode = 1
        }
        player.prepare()
        player.P(object : v.d {
            override fun onPlaybackStateChanged(playbackState: Int) {
                "onPlaybackStateChanged:${playbackState}".debugLog("player")
                if (playbackState == 3) {
                    coverImg?.visibility = View.INVISIBLE
                    callback?.invoke()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                error.printStackTrace()
                // A failing cached file is dropped from the map, deleted and fetched again; this
                // player is not retried.
                if(playingFromCache){
                    removeUrlFile(url)
                    url.urlDownloadAsFile()
                }
            }

            override fun onVideoSizeChanged(videoSize: t16) {
                if (resizeModeTop) {
                    // Sets the view height to keep the video's aspect ratio at the view's width,
                    // e.g. width 1080, a 1920, b 1080 gives 1080*1080/1920 = 607 after integer
                    // division.
                    val videoWidth = playerView.width
                    val videoHeight = videoSize.b
                    val videoRealWidth = videoSize.a
                    // Avoids division by zero and resizing before the view has been laid out.
                    if (videoWidth > 0 && videoRealWidth > 0 && videoHeight > 0) {
                        val realHeight = videoWidth * videoHeight / videoRealWidth
                        val lp = playerView.layoutParams
                        lp.height = realHeight
                        playerView.layoutParams = lp
                    }
                }
            }
        })
        return player
    }

    @Synchronized
    fun removeUrlFile(url: String?) {
        try {
            val md5 = Md5Utils.getMD5(url)
            val filePath = DataStoreManager.robotUrlFileMap[md5]
            DataStoreManager.robotUrlFileMap.remove(md5)
            if (filePath != null) {
                File(filePath).delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
