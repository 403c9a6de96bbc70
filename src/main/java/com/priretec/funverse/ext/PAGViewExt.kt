/*
 * Extension helpers that load PAG animations into a PAGView from a remote URL, an asset path or an
 * already loaded PAGFile, and edit a PAGFile's replaceable images and texts. Each loader first
 * sizes WRAP_CONTENT dimensions of the view from the file, then sets the composition, repeat count
 * and scale mode, and finally plays it. The remote loader downloads on the IO dispatcher and
 * touches the view only on Main. Replace helpers find a target by layer name or editable index and
 * skip bad indexes or failed loads. They return the same PAGFile so calls can be chained.
 */
package com.priretec.funverse.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.resourceDrawable
import com.priretec.funverse.util.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.libpag.PAGComposition
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGScaleMode
import org.libpag.PAGTimeStretchMode
import org.libpag.PAGView

/**
 * 根据图层名字确认图标下标
 */
fun PAGFile.getIndexByName(layerName: String): Int {
    // Only the first layer with this name counts; with no match the result is -1, which every
    // replace helper's bounds check treats as a no-op.
    return getLayersByName(layerName)?.firstOrNull()?.let {
        it.editableIndex()
    } ?: -1
}

// 下载并加载远程pag
fun PAGView.loadImage(
    context: Context,
    url: String,
    mode: Int = PAGScaleMode.LetterBox,
    repeatCount: Int = 0, //循环次数
    isAutoPlay: Boolean = true
) {
    (context as? FragmentActivity)?.lifecycleScope?.launchCatch {
        // Nothing runs unless the context is a FragmentActivity; download exceptions are turned
        // into null so the chain falls through to the debugLog branch instead of throwing.
        withContext(Dispatchers.IO) {
            try {
                FileUtil.downFileWithResult(context, url)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }?.let { file ->
            file.absolutePath
        }?.let { localPath ->
            val pagFile = PAGFile.Load(localPath)
            // All view mutations happen on the Main dispatcher because PAGView is a View.
            withContext(Dispatchers.Main) {
                setFileLayoutParams(pagFile)
                setComposition(pagFile)
                setRepeatCount(repeatCount)
                setScaleMode(mode)

                if (isAutoPlay) {
                    play()
                } else {
                    // When auto play is off, stop and then flush leave the loaded composition
                    // shown without playing.
                    stop()
                    flush()
                }
            }
        } ?: debugLog("Pag 图片远程加载失败:$url")
    }
}

fun PAGView.loadImage(
    url: String?,
    mode: Int = PAGScaleMode.LetterBox,
    repeatCount: Int = 0, //循环次数
    isAutoPlay: Boolean = true
) {
    // A null url makes this a no-op; otherwise it delegates using the view's own context.
    url?.also {
        loadImage(
            context = context,
            url = it,
            mode = mode,
            repeatCount = repeatCount,
            isAutoPlay = isAutoPlay
        )
    }
}

fun PAGView.loadImage(
    pagFile: PAGFile,
    mode: Int = PAGScaleMode.LetterBox,
    repeatCount: Int = 0, //循环次数
    isAutoPlay: Boolean = true
) {
    // This runs synchronously on the caller's thread, and failures are only printed; unlike the
    // remote overload, it does not stop or flush when isAutoPlay is false.
    try {
        setFileLayoutParams(pagFile)
        setComposition(pagFile)
        setRepeatCount(repeatCount)
        setScaleMode(mode)

        if (isAutoPlay) {
            play()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// PagView设置layout参数
fun PAGView.setFileLayoutParams(pagFile: PAGFile) {
    // Only dimensions set to WRAP_CONTENT take the file's pixel size; MATCH_PARENT or fixed sizes
    // are kept, and a missing layoutParams ends in the catch.
    try {
        val params = layoutParams
        var dataSet = false

        if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            dataSet = true
            params.width = pagFile.width()
        }
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.height = pagFile.height()
            dataSet = true
        }

        // Reassigning layoutParams requests a new layout, so it is done only when a dimension
        // actually changed.
        if (dataSet) {
            layoutParams = params
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// 加载一个有动画时长的pag文件
fun PAGView.loadImageDuration(
    pagFile: PAGFile,
    duration: Long, //动画时长 毫秒
    mode: Int = PAGScaleMode.LetterBox,
    repeatCount: Int = 0
) {
    // The file is wrapped in a new composition of the same size so that the stretched timing
    // belongs to a layer inside what the view plays.
    try {
        // 创建新的 PAGComposition
        val newPAGComposition = PAGComposition.Make(pagFile.width(), pagFile.height())

        // 设置原始动画的新时长
        pagFile.setTimeStretchMode(PAGTimeStretchMode.Scale)
        pagFile.setStartTime(0L)
        // Scale stretch mode speeds the animation up or slows it down to fill the new length;
        // duration is given in ms and PAG expects microseconds, so 2000 ms becomes 2,000,000.
        pagFile.setDuration(duration * 1000L)

        // 将 PAGFile 添加到新的 PAGComposition 中
        newPAGComposition.addLayer(pagFile)

        setFileLayoutParams(pagFile)
        setComposition(newPAGComposition)
        setRepeatCount(repeatCount)
        setScaleMode(mode)
        play()

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun PAGFile.replaceText(layerName: String, text: String): PAGFile {
    // The name is resolved to an editable index first; an unknown name gives -1 and leaves the
    // file unchanged.
    return replaceText(this.getIndexByName(layerName), text)
}

// layerName 不能重复
suspend fun PAGFile.replaceImage(
    context: Context,
    layerName: String,
    url: String?
): PAGFile {
    // Because only the first layer with the name is used, a duplicate name would leave the other
    // layers untouched.
    return replaceImage(
        context = context,
        index = getIndexByName(layerName),
        url = url
    )
}

// layerName 不能重复且显示圆形
suspend fun PAGFile.replaceCircleImage(
    context: Context,
    layerName: String,
    url: String?
): PAGFile {
    return replaceCircleImage(
        context = context,
        index = getIndexByName(layerName),
        url = url
    )
}

fun PAGFile.replaceImage(layerName: String, resId: Int): PAGFile {
    return replaceImage(this.getIndexByName(layerName), resId)
}

suspend fun PAGFile.replaceCircleImage(
    context: Context,
    index: Int,
    url: String?
): PAGFile {
    // circleCrop is set, so any radius is ignored in the shared loader.
    return replaceImage(
        context = context,
        index = index,
        url = url,
        circleCrop = true
    )
}

suspend fun PAGFile.replaceRoundedCornersImage(
    context: Context,
    index: Int,
    url: String?,
    radius: Int = 0
): PAGFile {
    return replaceImage(
        context = context,
        index = index,
        url = url,
        circleCrop = false,
        radius = radius
    )
}

suspend fun PAGFile.replaceImage(
    context: Context,
    index: Int,
    url: String?,
    circleCrop: Boolean = false,
    radius: Int = 0
): PAGFile {
    // The index must lie in 0 until numImages() and the url must be non-null, otherwise the file
    // is returned unchanged.
    if (numImages() > index && index >= 0 && url != null) {
        try {
            // submit().get() blocks until Glide delivers the bitmap, so it runs on the IO
            // dispatcher.
            val bitmap = withContext(Dispatchers.IO) {

                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply {
                        // Circle crop wins over radius; RoundedCorners is applied only for a
                        // radius above 0, in pixels, and DiskCacheStrategy.RESOURCE caches the
                        // transformed bitmap.
                        if (circleCrop) {
                            this.circleCrop()
                        } else if (radius > 0) {
                            transform(RoundedCorners(radius))
                        }
                    }
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .submit()
                    .get()
            }
            val newImage = PAGImage.FromBitmap(bitmap)
            replaceImage(index, newImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return this
}

fun PAGFile.replaceImage(index: Int, resId: Int): PAGFile {
    if (numImages() > index && index >= 0) {
        try {
            // The resource is turned into a bitmap before wrapping it as a PAGImage.
            val newImage: PAGImage = PAGImage.FromBitmap(resId.resourceDrawable().toBitmap())
            replaceImage(index, newImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return this
}

fun PAGFile.replaceText(textIndex: Int, text: String): PAGFile {
    // The text's current data is fetched, its text changed and written back, so the layer keeps
    // its other text settings.
    if (numTexts() > textIndex && textIndex >= 0) {
        try {
            val pagText = getTextData(textIndex)
            pagText.text = text
            replaceText(textIndex, pagText)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return this
}

suspend fun PAGFile.replaceImageTransparent(
    context: Context,
    index: Int,
    url: String
): PAGFile {
    if (numImages() > index && index >= 0) {
        try {
            // A 30 dp square bitmap is filled by drawing the color drawable into it; if
            // getDrawable returns null, nothing is replaced.
            val bitmapSize = 30.dpToPx()
            context.getDrawable(R.color.transparent)?.also {
                val bitmap =
                    Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                it.setBounds(0, 0, bitmapSize, bitmapSize)
                it.draw(canvas)
                val newImage: PAGImage = PAGImage.FromBitmap(bitmap)
                replaceImage(index, newImage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return this
}

/**
 * With requireAll = false, data binding passes Java defaults (false, 0) for attributes missing in
 * XML rather than the Kotlin defaults declared below.
 */
@BindingAdapter(
    requireAll = false,
    value = ["loadPagFromAsset", "isAutoPlay", "mode", "repeatCount"]
)
fun PAGView.loadPagFromAsset(
    assetsPath: String,
    isAutoPlay: Boolean = true,
    mode: Int = PAGScaleMode.LetterBox,
    repeatCount: Int = 0
) {
    // A blank path does nothing; load or play errors are printed and swallowed.
    if (assetsPath.isNotBlank()) {
        try {
            val pagFile = PAGFile.Load(context.assets, assetsPath)
            setFileLayoutParams(pagFile)
            setComposition(pagFile)
            setRepeatCount(repeatCount)
            setScaleMode(mode)
            if (isAutoPlay) {
                play()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

// onStartOrEnd: 0 开始, 1 结束
fun PAGView.setAnimationListener(
    onStartOrEnd: (Int) -> Unit,
    onCancel: (() -> Unit)? = null,
    onRepeat: (() -> Unit)? = null,
    onUpdate: ((PAGView.PAGViewListener) -> Unit)? = null
): PAGView.PAGViewListener {
    // Start and end share one callback, told apart by 0 and 1; cancel, repeat and update are
    // optional.
    val listener = object : PAGView.PAGViewListener {
        override fun onAnimationEnd(view: PAGView?) {
            onStartOrEnd.invoke(1)
        }

        override fun onAnimationCancel(view: PAGView?) {
            onCancel?.invoke()
        }

        override fun onAnimationRepeat(view: PAGView?) {
            onRepeat?.invoke()
        }

        override fun onAnimationStart(view: PAGView?) {
            onStartOrEnd.invoke(0)
        }

        // The update callback receives this listener object rather than the view.
        override fun onAnimationUpdate(view: PAGView?) {
            onUpdate?.invoke(this)
        }
    }

    // Each call adds one more listener; the returned instance is what a caller would pass to
    // removeListener.
    addListener(listener)
    return listener
}
