/*
 * Creates a player for a robot page once its view holder exists and stores it in activePlayers by
 * position. Only the current page plays, at full volume, and only while this fragment is resumed
 * and visible and the parent home pager is on tab 0. A neighbouring page gets a player that is
 * paused and muted. If the current page's holder is not laid out yet, initAndControlPlayer is
 * called again after 100 ms, for at most three retries.
 */
package com.priretec.funverse.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.util.PlayerUtil

fun startPlayer(
    fragment: HomeMainFragment,
    position: Int,
    playPath: String,
    retry: Int,
    item: AiRobotBean,
    play: Boolean
) {
    // Clears the pending mark first, so it is cleared even when the method returns early.
    fragment.loadingPositions.remove(position)
    // Only pages next to the current one keep a player
    val distance = Math.abs(position - fragment.binding.viewPager.currentItem)
    // With the current item at 4, positions 3 to 5 go on and position 6 returns.
    if (distance > 1) {
        return
    }
    val homeBinding = (fragment.parentFragment as? HomeFragment)?.binding
    val isHomeTab0Active = fragment.isResumed && fragment.isVisible && homeBinding?.vpHomeFragment?.currentItem == 0
    // The pager's first child is cast to the RecyclerView that holds its pages; the result is null
    // if it is not one.
    val recyclerView = fragment.binding.viewPager.getChildAt(0) as? RecyclerView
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
            coverImg = holder.binding.j
        )
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Looks the holder up again on each change, so the update reaches whatever holder
                // shows this position now, or is skipped if none does.
                val recyclerView = fragment.binding.viewPager.getChildAt(0) as? RecyclerView
                val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position) as? HomeMainFragment.RobotAdapter.RobotViewHolder
                viewHolder?.binding?.let { holder ->
                    holder.b.visibility = if (!isPlaying && !item.introduction.isNullOrEmpty()) View.VISIBLE else View.GONE
                    holder.e.alpha = if (isPlaying) 0.5f else 1.0f
                }
            }
        })
        // Stored by position, so a later call for the same page overwrites this entry.
        fragment.activePlayers[position] = player
        // With the current item at 2 and tab 0 active, page 2 plays at volume 1 and page 3 stays
        // paused at volume 0.
        if (position == fragment.binding.viewPager.currentItem && isHomeTab0Active) {
            if (!player.isPlaying()) player.play()
            player.volume = 1.0f
        } else {
            if (player.isPlaying()) player.pause()
            player.volume = 0.0f
        }
    } else if (position == fragment.binding.viewPager.currentItem && retry < 3) {
        // View holder not laid out yet: try again shortly
        fragment.handler.postDelayed({ fragment.initAndControlPlayer(position, play, retry + 1) }, 100)
    }
}
