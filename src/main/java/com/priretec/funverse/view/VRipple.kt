/*
 * Draws up to three stacked wave curves, each a line over a fill that fades downward, from a
 * RippleListBean, with fixed template shapes when no bean is set. initChart stores the bean in
 * rippleList and requests a redraw. onDraw clips to a rectangle with rounded bottom corners and
 * decides which layers to draw. It gives each present layer a 2dp vertical step, gets that layer's
 * points from its get*Points method and passes them to drawWave. A layer whose list is empty is
 * skipped while a bean is set, so the template shapes appear only when rippleList is null.
 */
package com.priretec.funverse.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.xy.xframework.extensions.dpToPx
import com.priretec.funverse.bean.RippleBean
import com.priretec.funverse.bean.RippleListBean
import kotlin.math.max

class VRipple @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // 图表数据，为空时绘制默认模板
    private var rippleList: RippleListBean? = null

    // 统一管理圆角和留白
    private val radius = 16.dpToPx().toFloat()
    /**
     * An amplitude of 100 lands exactly on this line, and each fill gradient starts here at full
     * strength.
     */
    private val paddingTop = 6.dpToPx().toFloat()
    /**
     * Sets the zero baseline of the bottom layer; layers with an offset sit higher than this.
     */
    private val paddingBottom = 4.dpToPx().toFloat()

    /**
     * Each line paint's color matches the baseColor that onDraw passes for the same layer, so a
     * line and its fill share one hue.
     */
    private val paintShakeLine: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF005E")
        style = Paint.Style.STROKE
        strokeWidth = 1.dpToPx().toFloat()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val paintSuckLine: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF00FB")
        style = Paint.Style.STROKE
        strokeWidth = 1.dpToPx().toFloat()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    /**
     * Fill paints carry no color of their own; drawWave gives them a new gradient shader on every
     * draw.
     */
    private val paintShakeFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val paintSuckFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val paintStretchLine: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF6002")
        style = Paint.Style.STROKE
        strokeWidth = 1.dpToPx().toFloat()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val paintStretchFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    /**
     * One path is reused across frames, and onDraw resets it before rebuilding it.
     */
    private val clipPath = Path()

    /**
     * 调整颜色的透明度
     */
    private fun adjustAlpha(color: Int, factor: Float): Int {
        // Only alpha is scaled, with rounding; for example, 255 × 0.6 gives 153, and a factor of 0
        // gives a fully transparent copy of the same RGB.
        val alpha = Math.round(Color.alpha(color) * factor)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * 核心抽离：三次贝塞尔曲线，绘制线条并闭合填充面
     */
    private fun drawWave(
        canvas: Canvas,
        points: List<PointF>,
        linePaint: Paint,
        fillPaint: Paint,
        baseColor: Int,
        viewHeight: Float,
        yOffset: Float = 0f
    ) {
        // A curve needs two points, so an empty result from getPointsFromList draws nothing for
        // that layer.
        if (points.size < 2) return
        val path = Path()
        val fillPath = Path()

        // 底部触底基准线，也就是真正的零刻度线
        val baseY = viewHeight - paddingBottom - yOffset
        path.moveTo(points[0].x, points[0].y)
        fillPath.moveTo(points[0].x, baseY)
        fillPath.lineTo(points[0].x, points[0].y)

        for (i in 0 until points.size - 1) {
            val p1 = points[i]
            val p2 = points[i + 1]
            // Both control points share the midpoint x, the first at p1's height and the second at
            // p2's, giving a flat tangent at every point; from (0,100) to (40,50) they are
            // (20,100) and (20,50).
            val cp1x = p1.x + (p2.x - p1.x) / 2f
            val cp1y = p1.y
            val cp2x = p1.x + (p2.x - p1.x) / 2f
            val cp2y = p2.y
            path.cubicTo(cp1x, cp1y, cp2x, cp2y, p2.x, p2.y)
            fillPath.cubicTo(cp1x, cp1y, cp2x, cp2y, p2.x, p2.y)
        }
        // Drops to the baseline under the last point and returns to the start, closing the area
        // below the curve.
        fillPath.lineTo(points.last().x, baseY)
        fillPath.lineTo(points[0].x, baseY)
        fillPath.close()

        // 渐变颜色设置为从顶部 paddingTop 开始，到 底部 baseY
        fillPaint.shader = LinearGradient(
            0f, paddingTop, 0f, baseY,
            intArrayOf(adjustAlpha(baseColor, 0.6f), adjustAlpha(baseColor, 0f)),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )

        // Fill is drawn first so the stroke stays visible on top of it.
        canvas.drawPath(fillPath, fillPaint)
        canvas.drawPath(path, linePaint)
    }

    /**
     * 核心解析逻辑：排序并补齐边界，转换为坐标点
     */
    private fun getPointsFromList(list: List<RippleBean>?, maxTime: Long, viewWidth: Float, viewHeight: Float, viewPadT: Float, viewPadB: Float, yOffset: Float = 0f): List<PointF> {
        // A null or empty list gives no points, which drawWave then ignores.
        if (list.isNullOrEmpty()) return emptyList()

        // 定义 8 秒为基础 X 轴总长 (8000毫秒)
        val baseMaxTime = 8000f
        // 计算出当前层能够容纳振幅的最大绝对物理像素高度
        val chartHeight = viewHeight - viewPadT - viewPadB - yOffset
        // 按开始时间排序
        val sortedList = list.sortedBy { it.startTime ?: 0L }
        // Every bean adds three points, for touchdown, peak and return to zero, plus an extra zero
        // point when it follows a gap.
        val pointsList = ArrayList<PointF>()

        // 把时间和振幅转换为坐标系点
        fun getPoint(timeMs: Long, dataY: Float): PointF {
            // X 坐标按 8000ms 对应整个宽度折算
            val x = (timeMs.toFloat() / baseMaxTime) * viewWidth
            // Y 坐标基于刻度(0-100)按比例折算到当前可用高度，从底边向上
            val y = viewHeight - viewPadB - yOffset - (dataY / 100f) * chartHeight
            return PointF(x, y)
        }

        var lastEndTimeForBlank = 0L
        // 头部补齐一点零点
        pointsList.add(getPoint(0L, 0f))
        // Beans are read in start order, with a null start counted as 0, a null duration as 0 and
        // a null value as 0.
        for (bean in sortedList) {
            val iSet = bean.startTime ?: 0L
            val iDu = bean.time ?: 0L
            val dAmp = bean.value ?: 0f
            val endTime = iSet + iDu
            // 查中间有无断层空白地带，填 0
            if (iSet > lastEndTimeForBlank) {
                val blankGapCenter = lastEndTimeForBlank + (iSet - lastEndTimeForBlank) / 2
                pointsList.add(getPoint(blankGapCenter, 0f))
            }
            // 平稳触地
            pointsList.add(getPoint(iSet, 0f))
            // 画波峰
            pointsList.add(getPoint(iSet + iDu / 2, dAmp))
            // 归零
            pointsList.add(getPoint(endTime, 0f))
            lastEndTimeForBlank = endTime
        }
        // 尾部补齐到 maxTime 与 8000 中的较大值
        val effectiveMaxTime = max(maxTime, baseMaxTime.toLong())
        if (lastEndTimeForBlank < effectiveMaxTime) {
            val finalBlankGapCenter = lastEndTimeForBlank + (effectiveMaxTime - lastEndTimeForBlank) / 2
            pointsList.add(getPoint(finalBlankGapCenter, 0f))
            pointsList.add(getPoint(effectiveMaxTime, 0f))
        }
        return pointsList
    }

    /**
     * 生成抖动(Shake)坐标序列
     */
    private fun getShakePoints(width: Float, height: Float, yOffset: Float = 0f): List<PointF> {
        val dataList = rippleList?.vibrateList
        if (dataList.isNullOrEmpty()) {
            // The template uses 15 x and y percentages in matching arrays: x is a share of width
            // and y a share of chartHeight above this layer's baseline.
            val xPercents = floatArrayOf(0f, 10f, 20f, 28f, 35f, 48f, 52f, 58f, 65f, 70f, 76f, 82f, 88f, 95f, 100f)
            val yPercents = floatArrayOf(5f, 6f, 18f, 42f, 12f, 15f, 40f, 15f, 18f, 45f, 16f, 20f, 42f, 10f, 5f)
            val chartHeight = height - paddingTop - paddingBottom - yOffset
            val points = ArrayList<PointF>(xPercents.size)
            for (i in xPercents.indices) {
                val x = xPercents[i] / 100f * width
                val y = height - paddingBottom - yOffset - (yPercents[i] / 100f) * chartHeight
                points.add(PointF(x, y))
            }
            return points
        }
        // A null maxTime becomes 0, and getPointsFromList then extends the tail to 8000 ms.
        return getPointsFromList(dataList, rippleList?.maxTime ?: 0L, width, height, paddingTop, paddingBottom, yOffset)
    }

    /**
     * 生成拉伸(Stretch)坐标序列
     */
    private fun getStretchPoints(width: Float, height: Float, yOffset: Float = 0f): List<PointF> {
        val dataList = rippleList?.stretchList
        if (dataList.isNullOrEmpty()) {
            val xPercents = floatArrayOf(0f, 12f, 22f, 30f, 40f, 46f, 55f, 60f, 68f, 74f, 80f, 86f, 94f, 98f, 100f)
            val yPercents = floatArrayOf(8f, 15f, 25f, 50f, 10f, 35f, 15f, 55f, 30f, 50f, 12f, 45f, 18f, 8f, 8f)
            val chartHeight = height - paddingTop - paddingBottom - yOffset
            val points = ArrayList<PointF>(xPercents.size)
            for (i in xPercents.indices) {
                val x = xPercents[i] / 100f * width
                val y = height - paddingBottom - yOffset - (yPercents[i] / 100f) * chartHeight
                points.add(PointF(x, y))
            }
            return points
        }
        return getPointsFromList(dataList, rippleList?.maxTime ?: 0L, width, height, paddingTop, paddingBottom, yOffset)
    }

    /**
     * 生成吸合(Suck)坐标序列
     */
    private fun getSuckPoints(width: Float, height: Float, yOffset: Float = 0f): List<PointF> {
        val dataList = rippleList?.suckList
        if (dataList.isNullOrEmpty()) {
            val xPercents = floatArrayOf(0f, 8f, 16f, 24f, 32f, 42f, 48f, 54f, 62f, 70f, 78f, 84f, 92f, 97f, 100f)
            val yPercents = floatArrayOf(10f, 12f, 30f, 65f, 15f, 60f, 25f, 85f, 45f, 65f, 20f, 70f, 25f, 12f, 10f)
            val chartHeight = height - paddingTop - paddingBottom - yOffset
            val points = ArrayList<PointF>(xPercents.size)
            for (i in xPercents.indices) {
                val x = xPercents[i] / 100f * width
                val y = height - paddingBottom - yOffset - (yPercents[i] / 100f) * chartHeight
                points.add(PointF(x, y))
            }
            return points
        }
        return getPointsFromList(dataList, rippleList?.maxTime ?: 0L, width, height, paddingTop, paddingBottom, yOffset)
    }

    /**
     * 设置图表数据并重绘
     */
    fun initChart(bean: RippleListBean?) {
        // Passing null restores all three template layers on the next draw.
        this.rippleList = bean
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()
        // A view that has not been laid out has zero size, so nothing is drawn.
        if (width <= 0 || height <= 0) return

        // 实施底部圆角视觉遮罩
        clipPath.reset()
        // 定义容器的物理区域
        val rect = RectF(0f, 0f, width, height)
        // 设定四个角的半径（上方的左右两个角保持为直角，下方的左右两个角变圆角）
        // Android 圆角矩形特有的8个数值为参数[左上x, 左上y, 右上x, 右上y, 右下x, 右下y, 左下x, 左下y]
        val radii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
        clipPath.addRoundRect(rect, radii, Path.Direction.CW)
        // 把画布锁在 Path 的限制范围内
        canvas.save()
        canvas.clipPath(clipPath)

        // 有数据的图层依次错开纵向偏移；未设置数据时三层都绘制
        val waveGap = 2.dpToPx() // 每层子图之间留些微小的缝隙
        
        // 参与计算的各个周期子层的索引高度累加器
        var currentOffset = 0f
        
        val shakeData = rippleList?.vibrateList
        // A null bean counts as having data, so all three template layers are drawn; a bean with
        // an empty list skips this layer.
        val hasShake = shakeData?.isNotEmpty() == true || rippleList == null
        var shakeOffset = 0f
        if (hasShake) {
            shakeOffset = currentOffset
            // Each present layer pushes the next one up by one waveGap, so with all three the
            // offsets are 0, 2dp and 4dp.
            currentOffset += waveGap
        }
        
        val suckData = rippleList?.suckList
        val hasSuck = suckData?.isNotEmpty() == true || rippleList == null
        var suckOffset = 0f
        if (hasSuck) {
            suckOffset = currentOffset
            currentOffset += waveGap
        }
        
        val stretchData = rippleList?.stretchList
        // Stretch is the last layer, so it does not advance currentOffset.
        val hasStretch = stretchData?.isNotEmpty() == true || rippleList == null
        var stretchOffset = 0f
        if (hasStretch) {
            stretchOffset = currentOffset
        }

        // 第一波 (抖动Shake)
        if (hasShake) {
            // Layers are painted in order shake, suck, stretch, and each later layer covers the
            // earlier ones where they overlap.
            drawWave(canvas, getShakePoints(width, height, shakeOffset), paintShakeLine, paintShakeFill, Color.parseColor("#FF005E"), height, shakeOffset)
        }

        // 第二波 (吸合Suck)
        if (hasSuck) {
            drawWave(canvas, getSuckPoints(width, height, suckOffset), paintSuckLine, paintSuckFill, Color.parseColor("#FF00FB"), height, suckOffset)
        }

        // 第三波 (拉伸Stretch)
        if (hasStretch) {
            drawWave(canvas, getStretchPoints(width, height, stretchOffset), paintStretchLine, paintStretchFill, Color.parseColor("#FF6002"), height, stretchOffset)
        }

        // 恢复画布
        canvas.restore()
    }
}
