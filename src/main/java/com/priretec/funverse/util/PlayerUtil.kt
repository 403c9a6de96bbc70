/*
 * Creates ExoPlayer instances bound to a PlayerView and prefers a locally cached copy of each
 * video over its network url. The cache is DataStoreManager.robotUrlFileMap, keyed by the MD5 of
 * the url and holding a file path; getPlayPath reads it and removeUrlFile evicts an entry and
 * deletes its file. initPlayer picks the source, applies the playback options, prepares the player
 * and attaches a listener. All three methods synchronize on the PlayerUtil object.
 */
package com.priretec.funverse.util

import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.tencent.smtt.utils.Md5Utils
import com.xy.common.ext.debugLog
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.urlDownloadAsFile
import com.priretec.funverse.manager.DataStoreManager

import java.io.File
import java.util.Objects

object PlayerUtil {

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
    ): SimpleExoPlayer {
        val mContext = playerView.context
        // Only a volume of exactly 0f builds the player with the customised track selector, which
        // disables renderer 1 (the audio renderer) so a muted video decodes no audio.
        val player = if (volume == 0f) {
            val defaultTrackSelector = DefaultTrackSelector(mContext)
            val mPara = defaultTrackSelector.buildUponParameters()
            mPara.setRendererDisabled(1, true)
            defaultTrackSelector.setParameters(mPara)
            SimpleExoPlayer.Builder(mContext).setTrackSelector(defaultTrackSelector).build()
        } else {
            SimpleExoPlayer.Builder(mContext).build()
        }
        playerView.player = player
        val filePath = getPlayPath(url)
        // Captured once at setup, so the error handler below knows whether this player was reading
        // the cached file.
        val playingFromCache = filePath.isNull().not()
        "initPlayer:url=$url, filePath = $filePath".debugLog("initPlayer")
        if(filePath.isNull()){
            // On a cache miss, urlDownloadAsFile is called while this player streams straight from
            // the url.
            url.urlDownloadAsFile()
            player.setMediaItem(MediaItem.fromUri(url))
        }else{
            player.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(Objects.requireNonNull(filePath)))))
        }
        player.volume = volume
        player.playWhenReady = playWhenReady
        // Zoom is applied whatever resizeModeTop says; resizeModeTop only adds the height
        // adjustment below.
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        if (loop) {
            player.repeatMode = Player.REPEAT_MODE_ONE
        }
        player.prepare()
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                "onPlaybackStateChanged:${playbackState}".debugLog("player")
                // STATE_READY can be reached again after buffering, so the cover hiding and the
                // callback may run more than once.
                if (playbackState == Player.STATE_READY) {
                    coverImg?.visibility = View.INVISIBLE
                    callback?.invoke()
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                error.printStackTrace()
                // Only a cached source is evicted and fetched again, on the view that the file may
                // be bad; errors while streaming from the url are only printed.
                if(playingFromCache){
                    removeUrlFile(url)
                    url.urlDownloadAsFile()
                }
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                if (resizeModeTop) {
                    val videoWidth = playerView.width
                    val videoHeight = videoSize.height
                    val videoRealWidth = videoSize.width
                    if (videoWidth > 0 && videoRealWidth > 0 && videoHeight > 0) {
                        // Keeps the video's aspect ratio at the view's current width, using
                        // integer division. For example, a 1080-wide view showing 1920x1080 video
                        // gets 1080 * 1080 / 1920 = 607.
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
        // The map entry is removed before the file is deleted, and any exception is printed and
        // swallowed rather than passed to the caller.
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
