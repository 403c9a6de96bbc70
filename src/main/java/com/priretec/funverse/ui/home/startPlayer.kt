package com.priretec.funverse.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.v
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.util.PlayerUtil

private fun startPlayer(
    fragment: HomeMainFragment,
    position: Int,
    playPath: String,
    retry: Int,
    item: AiRobotBean,
    play: Boolean
) {
    // Cleared first so that every return below also stops marking this position as loading.
    fragment.loadingPositions.remove(position)
    // Only pages next to the current one keep a player
    val distance = Math.abs(position - fragment.binding.b.currentItem)
    // For example, with current item 3, positions 2 to 4 get a player and 5 returns without one.
    if (distance > 1) {
        return
    }
    val homeBinding = (fragment.parentFragment as? HomeFragment)?.binding
    // Playback also needs the parent's tab 0 selected, not just this fragment resumed and visible.
    val isHomeTab0Active = fragment.isResumed && fragment.isVisible && homeBinding?.l?.currentItem == 0
    val recyclerView = fragment.binding.b.getChildAt(0) as? RecyclerView
    val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position) as? HomeMainFragment.RobotAdapter.RobotViewHolder
    if (viewHolder != null) {
        val holder = viewHolder as HomeMainFragment.RobotAdapter.RobotViewHolder
        val playerView = holder.binding.u
        val player = PlayerUtil.initPlayer(
            playerView,
            playPath,
            true,
            false,
            false,
            surfaceView = holder.binding.j
        )
        player.P(object : v.d {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // The holder is looked up again because the one captured earlier may have been
                // recycled by the time playback changes.
                val recyclerView = fragment.binding.b.getChildAt(0) as? RecyclerView
                val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position) as? HomeMainFragment.RobotAdapter.RobotViewHolder
                viewHolder?.binding?.let { holder ->
                    holder.b.visibility = if (!isPlaying && !item.introduction.isNullOrEmpty()) View.VISIBLE else View.GONE
                    holder.e.alpha = if (isPlaying) 0.5f else 1.0f
                }
            }
        })
        fragment.activePlayers[position] = player
        // Only the current page on an active home tab plays; neighbours are paused.
        if (position == fragment.binding.b.currentItem && isHomeTab0Active) {
            if (!player.isPlaying()) player.play()
            player.l0(1.0f)
        } else {
            if (player.isPlaying()) player.pause()
            player.l0(0.0f)
        }
    } else if (position == fragment.binding.b.currentItem && retry < 3) {
        // View holder not laid out yet: try again shortly
        fragment.handler.postDelayed({ fragment.initAndControlPlayer(position, play, retry + 1) }, 100)
    }
}
