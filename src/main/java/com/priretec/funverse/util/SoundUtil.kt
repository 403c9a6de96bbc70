/*
 * Plays audio in three ways. Resource clips use their own MediaPlayer, which is not stored. A
 * single URL stream lives in mediaPlayer, with its listener in mListener. Short effects go through
 * a lazily built SoundPool that keeps stream ids by sound id. Listener codes are: 0 when a
 * resource clip fails, 1 once URL playback starts, 2 when playback ends, fails or is replaced.
 */
package com.priretec.funverse.util

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import com.priretec.funverse.MyApplication
import com.priretec.funverse.ext.isNull

object SoundUtil {
    /**
     * Holds only the URL player, so pause, resume and stop never touch resource clips.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var mListener:((Int)->Unit)?=null

    fun stopMedia() {
        try {
            // The finally block still runs after this early return, so the field is cleared and
            // any stored listener gets 2.
            val player = mediaPlayer ?: return
            try {
                if (player.isPlaying) {
                    player.stop()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                player.reset()
                player.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaPlayer = null
            // Clear the stored listener before notifying it
            val listener = mListener
            mListener = null
            listener?.invoke(2)
        }
    }

    fun pauseMedia() {
        if (mediaPlayer?.isPlaying == true) mediaPlayer?.pause()
    }

    fun resumeMedia() {
        if (mediaPlayer != null && mediaPlayer?.isPlaying == false) mediaPlayer?.start()
    }

    fun playMedia(resId: Int, listener: ((Int) -> Unit)? = null) {
        try {
            // create returns null when it fails, so the next call throws and the catch reports 0.
            val mediaPlayer = MediaPlayer.create(MyApplication.instance, resId)
            mediaPlayer.setOnErrorListener { _, _, _ ->
                listener?.invoke(0)
                return@setOnErrorListener false
            }
            mediaPlayer.setOnCompletionListener {
                listener?.invoke(2)
                it.release()
            }
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.invoke(0)
        }
    }

    fun playMedia(url: String, listener: ((Int) -> Unit)? = null) {
        if (url.isNull()) return

        try {
            // The old player is released and its listener told 2 before the new one takes its
            // place.
            mediaPlayer?.release()
            mListener?.invoke(2)
            mListener=listener
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setOnErrorListener { _, _, _ ->
                listener?.invoke(2)
                return@setOnErrorListener false
            }
            mediaPlayer?.setOnCompletionListener {
                listener?.invoke(2)
            }
            mediaPlayer?.setDataSource(url)
            // prepare is synchronous and blocks the caller until the URL is ready.
            mediaPlayer?.prepare()
            mediaPlayer?.start()
            listener?.invoke(1)
        } catch (e: Exception) {
            e.printStackTrace()
            // stopMedia then reports 2 to whichever listener is stored at this point.
            stopMedia()
            return
        }
    }

    private val soundPool by lazy { createSoundPool() }
    /**
     * Maps the id returned by load to the stream id returned by play.
     */
    private val streamIds = mutableMapOf<Int, Int>()

    private fun createSoundPool(): SoundPool {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        return SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(5)
            .build()
    }

    fun playSound(context: Context, resId: Int, loop: Boolean = false): Int {
        val soundId = soundPool.load(context, resId, 1)
        // Playback waits for the asynchronous load; loop -1 repeats forever, and 0 plays once.
        soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            streamIds[soundId] = soundPool.play(soundId, 1f, 1f, 1, if (loop) -1 else 0, 1f)
        }
        // Returns the sound id, not the stream id; stopSound expects this value.
        return soundId
    }

    fun stopSound(soundId: Int?) {
        soundId?.let {
            // remove means a second stop for the same id does nothing.
            streamIds.remove(it)?.let { streamId -> soundPool.stop(streamId) }
        }
    }

}
