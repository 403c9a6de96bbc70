/*
 * Watches the command player. When playback ends, it fades the command video view out over 500 ms,
 * hides it, resumes TTS and releases the player.
 */
package com.priretec.funverse.ui.chat

import android.view.View
import com.google.android.exoplayer2.Player
import com.priretec.funverse.manager.TTSManager

internal class PlayVideoStateListener(
    private val activity: ChatActivity
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // 4: playback has ended
        if (playbackState == Player.STATE_ENDED) {
            activity.binding.playerViewCommand.animate()
                .alpha(0f)
                .setDuration(500L)
                .withEndAction {
                    activity.binding.playerViewCommand.visibility = View.GONE
                    TTSManager.resumeTTS()
                    activity.commandPlayer?.release()
                    // Nulling the reference keeps playVideoCommand from releasing this
                    // player a second time.
                    activity.commandPlayer = null
                }
                .start()
        }
    }
}
