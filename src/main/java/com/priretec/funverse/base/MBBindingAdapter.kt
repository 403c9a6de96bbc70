/*
 * Turns data-binding layout attributes into changes on views, and provides Glide loaders that can
 * also be called directly from code. The view adapters work in several ways: they edit
 * GradientDrawable backgrounds, grow touch areas through a TouchDelegate on the parent, and adjust
 * margins and padding. They also style text with HTML, shaders, spans and paint flags. Several
 * adapters call a setter by reflection, so any View that exposes a matching public method can be
 * bound, and other views are left unchanged. loadImage sends PAG URLs to an overlaid PAGView, WebP
 * and GIF URLs to loadAWebp, and all other URLs to a plain Glide request. Most loaders return
 * early when isDestroyed(context) is true.
 */
package com.priretec.funverse.base

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.isDestroyed
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import com.priretec.funverse.constant.isGifUrl
import com.priretec.funverse.constant.isPagUrl
import com.priretec.funverse.constant.isWebpUrl
import com.priretec.funverse.ext.adjustTextSize
import com.priretec.funverse.ext.getCondition
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.loadImage
import com.priretec.funverse.ext.setRoundCorner
import com.priretec.funverse.manager.RouterManager
import com.priretec.funverse.util.ColorUtil
import com.priretec.funverse.view.SegmentProgressBar
import com.xmxyxl.funverse.R

import org.libpag.PAGView

import jp.wasabeef.glide.transformations.BlurTransformation
import unnamed.TopCropTransform
import com.xy.common.ext.errorLog as logError

/**
 * Looks up a public setStrokeColor(String) on the runtime class, including inherited ones. If the
 * view has no such method, or the call throws, the exception is swallowed and nothing changes.
 */
@BindingAdapter("ev_stroke_color")
fun View.setEvStrokeColor(color: String) {
    try {
        val method = javaClass.getMethod("setStrokeColor", String::class.java)
        method.invoke(this, color)
    } catch (_: Exception) {}
}
/**
 * Int::class.java here is the primitive int, so this matches setStrokeColor(int) and not an
 * Integer parameter. Data binding picks this overload when the bound expression is an int.
 */
@BindingAdapter("ev_stroke_color")
fun View.setEvStrokeColor(color: Int) {
    try {
        val method = javaClass.getMethod("setStrokeColor", Int::class.java)
        method.invoke(this, color)
    } catch (_: Exception) {}
}
/**
 * Takes dp values separated by single spaces. One value rounds all corners. Two values give the
 * left corners, then the right corners. Four values go clockwise from top-left. Any other count
 * only logs an error. A repeated space adds an empty entry that changes the count. Entries that
 * are not numbers make toFloat throw.
 */
@BindingAdapter("replaceShapeCorners")
fun View?.replaceShapeCorners(corners: String?) {
    val background = this?.background
    val radiusList: List<String>? = corners?.split(" ")
    if (this != null && background is GradientDrawable && !radiusList.isNullOrEmpty()) {
        // Mutating first gives this view its own drawable state, so views that share the same
        // background resource keep their corners.
        background.mutate()
        when (radiusList.size) {
            1 -> {
                background.cornerRadius = radiusList[0].toFloat().dpToPx(this.context)
            }

            2 -> {
                val lT = radiusList[0].toFloat().dpToPx(this.context)
                val rB = radiusList[1].toFloat().dpToPx(this.context)
                // cornerRadii holds an x and a y radius for each corner, in the order top-left,
                // top-right, bottom-right, bottom-left. For "8 4" the left corners get 8dp and the
                // right corners get 4dp.
                val radii = floatArrayOf(lT, lT, rB, rB, rB, rB, lT, lT)
                background.cornerRadii = radii
            }

            4 -> {
                val lT = radiusList[0].toFloat().dpToPx(this.context)
                val rT = radiusList[1].toFloat().dpToPx(this.context)
                val rB = radiusList[2].toFloat().dpToPx(this.context)
                val lB = radiusList[3].toFloat().dpToPx(this.context)
                val radii = floatArrayOf(lT, lT, rT, rT, rB, rB, lB, lB)
                background.cornerRadii = radii
            }

            else -> "replaceShapeCorners 配置错误".logError()
        }
    }
}

/**
 * Acts only on a GradientDrawable background and a string that starts with '#'. Color.parseColor
 * accepts #RRGGBB or #AARRGGBB and throws for anything else, such as "#12", because nothing here
 * catches it.
 */
@BindingAdapter("replaceShapeSolid")
fun View?.replaceShapeSolid(solid: String?) {
    val background = this?.background
    if (background is GradientDrawable && solid?.startsWith("#") == true) {
        background.mutate()
        background.setColor(Color.parseColor(solid))
    }
}

/**
 * getHitRect reads the view's current bounds, which are all zero before layout. Waiting 100 ms
 * gives the view a chance to be laid out before the hit area is grown.
 */
@BindingAdapter("expandTouchArea")
fun View.expandTouchArea(size: String) {
    this.postDelayed({
        expandHitArea(size)
    }, 100)
}

/**
 * 按 "全部" / "左右 上下" / "左 上 右 下"（dp）扩大点击区域
 */
private fun View.expandHitArea(padding: String) {
    // getHitRect gives the bounds in the parent's coordinates. Those are the coordinates a
    // TouchDelegate installed on the parent expects.
    val hitRect = Rect()
    this.getHitRect(hitRect)
    val parts = padding.trim().split(" ")
    // One value grows all sides. Two values are horizontal, then vertical. Four values are left,
    // top, right, bottom. Any other count returns with no change. An entry that is not an integer
    // counts as 0. For example, "10 20" grows left and right by 10dp and top and bottom by 20dp.
    val (left, top, right, bottom) = when (parts.size) {
        1 -> {
            val size = parts[0].toIntOrNull()
            (size ?: 0).dpToPx().let { Pair(it, it).let { pair -> Quartet(it, pair.first, pair.second, it) } }
        }
        2 -> {
            val x = parts[0].toIntOrNull()
            val y = parts[1].toIntOrNull()
            Quartet(
                (x ?: 0).dpToPx(),
                (y ?: 0).dpToPx(),
                (x ?: 0).dpToPx(),
                (y ?: 0).dpToPx()
            )
        }

        4 -> {
            val l =  parts[0].toIntOrNull()
            val t =  parts[1].toIntOrNull()
            val r =  parts[2].toIntOrNull()
            val b =  parts[3].toIntOrNull()
            Quartet(
                (l ?: 0).dpToPx(),
                (t ?: 0).dpToPx(),
                (r ?: 0).dpToPx(),
                (b ?: 0).dpToPx()
            )
        }

        else -> return
    }
    // Left and top move outward by subtracting, and right and bottom by adding. A rect of
    // (100,100,140,140) grown by 10px on every side becomes (90,90,150,150).
    hitRect.left -= left
    hitRect.top -= top
    hitRect.right += right
    hitRect.bottom += bottom
    val touchDelegate = TouchDelegate(hitRect, this)
    val parent = this.parent
    if (parent is ViewGroup) {
        // A ViewGroup holds only one touch delegate. A second child of the same parent that uses
        // expandTouchArea replaces this one.
        parent.touchDelegate = touchDelegate
    }
}
/**
 * Holds the four pixel insets for destructuring in expandHitArea, in left, top, right, bottom
 * order.
 */
private data class Quartet(val first: Int, val second: Int, val third: Int, val fourth: Int)

@BindingAdapter("setAliSansBoldText")
fun TextView.setAliSansBoldText(setAliSansBlackText: Boolean) {
    // 保持默认，不做处理
}

@BindingAdapter("setDinATextView")
fun TextView.setDinATextView(setDinATextView: Boolean) {
    // 保持默认，不做处理
}

/**
 * The bound value is used as pixels, with no dp conversion. The cast requires MarginLayoutParams.
 * Assigning layoutParams back requests a new layout, so the margin takes effect.
 */
@BindingAdapter("marginBottom")
fun View.marginBottom(marginBottom: Int) {
    val lp = this.layoutParams as ViewGroup.MarginLayoutParams
    lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, marginBottom)
    layoutParams = lp
}

/**
 * Same pattern as marginBottom. Only the top margin changes, in pixels, and the other three
 * margins are copied from the current params.
 */
@BindingAdapter("marginTop")
fun View.marginTop(marginTop: Int) {
    val lp = this.layoutParams as ViewGroup.MarginLayoutParams
    lp.setMargins(lp.leftMargin, marginTop, lp.rightMargin, lp.bottomMargin)
    layoutParams = lp
}

/**
 * A null URL is passed on as an empty string. Clicks go through setSingleClick and not a plain
 * click listener.
 */
@BindingAdapter("setClickToRouter")
fun View.setClickToRouter(routerUrl: String?) {
    this.setSingleClick {
        RouterManager.routerPare(routerUrl ?: "")
    }
}

/**
 * The status-bar height is added to the current top margin rather than replacing it, so each
 * binding with true adds it once more. false leaves the margin as it is.
 */
@BindingAdapter("setStatueBarMarginTop")
fun View.setStatueBarMarginTop(enable: Boolean) {
    if (!enable) return
    val lp = this.layoutParams as ViewGroup.MarginLayoutParams
    lp.setMargins(
        lp.leftMargin,
        StatusBarUtil.getStatusBarHeight(this.context) + lp.topMargin,
        lp.rightMargin,
        lp.bottomMargin
    )
    layoutParams = lp
}

/**
 * Registers a layout listener. After each layout, if the measured height is over maxHeight in
 * pixels, the height is fixed to maxHeight, which triggers one more layout. Values of zero or less
 * register nothing.
 */
@BindingAdapter("android:maxHeight")
fun View.setViewMaxHeight(maxHeight: Int) {
    if (maxHeight <= 0) return
    this.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
        if (v.measuredHeight > maxHeight) {
            val layoutParams = v.layoutParams
            layoutParams.height = maxHeight
            v.layoutParams = layoutParams
        }
    }
}
/**
 * Padding is added only when the view's context is itself an XBaseActivity. A view inflated with
 * any other context keeps its padding. As with the margin version, the height adds to the existing
 * top padding.
 */
@BindingAdapter("setStatueBarPaddingTop")
fun View.setStatueBarPaddingTop(enable: Boolean) {
    if (!enable) return
    val activity = this.context
    if (activity != null && activity is XBaseActivity<*, *>) {
        this.setPadding(
            this.paddingLeft,
            this.paddingTop + StatusBarUtil.getStatusBarHeight(activity),
            this.paddingRight,
            this.paddingBottom
        )
    }
}

@BindingAdapter("isFakeBoldText")
fun TextView.setFakeBoldText(isFakeBoldText: Boolean) {
    // Sets the paint's fake-bold flag, which draws synthetic bold on any typeface rather than
    // switching to a bold font.
    this.paint.isFakeBoldText = isFakeBoldText
}

@BindingAdapter("htmlText")
fun TextView.setHtmlText(htmlText: String?) {
    // Two-character "\n" sequences in the data become real newlines first. Then every newline
    // becomes <br/>, because HTML treats a plain newline as space. For example, "a\\nb" renders as
    // two lines. Null or empty input clears the text.
    text =
        if (TextUtils.isEmpty(htmlText)) "" else Html.fromHtml(htmlText?.replace("\\n", "\n")!!.replace("\n", "<br/>"))
}

/**
 * Forwards the bound index to the progress bar's setIndex.
 */
@BindingAdapter("spb_index")
fun SegmentProgressBar.setSegmentIndex(index: Int) {
    this.setIndex(index)
}

@BindingAdapter("visible")
fun View.setVisible(visible: Boolean) {
    // false gives GONE rather than INVISIBLE, so the hidden view takes no layout space.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 防重复点击
 * 给View 设置点击事件
 */
@BindingAdapter("singleClick")
fun View.onSingleClick(onListener: View.OnClickListener) {
    // The bound listener receives the clicked view, but only when setSingleClick lets the click
    // through.
    setSingleClick {
        onListener.onClick(it)
    }
}

/**
 * ImageView 加载一个WebpAnimation动图，来自网络Url
 * @param limit: 循环次数，默认是1
 */
@JvmOverloads
fun ImageView.loadAWebp(
    url: String?,
    limit: Int = 1,
    autoPlay: Boolean = true,
    radius: Int = 0,
    listener: ((resource: WebpDrawable) -> Unit)? = null,
    callback: Animatable2Compat.AnimationCallback? = null
) {
    //Drawable的变换，目前支持图片的中心缩放
    val fitCenter = FitCenter()
    // The load keeps Drawable output so Glide can decode an animated WebP or GIF. Bitmap-based
    // results get FitCenter, plus RoundedCorners when radius is above 0, with radius in pixels.
    // Animated WebP results get FitCenter through WebpDrawableTransformation. optionalTransform
    // skips resource types with no matching transformation instead of failing. The memory cache is
    // skipped.
    if (isDestroyed(context)) return
    //构建多重图片变化
    val request = Glide.with(this.context)
        .asDrawable()//注意，此类型也不能少
        .load(url)
        .optionalTransform(fitCenter)//用于处理asBitmap()或者asGif()的图片变换
    if (radius > 0) {
        //圆角
        request.optionalTransform(RoundedCorners(radius))
    }
    //针对Webp动画的变换
    request.optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(fitCenter)).
    skipMemoryCache(true)
        // The target is held by the view, so a later load into the view cancels this one; the
        // original size is kept.
        .override(Target.SIZE_ORIGINAL)
        .into(
            object : CustomViewTarget<ImageView, Drawable>(this) {
                //这个就跟普通的target作用一致，可以用于实现想要的回调
                //图片加载清除
                override fun onResourceCleared(placeholder: Drawable?) {
                    // When Glide clears or cancels this load, the view shows the placeholder,
                    // which can be null. This drops the drawable Glide is taking back.
                    this@loadAWebp.setImageDrawable(placeholder)
                }

                // A failed load leaves whatever the view already shows.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                //图片加载完成
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // The result is a WebpDrawable for WebP, a GifDrawable for GIF, and any other
                    // Drawable for still images. Only WebP results reach the callback and the
                    // listener.
                    when (resource) {
                        is WebpDrawable -> {
                            // The callback is registered before start(), so it sees the first
                            // loop.
                            callback?.let { resource.registerAnimationCallback(it) }
                            // Loop count 1, the default here, plays once. The drawable is set on
                            // the view before it starts or stops. The listener runs last and gets
                            // the drawable in its final state.
                            val webpDrawableCompat: WebpDrawable = resource
                            //设置循环次数
                            webpDrawableCompat.setLoopCount(limit)
                            //装载动画
                            this@loadAWebp.setImageDrawable(resource)
                            //按开关播放或停止动画
                            if (!autoPlay) webpDrawableCompat.stop() else webpDrawableCompat.start()
                            listener?.invoke(resource)
                        }

                        is GifDrawable -> {
                            val gifDrawableCompat: GifDrawable = resource
                            // Glide's GifDrawable treats 0 as the file's own loop count and -1 as
                            // forever. loadImage passes its default repeatCount of 0 here.
                            gifDrawableCompat.setLoopCount(limit)
                            this@loadAWebp.setImageDrawable(resource)
                            if (!autoPlay) gifDrawableCompat.stop() else gifDrawableCompat.start()
                        }

                        else -> {
                            // Glide starts no load inside a target's callback, so the reload is
                            // posted, and skipped if the view has started another load since.
                            val shown = this.request
                            // this.request is the request this target holds. The repost uses
                            // Glide's default into(ImageView), so the view's scaleType decides
                            // fitting and none of the transforms above apply.
                            this@loadAWebp.post {
                                if (this.request === shown) Glide.with(this@loadAWebp).load(url).into(this@loadAWebp)
                            }
                        }
                    }
                }
            }
        )
}

@JvmOverloads
fun ImageView.loadAWebp(
    resourceId: Int,
    limit: Int = 1,
    autoPlay: Boolean = true,
    radius: Int = 0,
    listener: ((resource: WebpDrawable) -> Unit)? = null,
    callback: Animatable2Compat.AnimationCallback? = null
) {
    //Drawable的变换，目前支持图片的中心缩放
    val fitCenter = FitCenter()
    if (isDestroyed(context)) return
    //构建多重图片变化
    val request = Glide.with(this.context)
        .asDrawable()//注意，此类型也不能少
        .load(resourceId)
        .optionalTransform(fitCenter)//用于处理asBitmap()或者asGif()的图片变换
    if (radius > 0) {
        //圆角
        request.optionalTransform(RoundedCorners(radius))
    }
    //针对Webp动画的变换
    request.optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(fitCenter)).
    skipMemoryCache(true)
        // The target is held by the view, so a later load into the view cancels this one; the
        // original size is kept.
        .override(Target.SIZE_ORIGINAL)
        .into(
            object : CustomViewTarget<ImageView, Drawable>(this) {
                //这个就跟普通的target作用一致，可以用于实现想要的回调
                //图片加载清除
                override fun onResourceCleared(placeholder: Drawable?) {
                    this@loadAWebp.setImageDrawable(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                //图片加载完成
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // The branches match the URL version. A WebP gets the callback, loop count,
                    // start or stop, and then the listener. A GIF gets only the loop count and
                    // start or stop.
                    when (resource) {
                        is WebpDrawable -> {
                            callback?.let { resource.registerAnimationCallback(it) }
                            val webpDrawableCompat: WebpDrawable = resource
                            //设置循环次数
                            webpDrawableCompat.setLoopCount(limit)
                            //装载动画
                            this@loadAWebp.setImageDrawable(resource)
                            //按开关播放或停止动画
                            if (!autoPlay) webpDrawableCompat.stop() else webpDrawableCompat.start()
                            listener?.invoke(resource)
                        }

                        is GifDrawable -> {
                            val gifDrawableCompat: GifDrawable = resource
                            gifDrawableCompat.setLoopCount(limit)
                            this@loadAWebp.setImageDrawable(resource)
                            if (!autoPlay) gifDrawableCompat.stop() else gifDrawableCompat.start()

                        }

                        else -> {
                            // Glide starts no load inside a target's callback, so the reload is
                            // posted, and skipped if the view has started another load since.
                            val shown = this.request
                            this@loadAWebp.post {
                                // The repost is skipped if another request has replaced this
                                // target's since the still image arrived.
                                if (this.request === shown) Glide.with(this@loadAWebp).load(resourceId).into(this@loadAWebp)
                            }
                        }
                    }
                }
            }
        )
}



/**
 * frame(0) asks Glide's video decoder for the frame at time 0, and CenterCrop fills the view. When
 * the layout leaves out placeholder, data binding passes null, and no placeholder is shown.
 */
@BindingAdapter(value = ["loadVideoFirstThumb", "placeholder"], requireAll = false)
fun ImageView.loadVideoFirstThumb(url: String?, placeholder: Drawable? = null) {
    val options = RequestOptions().frame(0).transform(MultiTransformation(CenterCrop()))

    if (isDestroyed(context)) return
    Glide.with(context)
        .load(url?.trim())
        .apply(options)
        .placeholder(placeholder)
        .into(this)
}

/**
 * 加载带圆角半径的视频缩略图
 */
fun ImageView.loadVideoFirstThumbWithRadius(
    url: String?, 
    radius: Int,
    placeholder: Drawable? = null
) {
    if (isDestroyed(context)) return
    
    // CenterCrop runs before RoundedCorners, so the rounded corners sit on the cropped edges.
    // radius is in pixels.
    val options = RequestOptions()
        .frame(0)
        .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
    
    Glide.with(context)
        .load(url?.trim())
        .apply(options)
        .placeholder(placeholder)
        .into(this)
}



@BindingAdapter("loadBgDrawable")
fun View.loadBgDrawable(
    url: String?,
) {
    // Stops before Glide.with when the context is destroyed, and stops when url.isNull() is true,
    // which leaves the current background.
    if (isDestroyed(context)) return
    if (url.isNull()) {
        return
    }
    // The image is kept at its full decoded size because a background drawable scales itself to
    // the view's bounds.
    Glide.with(context)
        .load(url)
        // The target is held by the view, so a later load into the view cancels this one.
        .override(Target.SIZE_ORIGINAL)
        .into(object :
            CustomViewTarget<View, Drawable>(this) {
            // A clear or cancel sets the placeholder as the background, and null removes the
            // background.
            override fun onResourceCleared(placeholder: Drawable?) {
                //何时被调用：图像从当前 Target 中移除。
                this@loadBgDrawable.background = placeholder
            }

            // A failed load keeps the current background.
            override fun onLoadFailed(errorDrawable: Drawable?) {
            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                //何时被调用：图像加载成功并准备好显示
                this@loadBgDrawable.background = resource

            }
        })

}

/**
 * 加载带圆角图片
 */
fun ImageView.loadRoundImg(
    url: String?,
    topLeft: Int = 0,
    topRight: Int = 0,
    bottomLeft: Int = 0,
    bottomRight: Int = 0
) {
    if (isDestroyed(context)) return
    // GranularRoundedCorners takes topLeft, topRight, bottomRight, bottomLeft, so the last two
    // parameters are swapped in the call. Radii are pixels, and no crop runs first.
    val op = RequestOptions()
        .transform(
            GranularRoundedCorners(
                topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat()
            )
        )
    Glide.with(context).load(url?.trim()).apply(op).into(this)
}

/**
 * 加载带圆角且不缓存的图片
 */
@BindingAdapter(value = ["loadRoundNoCacheImg", "roundRadius"], requireAll = false)
fun ImageView.loadRoundNoCacheImg(
    url: String?,
    roundRadius: Int,
) {
    if (isDestroyed(context)) return
    // roundRadius is in dp and converted with dpToPx. It is applied after CenterCrop.
    // DiskCacheStrategy.NONE skips only the disk cache, and Glide's memory cache is still used.
    val op = RequestOptions()
        .transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCorners(
                    roundRadius.dpToPx()
                )
            )
        )
        .diskCacheStrategy(DiskCacheStrategy.NONE)
    Glide.with(context).load(url?.trim()).apply(op).into(this)
}


/**
 * 加载圆形
 */
@BindingAdapter(value = ["loadCircleImg", "placeholder"], requireAll = false)
fun ImageView.loadCircleImg(
    url: String?,
    placeholder: Drawable? = null
) {
    if (isDestroyed(context)) return
    // The placeholder also serves as the error image. Without one, the view shows nothing while
    // loading or after a failure.
    val options = RequestOptions.bitmapTransform(CircleCrop())
    val load = Glide.with(context)
        .load(url?.trim())
        .apply(options)
    placeholder?.let {
        load.placeholder(it).error(it)
    }
    load.into(this)
}

/**
 * 加载圆形不适用缓存的图片
 */
@BindingAdapter("loadCircleNoCacheImg")
fun ImageView.loadCircleNoCacheImg(
    url: String?,
) {
    if (isDestroyed(context)) return
    // The view's current drawable is the placeholder, so the previous image stays visible until
    // the new circle-cropped one is ready.
    val options = RequestOptions.bitmapTransform(CircleCrop())
        .placeholder(drawable)
        .diskCacheStrategy(DiskCacheStrategy.NONE)

    Glide.with(context)
        .load(url?.trim())
        .apply(options)
        .into(this)
}

/**
 * 加载顶部的图片
 */
fun ImageView.loadTopImage(
    url: String?,
    thumbnailUrl: String? = null,
    radius: Int? = null,
    placeholder: Int? = null
) {

    // radius is in dp and applied after TopCropTransform. DiskCacheStrategy.ALL caches both the
    // source data and the transformed result.
    val options = RequestOptions()
        .transform(
            when {
                radius != null -> MultiTransformation(
                    TopCropTransform(),
                    RoundedCorners(radius.dpToPx())
                )

                else -> TopCropTransform()
            }
        )
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    // Glide.with(this) ties the request to the lifecycle of the view's fragment or activity.
    // placeholder is a drawable resource id.
    val request = Glide
        .with(this)
        .load(url?.trim())
        .apply(options)

    placeholder?.let {
        request.placeholder(placeholder)
    }

    // The thumbnail uses the same options, so it is cropped and rounded like the main image. It
    // shows until the main request finishes.
    if (!thumbnailUrl.isNullOrEmpty()) {
        val thumbnail: RequestBuilder<Drawable> =
            Glide.with(this.context).load(thumbnailUrl).apply(options)
        request.thumbnail(thumbnail)
    }

    request.into(this)
}

fun ImageView.loadVideoFirstFrameRound(
    url: String?,
    topLeft: Int = 0,
    topRight: Int = 0,
    bottomLeft: Int = 0,
    bottomRight: Int = 0
) {
    // Uses the same frame-0 video decode as the thumbnail loaders. CenterCrop runs first, then
    // per-corner pixel radii, with the parameters reordered for GranularRoundedCorners as in
    // loadRoundImg.
    if (isDestroyed(context)) return
    Glide.with(this.context)
        .load(url?.trim())
        .apply(
            RequestOptions()
                .frame(0)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        GranularRoundedCorners(
                            topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat()
                        )
                    )
                )
        )
        .into(this)

}



/**
 * 加载普通的图片
 */
@BindingAdapter(
    value = ["loadImg", "repeatCount", "placeholder", "isBlurred", "isAutoPlay"],
    requireAll = false
)
/**
 * Data binding passes 0, null, false and null for attributes the layout leaves out, because it
 * ignores Kotlin defaults.
 */
fun ImageView.loadImage(
    url: String?,
    repeatCount: Int = 0,
    placeholder: Int? = null,
    isBlurred: Boolean = false,
    // Boxed, so a layout that leaves it out passes null (data binding ignores the default) and
    // the image still plays.
    isAutoPlay: Boolean? = true,
) {
    if (isDestroyed(context)) return
    val isGroup = parent is ViewGroup
    val parentView: ViewGroup? = if (isGroup) parent as? ViewGroup else null
    // An overlay added by an earlier call is found by its id under the same parent. It is hidden
    // at the start of each call, so a new non-PAG image is not covered.
    val autoAddPageView: PAGView? = parentView?.findViewById(R.id.autoAddPageView)
    autoAddPageView?.let {
        it.visibility = View.GONE
    }
    // Runs only when the parent is a ConstraintLayout. The PAGView has size 0x0 and is constrained
    // to all four edges of this ImageView, so it fills exactly the image's bounds. It is created
    // once and reused on later calls. Other parents only log the URL.
    val showPagView = {
        if (parent is ConstraintLayout) {
            val pagView = autoAddPageView ?: PAGView(this.context).apply {
                id = R.id.autoAddPageView
                val lp = ConstraintLayout.LayoutParams(0, 0).apply {
                    startToStart = this@loadImage.id
                    endToEnd = this@loadImage.id
                    topToTop = this@loadImage.id
                    bottomToBottom = this@loadImage.id
                }
                this.layoutParams = lp
                val parentViewGroup = this@loadImage.parent as? ViewGroup
                parentViewGroup?.addView(this)
            }
            pagView.visibility = View.VISIBLE
            // A null or true isAutoPlay plays. Only an explicit false stops playback.
            pagView.loadImage(
                url = url, repeatCount = repeatCount, isAutoPlay = isAutoPlay != false
            )
        } else {
            "url=$url".debugLog("loadImage")
        }
    }

    when {
        // PAG is checked before WebP and GIF. Only the non-animated branch uses placeholder or
        // isBlurred.
        url.isPagUrl() -> {
            showPagView()
        }

        url.isWebpUrl() || url.isGifUrl() -> {
            // 动图是使用了fitCenter
            this.loadAWebp(url, repeatCount, isAutoPlay != false)
        }

        else -> {
            val request: RequestBuilder<Drawable> = Glide
                .with(context)
                .load(url?.trim())

            placeholder?.let {
                request.placeholder(it)
            }
            // Blurring applies CenterCrop and then BlurTransformation with its default settings.
            // Without blur, no transform is set, so the ImageView's scaleType decides fitting.
            isBlurred.let {
                if (it) {
                    request.apply(
                        RequestOptions.bitmapTransform(
                            MultiTransformation(
                                CenterCrop(),
                                BlurTransformation()
                            )
                        )
                    )
                }
            }

            request.into(this)
        }
    }

}

/**
 * 设置圆角的大小
 */
@BindingAdapter("setRoundCorner")
fun View.setRoundCorner(radius: Float) {
    // Converts the dp radius with dpToPx and passes it to the other setRoundCorner extension.
    this.setRoundCorner(radius.dpToPx())
}

// 定义一个渐变类型的常量
const val GRADIENT_LEFT_TO_RIGHT = 0
const val GRADIENT_TOP_TO_BOTTOM = 1
const val GRADIENT_RIGHT_TO_LEFT = 2
const val GRADIENT_BOTTOM_TO_TOP = 3
const val GRADIENT_TL_TO_BR = 4

/**
 * 设置渐变字体
 */
@BindingAdapter(
    value = ["textGradientStart", "textGradientEnd", "textGradientDirection"],
    requireAll = false
)
/**
 * Direction values outside 1 to 4, including the 0 that data binding passes when the attribute is
 * absent, give left to right. Both colors must be non-empty, or the text is left unchanged.
 */
fun TextView.setTextGradient(
    startColor: String?, endColor: String?, direction: Int = GRADIENT_LEFT_TO_RIGHT
) {
    if (!startColor.isNullOrEmpty() && !endColor.isNullOrEmpty()) {
        val colors = intArrayOf(ColorUtil.parseColor(startColor), ColorUtil.parseColor(endColor))
        // The text color is set to opaque white because a paint with a shader still takes its
        // alpha from the paint color.
        this.setTextColor(Color.WHITE)

        val action = Action@{
            val textWidth = this.paint.measureText(this.text.toString())
            val textHeight = this.paint.textSize
            // Empty text measures 0 wide, so the text stays white with no shader. The width comes
            // from the text at the time the action runs, so a later text change keeps the old
            // gradient span.
            if (textWidth <= 0 || textHeight <= 0) return@Action
            // The coordinates are in the text's drawing space. For example, TL_TO_BR on text 200px
            // wide with size 40px runs from (0,0) to (200,40). CLAMP extends the end colors past
            // those points.
            val shader = when (direction) {
                GRADIENT_TOP_TO_BOTTOM -> {
                    LinearGradient(
                        0f, 0f, 0f, textHeight, colors, null, Shader.TileMode.CLAMP
                    )
                }

                GRADIENT_RIGHT_TO_LEFT -> {
                    LinearGradient(
                        textWidth, 0f, 0f, 0f, colors, null, Shader.TileMode.CLAMP
                    )
                }

                GRADIENT_BOTTOM_TO_TOP -> {
                    LinearGradient(
                        0f, textHeight, 0f, 0f, colors, null, Shader.TileMode.CLAMP
                    )
                }

                GRADIENT_TL_TO_BR -> {
                    LinearGradient(
                        0f, 0f, textWidth, textHeight, colors, null, Shader.TileMode.CLAMP
                    )
                }

                else -> {
                    LinearGradient(
                        0f, 0f, textWidth, 0f, colors, null, Shader.TileMode.CLAMP
                    )
                }
            }

            this.paint.shader = shader
            this.invalidate()
        }
        // The view width only decides timing, because the action measures with the paint. Before
        // the first layout, the action is posted to run afterwards.
        if (this.width > 0) {
            action.invoke()
        } else {
            this.post {
                action.invoke()
            }
        }

    }
}

//渐变外框
@BindingAdapter(value = ["ev_stroke_gradient_start", "ev_stroke_gradient_end"], requireAll = true)
fun View.setEvStrokeGradient(startColor: String, endColor: String) {
    try {
        val method = javaClass.getMethod("setStrokeGradient", Int::class.java, Int::class.java)
        // Color parsing happens inside the try, so a parse failure is swallowed like a missing
        // setStrokeGradient.
        method.invoke(this, ColorUtil.parseColor(startColor), ColorUtil.parseColor(endColor))
    } catch (e: Exception) {
        // 如果View不支持，忽略异常
    }
}

//背景
@BindingAdapter(value = ["ev_bg_gradient_start", "ev_bg_gradient_end"], requireAll = true)
fun View.setEvBgGradient(startColor: String, endColor: String) {
    try {
        val method = javaClass.getMethod("setBgGradient", Int::class.java, Int::class.java)
        method.invoke(this, ColorUtil.parseColor(startColor), ColorUtil.parseColor(endColor))
    } catch (e: Exception) {
        // This fallback applies when the view has no public setBgGradient. It builds a
        // left-to-right GradientDrawable. Colors parsed here are outside the inner try, so a parse
        // failure here is not caught.
        val colors = intArrayOf(ColorUtil.parseColor(startColor), ColorUtil.parseColor(endColor))
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        try {
            // Uses the view's getRadius result as the corner radius only when that method exists
            // and returns a Float. Otherwise the corners stay square.
            val radiusMethod = javaClass.getMethod("getRadius")
            val radius = radiusMethod.invoke(this) as Float
            gradientDrawable.cornerRadius = radius
        } catch (e: Exception) {
        }
        background = gradientDrawable
    }
}

@BindingAdapter(value = ["resetVisibility", "resetVisibilityGone"], requireAll = false)
fun View.setViewVisibility(show: Boolean?, gone: Boolean? = true) {
    // show.getCondition() decides visibility. When hidden, a gone value of null or true gives
    // GONE, and only an explicit false gives INVISIBLE.
    val showCondition = show.getCondition()
    val newVisibility = if (showCondition) View.VISIBLE
    else {
        if (gone != false) View.GONE else View.INVISIBLE
    }
    // Skips the write when the visibility would not change.
    if (visibility == newVisibility) {
        return
    }
    this.visibility = newVisibility
}

@BindingAdapter("adjustTextSize")
fun TextView.adjustTvTextSize(text: String) {
    // Forwards the bound string to adjustTextSize.
    this.adjustTextSize(text)
}

// 机器人简介：标签图标 + "简介："标题 + 内容
@BindingAdapter("setRobotIntro")
fun TextView.setRobotIntro(intro: String?) {
    // Null or empty intro clears the text and returns before any spans are built.
    if (intro.isNullOrEmpty()) {
        text = ""
        return
    }
    
    val drawable = ContextCompat.getDrawable(context, R.drawable.ic_text_tag)
    // An ImageSpan draws using the drawable's bounds. Without setBounds the bounds stay empty and
    // the icon does not show.
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    
    val colorText = ColorUtil.parseColor("#BEBCBD")
    val ssb = SpannableStringBuilder()
    
    drawable?.let {
        // A single space carries the icon span over index 0 to 1. If the drawable is missing,
        // there is no leading character and the label starts at 0.
        ssb.append(" ")
        val imageSpan = ImageSpan(it, ImageSpan.ALIGN_BOTTOM)
        ssb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    
    val startIndex = ssb.length
    ssb.append("简介：")
    ssb.append(intro)
    
    // 应用样式
    val whiteSpan = ForegroundColorSpan(Color.WHITE)
    val grayColorSpan = ForegroundColorSpan(colorText)
    // The label "简介：" is three characters. For intro "Hi" with the icon, the text is " 简介：Hi" of
    // length 6, startIndex is 1 and endIndex is 4. White 14dp covers 1 to 4, and gray 14dp covers
    // 4 to 6.
    val endIndex = startIndex + 3
    
    ssb.setSpan(whiteSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // The true argument makes 14 a dip size, so it scales with screen density.
    ssb.setSpan(AbsoluteSizeSpan(14, true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    ssb.setSpan(grayColorSpan, endIndex, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    ssb.setSpan(AbsoluteSizeSpan(14, true), endIndex, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    
    text = ssb
}


@BindingAdapter("lineType")
fun TextView.setLine(lineType: Int) {
    when(lineType){
        // 1 gives strike-through with no underline.
        1->{
            // Only the line flags are swapped; other paint flags (anti-aliasing) are kept. Values
            // other than 1 and 2 leave the paint untouched.
            getPaint()!!.setFlags((getPaint()!!.getFlags() and Paint.UNDERLINE_TEXT_FLAG.inv()) or Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // 2 gives underline and clears strike-through.
        2->{
            getPaint()!!.setFlags((getPaint()!!.getFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv()) or Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
@BindingAdapter("backgroundRes")
fun View.backgroundRes(resid: Int) {
    // setBackgroundResource treats 0 as removing the background.
    this.setBackgroundResource(resid)
}
@BindingAdapter("srcRes")
fun ImageView.srcRes(resId: Int) {
    this.setImageResource(resId)
}

@BindingAdapter("isSelected")
fun View.isSelect(isSelected:Boolean){
   this.isSelected = isSelected

}
