/*
 * Glide listener for a locked chat image. On failure it hides the image and overlay and shows the
 * placeholder with the lock drawable. On success it only hides the placeholder.
 */
package com.priretec.funverse.ui.chat.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.xmxyxl.funverse.R
import com.priretec.funverse.databinding.ItemChatTextBinding

class ChatImageLockListener(private val binding: ItemChatTextBinding) :
    RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>,
        isFirstResource: Boolean
    ): Boolean {
        binding.ivChatImage.isVisible=false
        binding.ivImagePlaceholder.isVisible=true
        binding.ivImagePlaceholder.setImageResource(R.drawable.ic_chat_img_lock)
        // The overlay is removed as well, so only the lock placeholder is left showing.
        binding.imageOverlay.visibility = View.GONE
        // True marks the failure as handled, so Glide skips its own error handling for the target.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable?>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        binding.ivImagePlaceholder.isVisible=false
        // False leaves Glide to display the drawable in the target.
        return false
    }
}
