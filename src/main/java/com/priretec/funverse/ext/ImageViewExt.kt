/*
 * Loads a Drawable into an ImageView through Glide, either cropped to a circle or centre-cropped
 * with rounded corners. The load is skipped when the view's context reports that it is destroyed.
 */
package com.priretec.funverse.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.xy.xframework.extensions.isDestroyed

/**
 * desc 拓展函数
 */

/**
 * 加载圆形图片

 */
fun ImageView.loadCircleDrawable(drawable: Drawable?){
    // Glide.with throws on a destroyed Activity, so the function returns early here.
    if(context.isDestroyed())return
    Glide.with(context)
        .load(drawable)
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .into(this)
   }

/**
 * 加载圆角图片

 */
fun ImageView.loadRoundDrawable(drawable: Drawable?,radius: Int) {
    if (context.isDestroyed()) return
    // CenterCrop runs before RoundedCorners, so the corners are cut from the already-cropped
    // bitmap. The radius is in pixels.
    Glide.with(context)
        .load(drawable)
        .apply(
            RequestOptions().transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(radius)
                )
            )
        )
        .into(this)
}
