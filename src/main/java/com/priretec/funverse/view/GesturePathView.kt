/*
 * Draws a finger stroke whose width, along with an icon under the finger, grows with distance from
 * the bottom-left corner, and reports that distance as a 0–100 progress value. onTouchEvent starts
 * a stroke on down, extends it on move through updateCurrentPath and addPath, and clears
 * everything on up or cancel. A stroke is a PathInfo holding PathSegments, each with its own
 * Paint, because one Path strokes at one width. onSizeChanged sets the gradient and maxDistance;
 * until it runs, calDistanceScale returns 0 and every width clamps to globalMinWidth.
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
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.xmxyxl.funverse.R
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx

import kotlin.math.abs
import kotlin.math.sqrt

class GesturePathView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // 路径段，存储一段路径及其画笔和起止宽度
    data class PathSegment(
        val path: Path, val paint: Paint, val startWidth: Float, var endWidth: Float
    )
    // 路径信息类，存储单条路径的完整信息
    data class PathInfo(
        val segments: MutableList<PathSegment>, var totalDistance: Float = 0f
    )

    /**
     * Rebuilt on each size change; segments created earlier keep the shader they were given, and
     * ones created before the first layout have none.
     */
    private var paintShader: LinearGradient? = null
    /**
     * calDistanceScale times 100, truncated, so 0..100.
     */
    var progress: Int = 0
    var progressBlock: ((progress: Int) -> Unit)? = null
    /**
     * Always the Path of the newest segment; createNewSegment replaces it.
     */
    private var currentPath: Path? = null
    private var currentPathInfo: PathInfo? = null
    /**
     * Last appended point, used as the control point of the next quadTo.
     */
    private var lastX: Float = 0f
    private var lastY: Float = 0f
    /**
     * Icon centre; clear resets it to 0,0, which fails checkArea and hides the icon.
     */
    private var currentX: Float = 0f
    private var currentY: Float = 0f
    private var maxDistance: Float = 0f
    private val completedPaths = mutableListOf<PathInfo>()
    private var iconPaint: Paint? = null
    private var iconBitmap: Bitmap? = null
    private var globalMinWidth: Float = 20f.dpToPx()
    private var globalMaxWidth: Float = 60f.dpToPx()
    /**
     * Moves under 2 px on both axes are ignored.
     */
    private var touchTolerance = 2f
    /**
     * Width difference in px from the last segment's start width that forces a new segment.
     */
    private var widthChangeThreshold = 0.5f


    init {
        // 开启硬件加速
        setLayerType(LAYER_TYPE_HARDWARE, null)


        iconPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.BLACK
        }

        iconBitmap = BitmapFactory.decodeResource(
            resources, R.drawable.app_icon
        )
    }

    /**
     * 向当前路径追加一段曲线，宽度变化较大时另起新段
     */
    private fun addPath(targetWidth: Float, newX: Float, newY: Float) {
        // Returns with no effect when no stroke is active.
        val pathInfo = currentPathInfo ?: return
        val path = currentPath ?: return
        // 检查segments是否为空，如果为空则跳过渐变逻辑
        if (pathInfo.segments.isNotEmpty()) {
            val lastSegment = pathInfo.segments.last()
            val offsetDis = abs(targetWidth - lastSegment.startWidth)
            debugLog(
                "currentWidth = $targetWidth, endWidth=${lastSegment.endWidth}",
                "addPath"
            )
            // Example: a segment started at 40 px and the target is 40.6, so 0.6 >= 0.5 opens a
            // new segment at lastX,lastY, continuing from the previous end.
            if (offsetDis >= widthChangeThreshold) {
                // 结束当前段
                lastSegment.endWidth = lastSegment.paint.strokeWidth
                // 创建新段
                createNewSegment(targetWidth, lastX, lastY)
            }
        }

        // The curve uses the previous point as control and ends at the midpoint, so it passes
        // through midpoints; the last half toward newX is drawn on the next call.
        val middleX = (lastX + newX) / 2
        val middleY = (lastY + newY) / 2

        // 更新当前路径
        (currentPath ?: path).quadTo(lastX, lastY, middleX, middleY)

        // 更新线段的结束宽度
        if (pathInfo.segments.isNotEmpty()) {
            // The whole segment is stroked at this latest width, not tapered.
            pathInfo.segments.last().endWidth = targetWidth
            pathInfo.segments.last().paint.strokeWidth = targetWidth
        }
        lastX = newX
        lastY = newY

    }

    /**
     * 获取加权距离计算结果
     */
    private fun calDistanceScale(x: Float, y: Float): Float {
        // 使用勾股定理计算距离（三角形斜边长度）
        val curDis = sqrt((x * x + (height - y) * (height - y))).toFloat()
        // Distance is measured from the bottom-left corner (0, height), less globalMaxWidth.
        // Example: a 1000×1000 view with globalMaxWidth 120 px gives maxDistance 1414.2 − 240 =
        // 1174.2; point (500,500) gives 707.1 − 120 = 587.1, scale 0.5.
        val distance = curDis - globalMaxWidth
        // Returns 0 before onSizeChanged has set maxDistance.
        return if (maxDistance <= 0) {
            0f
        } else {
            (distance.coerceIn(0f, maxDistance) / maxDistance)
        }
    }

    /**
     * 计算画笔宽度
     */
    private fun calStrokeWidth(x: Float, y: Float): Float {
        val distance = calDistanceScale(x, y)
        // Continuing the example, 0.5 × 120 = 60, inside the clamp; any scale below min/max draws
        // at globalMinWidth.
        val width = distance * globalMaxWidth
        return width.coerceIn(globalMinWidth, globalMaxWidth)
    }

    /**
     * 检查点是否在有效区域内
     */
    private fun checkArea(x: Float, y: Float): Boolean {
        // 计算边缘留白的大小
        val cornerSize = globalMaxWidth / 2
        // 检查点是否在去掉边缘留白后的区域内
        return (x > cornerSize && y > cornerSize && x < (width - cornerSize) && y < height - cornerSize)
    }

    /**
     * 创建新的线段
     */
    private fun createNewSegment(width: Float, x: Float, y: Float) {
        val pathInfo = currentPathInfo ?: return
        val path = Path().apply { moveTo(x, y) }
        val paint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = width
            // The gradient spans the view, so colour follows screen position, not progress along
            // the stroke.
            shader = paintShader
        }
        val segment = PathSegment(path, paint, width, width)
        pathInfo.segments.add(segment)
        // Later quadTo calls in addPath go to this new path.
        currentPath = path
    }

    // 结束当前路径
    private fun finishCurrentPath(x: Float, y: Float) {
        // 添加当前路径到完成列表
        currentPathInfo?.let {
            // 设置最后一条线段的结束宽度
            if (it.segments.isNotEmpty()) {
                // Only the recorded endWidth changes; the paint width, which sets how it draws, is
                // left as is.
                val endWidth = calStrokeWidth(x, y)
                it.segments.last().endWidth = endWidth
            }
            // 添加到完成列表
            completedPaths.add(it)
            // 重置当前路径
            currentPath = null
            currentPathInfo = null
            invalidate()
        }
    }

    /**
     * 开始新的路径
     */
    private fun startNewPath(x: Float, y: Float) {
        currentX = x
        currentY = y
        val initialWidth = calStrokeWidth(x, y)
        // 重置当前路径
        currentPathInfo = PathInfo(mutableListOf())
        // 创建新的路径段
        createNewSegment(initialWidth, x, y)
        // The first accepted move curves from this starting point.
        lastX = x
        lastY = y
    }

    /**
     * 更新当前路径
     */
    private fun updateCurrentPath(x: Float, y: Float) {
        val pathInfo = currentPathInfo ?: return
        currentPath ?: return
        val dx = abs(x - lastX)
        val dy = abs(y - lastY)

        // A larger move on either axis is enough to extend the stroke.
        if (dx >= touchTolerance || dy >= touchTolerance) {
            // 计算新的宽度
            val currentWidth = calStrokeWidth(x, y)
            var lastWidth = 0F
            // 检查新线段是否需要渐变效果
            if (pathInfo.segments.isNotEmpty()) {
                // 获取最后一条线段的宽度作为新线段的起始宽度
                lastWidth = pathInfo.segments.last().endWidth
                val offsetDis = currentWidth - lastWidth
                // Whole pixels of width change. Example: lastWidth 40 and currentWidth 43.7 give
                // num 3 and a step of 1.233; the loop adds points at 1/3 and 2/3 of the move, then
                // the final call below adds the end point.
                val num = abs(offsetDis).toInt()

                debugLog(
                    "currentWidth=$currentWidth, " + "lastWidth=$lastWidth, " + "num=$num",
                    "updateCurrentPath"
                )

                if (num > 0) {
                    val xPer = (x - lastX) / num
                    val yPer = (y - lastY) / num
                    val offsetDis = offsetDis / num
                    for (i in 1 until num) {
                        debugLog(
                            "currentWidth=$currentWidth, " + "lastWidth=$lastWidth, " + "offsetDis=$offsetDis",
                            "updateCurrentPath"
                        )
                        lastWidth += offsetDis
                        // addPath moves lastX and lastY, so each step advances from the point just
                        // added.
                        addPath(lastWidth, lastX + xPer, lastY + yPer)
                    }
                }
            }
            addPath(currentWidth, x, y)
            invalidate()
        }
    }

    // 清空所有路径
    fun clear() {
        // lastX, lastY and progress are left unchanged; the next down sets them again.
        completedPaths.clear()
        currentPath = null
        currentPathInfo = null
        currentX = 0f
        currentY = 0f
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制所有已完成的路径
        completedPaths.forEach { pathInfo ->
            pathInfo.segments.forEach { segment ->
                canvas.drawPath(segment.path, segment.paint)
            }
        }
        // 绘制当前正在进行的路径
        currentPathInfo?.segments?.forEach { segment ->
            canvas.drawPath(segment.path, segment.paint)
        }
        // The icon shows only when the finger lies inside the view inset by half of
        // globalMaxWidth.
        if (checkArea(currentX, currentY)) {
            iconBitmap?.let { bitmap ->
                val targetWidth = calStrokeWidth(currentX, currentY)
                val targetHeight = targetWidth
                // A new scaled copy is made on every draw, sized to the current stroke width.
                val scaledBitmap = Bitmap.createScaledBitmap(
                    bitmap, targetWidth.toInt(), targetHeight.toInt(), true
                )
                // 绘制图标，居中显示
                iconPaint?.let {
                    // A black disc of the same diameter is drawn under the icon.
                    canvas.drawCircle(currentX, currentY, targetWidth / 2f, it)
                    canvas.drawBitmap(
                        scaledBitmap,
                        currentX - targetWidth / 2f,
                        currentY - targetHeight / 2f,
                        it
                    )
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 设置渐变画笔
        paintShader = LinearGradient(
            0f, height.toFloat(), width.toFloat(), 0f, intArrayOf(
                Color.parseColor("#0400FF"),
                Color.parseColor("#00BBFF"),
                Color.parseColor("#5CF57D"),
                Color.parseColor("#EEFF00"),
                Color.parseColor("#FFAE00"),
                Color.parseColor("#FF0000"),
            ), floatArrayOf(0.1f, 0.2f, 0.3f, 0.4f, 0.6f, .8f), Shader.TileMode.CLAMP
        )
        // Diagonal less twice globalMaxWidth, matching the subtraction in calDistanceScale so the
        // far corner reaches scale 1.
        maxDistance = sqrt((height * height + width * width).toFloat()) - globalMaxWidth - globalMaxWidth
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Lifting the finger erases the stroke; progress keeps its last value.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            clear()
            return true
        }
        val x = event.x
        val y = event.y
        if (checkArea(x, y)) {
            currentX = x
            currentY = y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    clear()
                    startNewPath(x, y)
                    // Progress is reported only while a stroke exists, so a move that arrives with
                    // no stroke sends nothing.
                    currentPathInfo?.let {
                        progress = (calDistanceScale(x, y) * 100).toInt()
                        progressBlock?.invoke(progress)
                    }
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    updateCurrentPath(x, y)
                    currentPathInfo?.let {
                        progress = (calDistanceScale(x, y) * 100).toInt()
                        progressBlock?.invoke(progress)
                    }
                    return true
                }
            }
        } else {
            // With globalMinWidth 40 px, cornerSize is 20: the view clears when x <= 10, y < 20,
            // or the point lies over 20 px past the right or bottom edge; other outside points
            // leave the stroke unextended.
            val cornerSize = globalMinWidth / 2
            if (x <= cornerSize / 2 || y < cornerSize || x > width + cornerSize || y > height + cornerSize) clear()
            return true
        }
        // Inside the area, any other action goes to View's default handling.
        return super.onTouchEvent(event)
    }
}
