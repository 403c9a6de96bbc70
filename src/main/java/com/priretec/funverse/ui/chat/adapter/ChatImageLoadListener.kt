/*
 * Glide listener that shows a chat item's placeholder instead of its image when loading fails, and
 * hides the placeholder once an image arrives.
 */
package com.priretec.funverse.ui.chat.adapter

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.priretec.funverse.databinding.ItemChatTextBinding

class ChatImageLoadListener(private val binding: ItemChatTextBinding) :
    RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>,
        isFirstResource: Boolean
    ): Boolean {
        binding.ivChatImage.isVisible=false
        binding.ivImagePlaceholder.isVisible=true
        // True tells Glide the failure is handled, so the target's own error handling is skipped.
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
        // False lets Glide put the drawable into the target as usual.
        return false
    }
}
