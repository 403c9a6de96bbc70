/*
 * Wraps Glide image requests as ImageView extensions. Each function builds one request, loads a
 * resource id, a trimmed url string or a Drawable, and applies a crop, blur, tint, grayscale,
 * circle or rounded-corner transformation through RequestOptions. It then ends with into(this),
 * which makes the view the target and replaces any earlier Glide request for it. The functions
 * share no state. All but the first three return early without a request when isDestroyed()
 * reports true for the view's context.
 */
package com.xy.xframework.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import jp.wasabeef.glide.transformations.GrayscaleTransformation

/**
 * 模糊效果    
 */
fun ImageView.loadBlur(resId: Int) {
    // Loads a drawable resource with BlurTransformation's default settings. It makes no
    // destroyed-context check before calling Glide.with.
    Glide.with(this.context).load(resId).apply(
        RequestOptions()
            .centerCrop()
            .transform(BlurTransformation())
    ).into(this)
}

/**
 * 模糊效果
 */
fun ImageView.loadBlur(resId: Int,blurRadius:Int=85) {
    // A call with only resId resolves to the one-argument overload above, because Kotlin prefers
    // the candidate that needs no default, so this one runs only when blurRadius is passed.
    // Glide.with(this) ties the request to the view rather than its context.
    Glide.with(this).load(resId).apply(
        RequestOptions.bitmapTransform(
            MultiTransformation(
                BlurTransformation(blurRadius)
            )
        )
    ).into(this)
}
/**
 * 模糊效果
 */
fun ImageView.loadBlur(url: String?) {
    // url?.trim() drops surrounding whitespace, and a null url stays null and reaches Glide as a
    // null model.
    Glide.with(this.context).load(url?.trim()).apply(
        RequestOptions()
            .centerCrop()
            .transform(BlurTransformation())
    ).into(this)
}

/**
 * 裁剪效果(中心区域裁剪)
 */
fun ImageView.loadCenterCrop(url: String?) {
    // When isDestroyed() reports true for the view's context, no request is made. The same guard
    // opens every function below.
    if (this.context.isDestroyed()) {
        return
    }
    Glide.with(this.context)
        .load(url?.trim())
        .centerCrop()
        .into(this)
}

/**
 * 图片圆形效果
 */
fun ImageView.loadCircleCrop(url: String?) {
    if (this.context.isDestroyed()) {
        return
    }
    Glide.with(this.context)
        .load(url?.trim())
        .circleCrop()
        .into(this)
}
/**
 * 本地图片圆形效果
 */
fun ImageView.loadCircleDrawable(drawable: Drawable?) {
    if (this.context.isDestroyed()) {
        return
    }
    // The in-memory Drawable is the model here, and bitmapTransform(CircleCrop()) makes the circle
    // the only transformation.
    Glide.with(this.context)
        .load(drawable)
        .apply(RequestOptions.bitmapTransform(CircleCrop())).into(this)
}

/**
 * 滤镜效果
 */
fun ImageView.loadColorFilter(url: String?, color: Int) {
    if (this.context.isDestroyed()) {
        return
    }
    // color is handed unchanged to ColorFilterTransformation, so it must be a color value;
    // resourceColor() turns a resource id into one.
    Glide.with(this.context).load(url?.trim()).apply(
        RequestOptions()
            .centerCrop()
            .transform(ColorFilterTransformation(color))
    ).into(this)
}

/**
 * 截取圆角效果和边框效果
 */
fun ImageView.loadCropCircleWithBorder(url: String?, borderSize: Int, borderColor: Int) {
    if (this.context.isDestroyed()) {
        return
    }
    Glide.with(this.context)
        .load(url?.trim())
        .apply(
            RequestOptions() // 设置图片为矩形截图
                .centerCrop() // 引入CropCircleWithBorderTransformation 类
                .transform(CropCircleWithBorderTransformation(borderSize, borderColor))
        )
        .into(this)
}

/**
 * 灰色效果
 */
fun ImageView.loadGrayscale(url: String?) {
    if (this.context.isDestroyed()) {
        return
    }
    Glide.with(this.context).load(url?.trim()).apply(
        RequestOptions()
            .centerCrop()
            .transform(GrayscaleTransformation())
    ).into(this)
}


/**
 * 加载圆角
 */
fun ImageView.loadImageRound(url: String?, radius: Int, mContext: Context? = null) {
    if (this.context.isDestroyed()) {
        return
    }
    // mContext only changes which context Glide.with binds the request to. The destroyed check
    // above still uses the view's own context.
    val context = mContext ?: this.context;
    // MultiTransformation runs its items in order, so CenterCrop fills the bounds first and
    // RoundedCorners then rounds that cropped bitmap by radius pixels.
    Glide.with(context)
        .load(url?.trim())
        .apply(
            RequestOptions()
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(radius)
                    )
                )
        )
        .into(this)
}

/**
 * 本地图片加载圆角
 */
fun ImageView.loadRoundDrawable(drawable: Drawable?, radius: Int) {
    if (this.context.isDestroyed()) {
        return
    }
    Glide.with(this.context)
        .load(drawable)
        .apply(
            RequestOptions()
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(radius)
                    )
                )
        )
        .into(this)
}

/**
 * 加载圆角
 *
 * @param radius      圆弧半径 dp
 * @param margin      外边框 dp
 * @param cornerType  圆角的位置（左上，右上，左下，右下，上部，下部，左部，右部或全部）
 * 使用方法: imageView.loadRoundedCorners(url, 30, 5, RoundedCornersTransformation.CornerType.ALL);
 */
fun ImageView.loadRoundedCorners(
    url: String?,
    radius: Int,
    margin: Int,
    cornerType: RoundedCornersTransformation.CornerType
) {
    if (this.context.isDestroyed()) {
        return
    }
    // The three arguments go unchanged to RoundedCornersTransformation, which is the only
    // transformation here; no CenterCrop runs before it.
    Glide.with(this.context).load(url?.trim()).apply(
        RequestOptions().transform(
            RoundedCornersTransformation(
                radius,
                margin, cornerType
            )
        )
    ).into(this)
}

/**
 * 获取视频第一帧图片
 */
fun ImageView.loadVideoFirstThumb(url: String?) {
    if (this.context.isDestroyed()) {
        return
    }
    // frame(0) asks Glide's video decoder for the frame at time 0 microseconds, so the url is
    // expected to point to a video.
    Glide.with(this.context)
        .load(url?.trim())
        .apply(RequestOptions().frame(0)).into(this)
}

/**
 * 获取视频第一帧图片
 */
fun ImageView.loadVideoFirstThumbRound(url: String?, radius: Int) {
    if (this.context.isDestroyed()) {
        return
    }
    // The first video frame goes through the same CenterCrop then RoundedCorners chain as
    // loadImageRound.
    Glide.with(this.context)
        .load(url?.trim())
        .apply(
            RequestOptions()
                .frame(0)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(radius)
                    )
                )
        )
        .into(this)
}
