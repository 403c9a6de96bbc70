/*
 * Fades the command video view in over 500 ms, pauses TTS and puts a new player for playPath into
 * commandPlayer. Tapping the view fades it out, resumes TTS and releases the player.
 * PlayVideoStateListener does the same when playback ends. Either path leaves commandPlayer null.
 */
package com.priretec.funverse.ui.chat

import android.view.View
import com.priretec.funverse.manager.TTSManager
import com.priretec.funverse.util.PlayerUtil

internal fun ChatActivity.playVideoCommand(isCached: Boolean, playPath: String) {
    if (!isCached) {
        dismissLoading()
    }

    // Cancelling any running fade and resetting alpha to 0 lets a repeated call restart the
    // fade-in from transparent.
    binding.playerViewCommand.animate().cancel()
    binding.playerViewCommand.alpha = 0f
    binding.playerViewCommand.visibility = View.VISIBLE
    binding.playerViewCommand.animate()
        .alpha(1f)
        .setDuration(500L)
        .start()

    TTSManager.pauseTTS()

    binding.playerViewCommand.setOnClickListener {
        binding.playerViewCommand.animate()
            .alpha(0f)
            .setDuration(500L)
            .withEndAction {
                binding.playerViewCommand.visibility = View.GONE
                TTSManager.resumeTTS()
                commandPlayer?.release()
                commandPlayer = null
            }
            .start()
    }

    // The previous player is released before its reference is overwritten; clearing it only on
    // fade-out would leave it running.
    commandPlayer?.release()
    commandPlayer = PlayerUtil.initPlayer(
        binding.playerViewCommand, playPath, false, volume = 1.0f
    )
    commandPlayer?.addListener(PlayVideoStateListener(this))
}
