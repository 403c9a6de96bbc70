/*
 * Implements a 3×3 pattern-lock view. onSizeChanged builds the nine points in a centered square,
 * touch events pick points in order into selectedPoints, and onDraw renders the connecting path
 * plus each point colored by its state. Points are reported by index 0..8 in row-major order,
 * through onPatternChange after each new point and onPatternComplete when the finger lifts. After
 * showError the view ignores input until the delayed reset or the next touch-down clears it.
 */
package com.priretec.funverse.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.xy.xframework.extensions.dpToPx
import com.priretec.funverse.view.GesturePasswordView.Point.State
import kotlin.math.abs
import kotlin.math.sqrt

class GesturePasswordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * index is row * 3 + column, set in onSizeChanged; state decides the draw color and whether
     * the point can still be picked.
     */
    class Point(var x: Float, var y: Float, var index: Int) {
        var state: State = State.NORMAL

        enum class State {
            NORMAL,
            SELECTED,
            ERROR
        }
    }

    /**
     * Entries stay null until the first onSizeChanged, so touches before layout select nothing.
     */
    private val points = Array(3) { arrayOfNulls<Point>(3) }
    /**
     * Keeps points in pick order, which is both the order the path is drawn and the order of the
     * reported indices.
     */
    private val selectedPoints = mutableListOf<Point>()

    private var normalColor = Color.WHITE
    private var selectedColor = Color.parseColor("#00D9FF")
    private var errorColor = Color.RED

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    private var pointRadius = 0f
    private var selectedPointRadius = 0f
    private var lineWidth = 4f.dpToPx()
    private var isError = false
    private var isTouch = false

    private var currentX = 0f
    private var currentY = 0f

    var onPatternComplete: ((List<Int>) -> Unit)? = null
    var onPatternChange: ((List<Int>) -> Unit)? = null

    /**
     * 设置绘制完成回调（与给 [onPatternComplete] 赋值相同）
     */
    @JvmName("setOnPatternCompleteBlock")
    fun setOnPatternComplete(block: (List<Int>) -> Unit) {
        onPatternComplete = block
    }

    init {
        linePaint.strokeWidth = lineWidth
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val width = w.toFloat()
        val height = h.toFloat()
        val size = if (width > height) height else width
        val startX = (width - size) / 2
        val startY = (height - size) / 2
        // For a 400×600 view: size 400, startY 100, padding 100, so points sit at x 100/200/300
        // and y 200/300/400, with pointRadius 12.5 and a touch radius of about 33.3.
        val padding = size * 0.25f
        pointRadius = padding * 0.125f
        selectedPointRadius = padding / 3f

        for (i in 0..2) {
            for (j in 0..2) {
                val x = startX + padding * (j + 1)
                val y = startY + padding * (i + 1)
                points[i][j] = Point(x, y, i * 3 + j)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制连接线
        if (selectedPoints.isNotEmpty()) {
            linePaint.color = if (isError) errorColor else selectedColor
            val path = Path()
            path.moveTo(selectedPoints[0].x, selectedPoints[0].y)
            for (i in 1 until selectedPoints.size) {
                path.lineTo(selectedPoints[i].x, selectedPoints[i].y)
            }
            // The trailing segment follows the finger only while it is down; ACTION_UP zeroes
            // currentX and currentY, which drops it.
            if (isTouch && currentX != 0f && currentY != 0f) {
                path.lineTo(currentX, currentY)
            }
            canvas.drawPath(path, linePaint)
        }

        // 绘制点
        for (i in 0..2) {
            for (j in 0..2) {
                val point = points[i][j] ?: continue
                paint.color = when (point.state) {
                    State.ERROR -> errorColor
                    State.SELECTED -> selectedColor
                    else -> normalColor
                }

                // 绘制空心圆
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 2f.dpToPx()
                // The ring radius is a quarter of the point spacing, smaller than the touch radius
                // of a third of the spacing.
                canvas.drawCircle(point.x, point.y, pointRadius * 2, paint)

                // 绘制实心圆
                if (point.state != State.NORMAL) {
                    paint.style = Paint.Style.FILL
                    canvas.drawCircle(point.x, point.y, pointRadius, paint)
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isError) {
            // A touch-down during the error display cancels the pending reset and clears the
            // pattern, then falls through to start a new one; every other event is swallowed.
            if (event.action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(resetAfterError)
                reset()
            } else {
                return true
            }
        }

        currentX = event.x
        currentY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouch = true
                checkSelect(currentX, currentY)
            }

            MotionEvent.ACTION_MOVE -> {
                if (isTouch) checkSelect(currentX, currentY)
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                isTouch = false
                currentX = 0f
                currentY = 0f
                if (selectedPoints.isNotEmpty()) {
                    // Nothing here clears the selection afterwards; unless reset or showError is
                    // called, the next gesture appends to the same pattern.
                    onPatternComplete?.invoke(selectedPoints.map { it.index })
                }
                invalidate()
            }

            MotionEvent.ACTION_CANCEL -> {
                isTouch = false
                // A cancelled gesture clears the pattern without firing either callback.
                reset()
            }
        }
        return true
    }

    private fun checkSelect(x: Float, y: Float) {
        for (i in 0..2) {
            for (j in 0..2) {
                val point = points[i][j] ?: continue
                // Only NORMAL points qualify, so each point joins the pattern at most once.
                if (point.state == State.NORMAL && dist(x, y, point.x, point.y) < selectedPointRadius) {
                    // Also select a skipped point lying exactly between the last and the new one
                    if (selectedPoints.isNotEmpty()) {
                        val last = selectedPoints.last()
                        // Last 0 and new 8 give 4, last 0 and new 2 give 1; the skipped point is
                        // added before the new one so the list keeps path order.
                        val betweenIndex = getBetweenIndex(last.index, point.index)
                        if (betweenIndex != -1) {
                            val between = points[betweenIndex / 3][betweenIndex % 3]
                            if (between != null && between.state == State.NORMAL) {
                                between.state = State.SELECTED
                                selectedPoints.add(between)
                            }
                        }
                    }

                    point.state = State.SELECTED
                    selectedPoints.add(point)
                    // Fires once per newly touched point; an auto-filled middle point shows up
                    // only inside that list.
                    onPatternChange?.invoke(selectedPoints.map { it.index })
                }
            }
        }
    }

    private fun dist(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return sqrt(((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)))
    }

    private fun getBetweenIndex(index1: Int, index2: Int): Int {
        val x1 = index1 / 3
        val y1 = index1 % 3
        val x2 = index2 / 3
        val y2 = index2 % 3

        // Here x is the row and y the column. A middle cell exists only when both differences are
        // 0 or 2; for 0 to 5 the row difference is 1, so -1 comes back.
        return if (abs(x1 - x2) % 2 == 0 && abs(y1 - y2) % 2 == 0) {
            ((x1 + x2) / 2) * 3 + (y1 + y2) / 2
        } else {
            -1
        }
    }

    fun setColors(normal: Int, selected: Int, error: Int) {
        normalColor = normal
        selectedColor = selected
        errorColor = error
        invalidate()
    }

    /**
     * Kept as one instance so removeCallbacks in onTouchEvent cancels the exact runnable that
     * showError posted.
     */
    private val resetAfterError = Runnable { reset() }

    fun showError() {
        // isError blocks touch input. The delayed reset clears the pattern after one second unless
        // a new touch clears it first, which also drops the delayed reset.
        isError = true
        // Together with isError in onDraw, this turns both the picked points and the line to
        // errorColor.
        selectedPoints.forEach { it.state = State.ERROR }
        invalidate()
        postDelayed(resetAfterError, 1000)
    }

    /**
     * Clears isError as well, so touch input is accepted again.
     */
    fun reset() {
        for (i in 0..2) {
            for (j in 0..2) {
                points[i][j]?.state = State.NORMAL
            }
        }
        selectedPoints.clear()
        isError = false
        invalidate()
    }
}
