/*
 * Draws a finger trail whose width follows drag speed and whose parts fade out within a second,
 * with an icon disc under the touch point. onTouchEvent turns each move into a speed in pixels per
 * millisecond and smooths it into a progress score from 0 to 100. It passes the point to
 * updateCurrentPath, which feeds addPath, and addPath splits the stroke into PathSegments, each
 * with its own Paint, width and creation time. A PathInfo collects one stroke's segments and moves
 * to completedPaths when the finger lifts or leaves the inset area. onDraw fades and prunes
 * segments by age and keeps requesting frames while any remain.
 */
package com.priretec.funverse.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx

import kotlin.math.abs
import kotlin.math.sqrt

class GestureSpeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Smoothed speed score from 0 to 100 that calStrokeWidth maps to a width; onTouchEvent resets
     * it to 0 on down, up, cancel and on leaving the area.
     */
    var progress = 0
    /**
     * Last point added to the current path: it is the quadTo control point for the next move and
     * the origin for the tolerance and speed-distance checks.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Time of the previous touch event, updated on every down and move, not only when a point is
     * added.
     */
    private var lastTime = 0L
    /**
     * Built in onSizeChanged; each segment takes whatever gradient exists when createNewSegment
     * runs.
     */
    private var paintShader: LinearGradient? = null
    private var maxSpeed = 10f

    // 每条路径的独立数据
    data class PathSegment(
        val path: Path,
        val paint: Paint,
        val startWidth: Float,
        var endWidth: Float,
        val timestamp: Long = System.currentTimeMillis()
    )

    data class PathInfo(val segments: MutableList<PathSegment>)

    private val completedPaths = mutableListOf<PathInfo>()
    private var currentPath: Path? = null
    private var currentPathInfo: PathInfo? = null

    private var globalMinWidth = 20f.dpToPx()
    private var globalMaxWidth = 60f.dpToPx()
    /**
     * touchTolerance is the movement in pixels on either axis before a point is added,
     * widthChangeThreshold is the width jump that forces a new segment, and trailExpiryTime is how
     * long in milliseconds a segment stays visible.
     */
    private var touchTolerance = 2f
    private var widthChangeThreshold = 0.5f
    private val trailExpiryTime = 1000L

    // 轨迹绘制使用的混合模式
    private val srcXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)

    init {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    // 记录最后触点坐标
    private var currentX = 0f
    private var currentY = 0f

    private var isFingerDown = false

    // Bitmap 绘制相关
    private var iconPaint: Paint? = null
    private var iconBitmap: Bitmap? = null

    init {
        iconPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.BLACK
        }
        iconBitmap = BitmapFactory.decodeResource(resources, R.drawable.app_icon)
    }

    var progressBlock: ((speed: Float) -> Unit)? = null

    /**
     * True only when the point lies strictly inside the view inset by half the maximum stroke
     * width on every side, so the widest stroke and the icon fit; with a 150px max width the
     * margin is 75px, and x = 75 is rejected.
     */
    private fun checkArea(x: Float, y: Float): Boolean {
        val limitX = globalMaxWidth / 2
        val limitY = globalMaxWidth / 2
        return x > limitX && y > limitY && x < width - limitX && y < height - limitY
    }

    /**
     * Maps progress linearly onto 0..globalMaxWidth, then clamps; with the 20 and 60 dp bounds any
     * progress under about 33 gives the minimum width, and progress 50 gives half the maximum.
     */
    private fun calStrokeWidth(): Float {
        val ratio = (progress / 100f)
        val strokeWidth = ratio * globalMaxWidth
        return strokeWidth.coerceIn(globalMinWidth, globalMaxWidth)
    }

    /**
     * Starts a Path at (x, y) with its own stroke Paint, appends it to the active PathInfo and
     * makes it the target of later quadTo calls; does nothing when no stroke is active.
     */
    private fun createNewSegment(currentWidth: Float, x: Float, y: Float) {
        val pathInfo = currentPathInfo ?: return
        val newPath = Path().apply { moveTo(x, y) }
        val newPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = currentWidth
            shader = paintShader
        }
        pathInfo.segments.add(PathSegment(newPath, newPaint, currentWidth, currentWidth))
        currentPath = newPath
    }

    /**
     * Curves from the previous point toward (x, y), using the previous point as control and the
     * midpoint as end, which rounds corners between touch samples; a new segment starts at lastX,
     * lastY so consecutive pieces join.
     */
    private fun addPath(currentWidth: Float, x: Float, y: Float) {
        val pathInfo = currentPathInfo ?: return
        if (pathInfo.segments.isEmpty()) {
            createNewSegment(currentWidth, lastX, lastY)
        } else {
            val lastSegment = pathInfo.segments.last()
            // One Paint holds a single stroke width, so a width change of 0.5px or more starts a
            // new segment instead of restyling the whole path. A point from a later millisecond
            // also starts a new segment, so each part of the stroke fades from its own time.
            if (abs(currentWidth - lastSegment.endWidth) >= widthChangeThreshold ||
                System.currentTimeMillis() > lastSegment.timestamp
            ) {
                // Closes the old segment at its actual painted width before the next one begins.
                lastSegment.endWidth = lastSegment.paint.strokeWidth
                createNewSegment(currentWidth, lastX, lastY)
            }
        }
        val path = currentPath ?: return
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
        if (pathInfo.segments.isNotEmpty()) {
            val lastSegment = pathInfo.segments.last()
            // A segment has one Paint, so it is drawn entirely at the width of its latest point.
            lastSegment.endWidth = currentWidth
            lastSegment.paint.strokeWidth = currentWidth
        }
        lastX = x
        lastY = y
    }

    /**
     * Begins a fresh PathInfo with one minimum-width segment at the touch point and moves the last
     * point there.
     */
    private fun startNewPath(x: Float, y: Float) {
        currentX = x
        currentY = y
        currentPathInfo = PathInfo(mutableListOf())
        createNewSegment(globalMinWidth, x, y)
        lastX = x
        lastY = y
    }

    /**
     * Ignores moves under touchTolerance; when the width must change by a pixel or more, it walks
     * toward the new point in equal steps so the width ramps instead of jumping.
     */
    private fun updateCurrentPath(x: Float, y: Float) {
        val pathInfo = currentPathInfo ?: return
        if (currentPath == null) return

        val dx = abs(x - lastX)
        val dy = abs(y - lastY)
        if (dx >= touchTolerance || dy >= touchTolerance) {
            val currentWidth = calStrokeWidth()
            if (pathInfo.segments.isNotEmpty()) {
                val segment = pathInfo.segments.last()
                var width = segment.endWidth
                val diff = currentWidth - width
                // With end width 60 and target 63.5, diff is 3.5 and count 3, so two points at
                // widths near 61.17 and 62.33 each move a third of the way, then the final point
                // lands at 63.5.
                val count = abs(diff).toInt()
                if (count > 0) {
                    val dxStep = (x - lastX) / count
                    val dyStep = (y - lastY) / count
                    val widthStep = diff / count
                    for (i in 1 until count) {
                        width += widthStep
                        addPath(width, lastX + dxStep, lastY + dyStep)
                    }
                }
            }
            addPath(currentWidth, x, y)
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Gradient runs diagonally from bottom-left to top-right; CLAMP keeps the first and last
        // colours outside the 0.1 and 0.8 stops.
        paintShader = LinearGradient(
            0f, h.toFloat(), w.toFloat(), 0f,
            intArrayOf(
                Color.parseColor("#0400FF"),
                Color.parseColor("#00BBFF"),
                Color.parseColor("#5CF57D"),
                Color.parseColor("#EEFF00"),
                Color.parseColor("#FFAE00"),
                Color.parseColor("#FF0000")
            ),
            floatArrayOf(0.1f, 0.2f, 0.3f, 0.4f, 0.6f, 0.8f),
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Returns true for every event, so this view consumes each whole touch stream.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        val currentTime = System.currentTimeMillis()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isFingerDown = true
                if (checkArea(x, y)) {
                    currentX = x
                    currentY = y
                    startNewPath(x, y)
                }
                // Down resets the score and reports 0 even when it lands outside the area and no
                // path starts.
                lastTime = currentTime
                progress = 0
                progressBlock?.invoke(0f)
            }

            MotionEvent.ACTION_MOVE -> {
                if (checkArea(x, y)) {
                    currentX = x
                    currentY = y
                    // Reached after re-entering the area or after clear(), so a fresh stroke
                    // starts rather than joining the closed one.
                    if (!isFingerDown || currentPathInfo == null) {
                        // 手指按下或新路径
                        isFingerDown = true
                        startNewPath(x, y)
                    } else {
                        // 继续画当前路径
                        val dx = x - lastX
                        val dy = y - lastY
                        // Distance is measured from the last point added to the path, time from
                        // the previous event; two events in the same millisecond skip the speed
                        // update.
                        val timeDelta = currentTime - lastTime
                        if (timeDelta > 0) {
                            val distance = sqrt(dx * dx + dy * dy)
                            val speed = distance / timeDelta

                            // 根据速度计算进度
                            val calculatedProgress = ((speed / 5f) * 100).toInt().coerceIn(0, 100)
                            progress = (this.progress * 0.7f + calculatedProgress * 0.3f).toInt()
                            // The listener gets the raw speed, not the smoothed progress.
                            progressBlock?.invoke(speed)
                        }
                        updateCurrentPath(x, y)
                    }
                } else {
                    // 触点移出区域，结束当前路径
                    currentPathInfo?.let {
                        // Leaving the area closes the stroke but keeps isFingerDown set, so moving
                        // back in starts a new stroke.
                        completedPaths.add(it)
                        currentPathInfo = null
                        currentPath = null
                        currentX = 0f
                        currentY = 0f
                        progress = 0
                        progressBlock?.invoke(0f)
                    }
                }
                lastTime = currentTime
                invalidate()
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isFingerDown = false
                // The finished stroke keeps fading in onDraw, and resetting currentX and currentY
                // to 0 makes checkArea fail, which hides the icon.
                currentPathInfo?.let { completedPaths.add(it) }
                currentPathInfo = null
                currentPath = null
                currentX = 0f
                currentY = 0f
                progress = 0
                progressBlock?.invoke(0f)
            }
        }
        invalidate()
        return true
    }

    // 清除所有轨迹
    fun clear() {
        // Drops finished and active strokes but leaves isFingerDown and progress as they are.
        completedPaths.clear()
        currentPath = null
        currentPathInfo = null
        currentX = 0f
        currentY = 0f
        invalidate()
    }

    /**
     * Trails go into an offscreen layer with SRC mode, so where segments overlap the later one
     * replaces the earlier pixels and alpha instead of stacking, and the active stroke, drawn
     * last, lies on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val currentTime = System.currentTimeMillis()
        var needInvalidate = false
        // 创建一个新的图层，用于绘制轨迹
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // 绘制所有已完成的路径和当前路径
        fun drawSegmentList(segments: MutableList<PathSegment>) {
            val iterator = segments.iterator()
            while (iterator.hasNext()) {
                val segment = iterator.next()
                // Alpha falls linearly with age, so a segment 250 ms old gets 0.75, or 191 of 255;
                // past trailExpiryTime it is removed.
                val age = currentTime - segment.timestamp
                if (age > trailExpiryTime) {
                    iterator.remove()
                    continue
                }
                val alpha = (1f - (age / trailExpiryTime.toFloat())).coerceIn(0f, 1f)
                segment.paint.alpha = (alpha * 255).toInt()
                segment.paint.xfermode = srcXfermode
                canvas.drawPath(segment.path, segment.paint)
                // Any drawn segment requests another frame, so fading continues without touch
                // events until every segment expires.
                needInvalidate = true
            }
        }

        val pathIterator = completedPaths.iterator()
        while (pathIterator.hasNext()) {
            val pathInfo = pathIterator.next()
            drawSegmentList(pathInfo.segments)
            // A stroke whose segments have all expired is dropped.
            if (pathInfo.segments.isEmpty()) {
                pathIterator.remove()
            }
        }
        currentPathInfo?.let { drawSegmentList(it.segments) }

        // 恢复图层，完成绘制
        canvas.restoreToCount(saveCount)

        // 在触点位置绘制圆形和自定义 bitmap
        if (checkArea(currentX, currentY)) {
            // Drawn after the layer is restored, so normal blending applies: a black disc of half
            // the current stroke width with the icon scaled into the square around it.
            iconBitmap?.let { bitmap->
                val strokeWidth = calStrokeWidth()
                // 绘制圆形
                val centerRadius = strokeWidth / 2
                iconPaint?.apply {
                    xfermode = null

                    // 绘制图片（可根据 centerRadius 缩放）
                    val iconSize = centerRadius
                    val dst = RectF(
                        currentX - iconSize,
                        currentY - iconSize,
                        currentX + iconSize,
                        currentY + iconSize
                    )
                    canvas.drawCircle(currentX, currentY, centerRadius, this)
                    canvas.drawBitmap(bitmap, null, dst, this)
                }
            }
        }
        if (needInvalidate) {
            postInvalidateOnAnimation()
        }
    }
}
