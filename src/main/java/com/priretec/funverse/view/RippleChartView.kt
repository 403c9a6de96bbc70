/*
 * Draws up to three stepped time curves (shake, suck, stretch) on an MPAndroidChart line chart and
 * keeps them in step with a RippleListBean. initChart and initPlay rebuild all data sets from a
 * bean, while addRipple and addConcurrentRipple append live points, merge them into the same bean,
 * send the current strengths through BLEManager and scroll the view. Every path stacks the curves
 * by their position in rangeGearSort, lifting each by 2dp per index, and hides the curves whose
 * type is not listed. The time fields and rippleList are shared state, so a rebuild should come
 * before the add calls, which append to the data sets it created.
 */
package com.priretec.funverse.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.xmxyxl.funverse.R
import com.xy.common.ext.debugLog
import com.priretec.funverse.bean.RippleBean
import com.priretec.funverse.bean.RippleListBean
import com.priretec.funverse.databinding.ViewRippleChartBinding
import com.priretec.funverse.manager.BLEManager

import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.LineData

/**
 * Time-ordered curve chart for shake, suck and stretch strengths. The x axis is milliseconds and
 * the y axis runs 0–100 plus the stacking offset.
 */
class RippleChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Running end time in milliseconds of each curve. A rebuild resets these and each added item
     * advances them by its time. They also set the x of each curve's closing point.
     */
    private var vibrateTime = 0L
    private var suckTime = 0L
    private var stretchTime = 0L
    /**
     * Kept so that setRangeGearSort can rebuild with the same touch setting.
     */
    private var isTouchEnabled = false

    // 取样时间间隔（毫秒）
    private val stepTime = 1000L
    /**
     * Inflated and attached to this layout at construction, so the chart exists before init runs.
     */
    private val binding =
        DataBindingUtil.inflate<ViewRippleChartBinding>(
            LayoutInflater.from(context),
            R.layout.view_ripple_chart,
            this,
            true
        )

    /**
     * These placeholders are replaced by initChart from the init block. The add methods append to
     * whichever instances the last rebuild assigned.
     */
    private var shakeDataSet = LineDataSet(mutableListOf(), "shake")
    private var suckDataSet = LineDataSet(mutableListOf(), "suck")
    private var stretchDataSet = LineDataSet(mutableListOf(), "stretch")
    private var lineData = LineData(shakeDataSet, suckDataSet, stretchDataSet)
    /**
     * The bean that the add methods merge into. getRippleList hands out this same instance, so
     * changes by the caller and by this view are shared.
     */
    private var rippleList = RippleListBean(0L, 0L, 0L, arrayListOf(), arrayListOf(), arrayListOf())
    /**
     * Left padding in x units used by initPlay and playMoveToX. It starts at 1052 and each
     * initPlay call replaces it with 33/251 of the visible width, for example 8000 gives about
     * 1051.8.
     */
    private var startXValue = 1052f
    private var defaultMaxXValue = 8000f
    /**
     * Read once from the connected device at construction, falling back to vibrate and suck. Only
     * setRangeGearSort changes it afterwards.
     */
    private var rangeGearSort: List<String> = BLEManager.mDevice?.range_gear_sort ?: listOf("vibrate", "suck")

    /**
     * Shows only the curves whose type appears in rangeGearSort. With the fallback list, the
     * stretch curve is hidden even when it has data.
     */
    private fun applyCurveVisibility() {
        val showVibrate = rangeGearSort.contains("vibrate")
        val showSuck = rangeGearSort.contains("suck")
        val showStretch = rangeGearSort.contains("stretch")
        shakeDataSet.setVisible(showVibrate)
        suckDataSet.setVisible(showSuck)
        stretchDataSet.setVisible(showStretch)
        lineData.notifyDataChanged()
        binding.chart.notifyDataSetChanged()
        binding.chart.invalidate()
    }

    /** 将 dp 高度换算为 Y 轴数据单位 */
    private fun dpToYUnit(dp: Float): Float {
        // The height is 0 before the first layout pass, which selects the fallback branch below.
        val chartHeightPx = binding.chart.height.toFloat()
        val dpPx = dp * context.resources.displayMetrics.density
        return if (chartHeightPx > 0) {
            // 100 单位对应图表高度
            val yUnitPerPx = 100f / chartHeightPx
            // Example: a 300px chart at density 3 with dp = 2 gives 6px × (100/300) = 2 y units.
            dpPx * yUnitPerPx
        } else {
            // 无法获取高度时：默认 150dp 约对应 100 单位
            dp * 0.67f
        }
    }

    /**
     * Turns off the axes, legend, description and zooming, and fixes the y range to 0–100 by
     * setting the axis fields directly. The empty initChart call then leaves one point per curve
     * at x = 0.
     */
    init {
        binding.chart.description = Description().apply { isEnabled = false }
        binding.chart.setTouchEnabled(true)
        binding.chart.isDragEnabled = true
        binding.chart.setScaleXEnabled(false)
        binding.chart.setScaleYEnabled(false)
        binding.chart.setPinchZoom(false)
        binding.chart.setViewPortOffsets(0F, 5F, 0F, 5F)
        binding.chart.setExtraOffsets(0F, 0F, 0F, 0F)
        binding.chart.isAutoScaleMinMaxEnabled = false
        //隐藏X轴
        binding.chart.xAxis.isEnabled = false
        //隐藏Y轴
        binding.chart.axisLeft.run {
            isEnabled = false
            mAxisMaximum = 100f
            mAxisMinimum = 0f
        }
        binding.chart.axisRight.run {
            isEnabled = false
            mAxisMaximum = 100f
            mAxisMinimum = 0f
        }
        binding.chart.legend.isEnabled = false

        initChart(null, 6f, false)
    }

    /**
     * Rebuilds all curves from bean. The time fields are always taken from bean, so a null bean
     * zeroes them and draws only single points, even though rippleList is kept. Every segment
     * becomes flat points every stepTime from its startTime, and each curve then closes with a
     * point at its running end time.
     */
    fun initChart(bean: RippleListBean? = null, rippleWidth: Float = 1f, touchEnabled: Boolean = false, visibleXMax: Float = this.defaultMaxXValue) {
        if (bean != null) {
            this.rippleList = bean
        }
        val shakeDataSetLineList = mutableListOf<Entry>()
        val suckDataSetLineList = mutableListOf<Entry>()
        val stretchDataSetLineList = mutableListOf<Entry>()
        this.vibrateTime = bean?.vibrateTime ?: 0L
        this.suckTime = bean?.suckTime ?: 0L
        this.stretchTime = bean?.stretchTime ?: 0L
        // 设备支持的档位排序，用于将曲线堆叠在不同高度上
        val sortFiltered = rangeGearSort.filter { it == "vibrate" || it == "suck" || it == "stretch" }
        val vibrateIdx = sortFiltered.indexOf("vibrate")
        val suckIdx = sortFiltered.indexOf("suck")
        val stretchIdx = sortFiltered.indexOf("stretch")
        // 按排序位置每条曲线向上偏移 2dp
        val shakeYOffset = if (vibrateIdx >= 0) dpToYUnit(vibrateIdx * 2f) else 0f
        val suckYOffset = if (suckIdx >= 0) dpToYUnit(suckIdx * 2f) else 0f
        val stretchYOffset = if (stretchIdx >= 0) dpToYUnit(stretchIdx * 2f) else 0f
        // 更新Y轴量程：100（固定坐标）+ 最大偏移
        val maxYOffset = maxOf(shakeYOffset, suckYOffset, stretchYOffset)
        // Raises the top of the axis so the highest stacked curve at full strength (100) is not
        // clipped.
        val axisMax = 100f + maxYOffset
        binding.chart.axisLeft.mAxisMaximum = axisMax
        binding.chart.axisRight.mAxisMaximum = axisMax
        // 振动
        bean?.vibrateList?.forEach { shakeBean ->
            val shakeStartTime = shakeBean.startTime ?: 0L
            val shakeEndTime = shakeBean.time ?: 0L
            val shakeValue = (shakeBean.value ?: 0f) + shakeYOffset
            // Example: startTime 2000 and time 2500 give points at x = 2000, 3000 and 4000. A time
            // of 0 gives one point and a negative time gives none.
            for (t in 0L..shakeEndTime step stepTime) {
                shakeDataSetLineList.add(Entry((shakeStartTime + t).toFloat(), shakeValue))
            }
        }
        // 振动最后一个点
        val shakeLastPoints = bean?.vibrateList?.lastOrNull()
        // Holds the last segment's level out to vibrateTime, so the curve spans the full duration
        // even past its last sampled step.
        shakeDataSetLineList.add(Entry(vibrateTime.toFloat(), (shakeLastPoints?.value ?: 0f) + shakeYOffset))
        // 吸吮
        bean?.suckList?.forEach { suckBean ->
            val suckStartTime = suckBean.startTime ?: 0L
            val suckEndTime = suckBean.time ?: 0L
            val suckValue = (suckBean.value ?: 0f) + suckYOffset
            for (t in 0L..suckEndTime step stepTime) {
                suckDataSetLineList.add(Entry((suckStartTime + t).toFloat(), suckValue))
            }
        }
        // 吸吮
        val suckLastPoints = bean?.suckList?.lastOrNull()
        suckDataSetLineList.add(Entry(suckTime.toFloat(), (suckLastPoints?.value ?: 0f) + suckYOffset))
        // 伸展
        bean?.stretchList?.forEach { stretchBean ->
            val stretchStartTime = stretchBean.startTime ?: 0L
            val stretchEndTime = stretchBean.time ?: 0L
            val stretchValue = (stretchBean.value ?: 0f) + stretchYOffset
            for (t in 0L..stretchEndTime step stepTime) {
                stretchDataSetLineList.add(Entry((stretchStartTime + t).toFloat(), stretchValue))
            }
        }
        // 伸展最后一个点
        val stretchLastPoints = bean?.stretchList?.lastOrNull()
        stretchDataSetLineList.add(Entry(stretchTime.toFloat(), (stretchLastPoints?.value ?: 0f) + stretchYOffset))
        // 震动
        shakeDataSet = LineDataSet(shakeDataSetLineList, "shake").apply {
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setCubicIntensity(.4f)
            setDrawCircles(false)
            setDrawValues(false)
            setHighlightEnabled(false)
            setColor(Color.parseColor("#FF1E56"))
            setLineWidth(8f)
            setDrawFilled(false)
        }
        // 吸吮
        suckDataSet = LineDataSet(suckDataSetLineList, "suck").apply {
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setCubicIntensity(.4f)
            setDrawCircles(false)
            setDrawValues(false)
            setHighlightEnabled(false)
            setColor(Color.parseColor("#C026D3"))
            setLineWidth(8f)
            setDrawFilled(false)
        }
        // 伸展
        stretchDataSet = LineDataSet(stretchDataSetLineList, "stretch").apply {
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setCubicIntensity(.4f)
            setDrawCircles(false)
            setDrawValues(false)
            setHighlightEnabled(false)
            setColor(Color.parseColor("#FF6002"))
            setLineWidth(8f)
            setDrawFilled(false)
        }
        // A new LineData is required because the data set fields now hold new instances, and the
        // add methods call notifyDataChanged on lineData.
        lineData = LineData(shakeDataSet, suckDataSet, stretchDataSet)
        binding.chart.data = lineData
        // 按设备支持能力更新曲线显示/隐藏
        applyCurveVisibility()
        // 设置最大可视窗口宽度
        if (visibleXMax > 0f) {
            binding.chart.setVisibleXRangeMaximum(visibleXMax)
        }
        setTouchEnabled(touchEnabled)
        binding.chart.invalidate()
    }

    /**
     * Like initChart, but it builds from this.rippleList, so a null bean replays the stored bean.
     * It also adds an invisible span that pads the x range on both sides and parks the view so
     * that x = 0 sits startXValue in from the left edge.
     */
    fun initPlay(bean: RippleListBean? = null, rippleWidth: Float = 1f, touchEnabled: Boolean = false, visibleXMax: Float = this.defaultMaxXValue) {
        if (bean != null) {
            this.rippleList = bean
        }
        val shakeDataSetLineList = mutableListOf<Entry>()
        val suckDataSetLineList = mutableListOf<Entry>()
        val stretchDataSetLineList = mutableListOf<Entry>()
        this.vibrateTime = this.rippleList.vibrateTime ?: 0L
        this.suckTime = this.rippleList.suckTime ?: 0L
        this.stretchTime = this.rippleList.stretchTime ?: 0L
        // 设备支持的档位排序，用于将曲线堆叠在不同高度上
        val sortFiltered = rangeGearSort.filter { it == "vibrate" || it == "suck" || it == "stretch" }
        val vibrateIdx = sortFiltered.indexOf("vibrate")
        val suckIdx = sortFiltered.indexOf("suck")
        val stretchIdx = sortFiltered.indexOf("stretch")
        // 按排序位置每条曲线向上偏移 2dp
        val shakeYOffset = if (vibrateIdx >= 0) dpToYUnit(vibrateIdx * 2f) else 0f
        val suckYOffset = if (suckIdx >= 0) dpToYUnit(suckIdx * 2f) else 0f
        val stretchYOffset = if (stretchIdx >= 0) dpToYUnit(stretchIdx * 2f) else 0f
        // 更新Y轴量程：100（固定坐标）+ 最大偏移
        val maxYOffset = maxOf(shakeYOffset, suckYOffset, stretchYOffset)
        val axisMax = 100f + maxYOffset
        binding.chart.axisLeft.mAxisMaximum = axisMax
        binding.chart.axisRight.mAxisMaximum = axisMax
        this.rippleList.vibrateList?.forEachIndexed { index, shakeBean ->
            val shakeStartTime = shakeBean.startTime ?: 0L
            val shakeEndTime = shakeBean.time ?: 0L
            val shakeValue = (shakeBean.value ?: 0f) + shakeYOffset
            if (index == 0) {
                debugLog("vibrateList startTime = $shakeStartTime, value = $shakeValue, time = $shakeEndTime", "RippleChartView")
            }
            for (t in 0L..shakeEndTime step stepTime) {
                shakeDataSetLineList.add(Entry((shakeStartTime + t).toFloat(), shakeValue))
            }
        }
        // 振动最后一个点
        val shakeLastPoints = this.rippleList.vibrateList?.lastOrNull()
        // Same closing point as in initChart, taken here from the stored bean's times.
        shakeDataSetLineList.add(Entry(vibrateTime.toFloat(), (shakeLastPoints?.value ?: 0f) + shakeYOffset))
        this.rippleList.suckList?.forEachIndexed { index, suckBean ->
            val suckStartTime = suckBean.startTime ?: 0L
            val suckEndTime = suckBean.time ?: 0L
            val suckValue = (suckBean.value ?: 0f) + suckYOffset
            if (index == 0) {
                debugLog("suckList startTime = $suckStartTime, value = $suckValue, time = $suckEndTime", "RippleChartView")
            }
            for (t in 0L..suckEndTime step stepTime) {
                suckDataSetLineList.add(Entry((suckStartTime + t).toFloat(), suckValue))
            }
        }
        // 吸吮
        val suckLastPoints = this.rippleList.suckList?.lastOrNull()
        suckDataSetLineList.add(Entry(suckTime.toFloat(), (suckLastPoints?.value ?: 0f) + suckYOffset))
        this.rippleList.stretchList?.forEach { stretchBean ->
            val stretchStartTime = stretchBean.startTime ?: 0L
            val stretchEndTime = stretchBean.time ?: 0L
            val stretchValue = (stretchBean.value ?: 0f) + stretchYOffset
            for (t in 0L..stretchEndTime step stepTime) {
                stretchDataSetLineList.add(Entry((stretchStartTime + t).toFloat(), stretchValue))
            }
        }
        // 伸展最后一个点
        val stretchLastPoints = this.rippleList.stretchList?.lastOrNull()
        stretchDataSetLineList.add(Entry(stretchTime.toFloat(), (stretchLastPoints?.value ?: 0f) + stretchYOffset))
        // 震动
        shakeDataSet = LineDataSet(shakeDataSetLineList, "shake").apply {
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setCubicIntensity(.4f)
            setDrawCircles(false)
            setDrawValues(false)
            setHighlightEnabled(false)
            setColor(Color.parseColor("#FF1E56"))
            setLineWidth(8f)
            setDrawFilled(false)
        }
        // 吸吮
        suckDataSet = LineDataSet(suckDataSetLineList, "suck").apply {
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setCubicIntensity(.4f)
            setDrawCircles(false)
            setDrawValues(false)
            setHighlightEnabled(false)
            setColor(Color.parseColor("#C026D3"))
            setLineWidth(8f)
            setDrawFilled(false)
        }
        // 伸展
        stretchDataSet = LineDataSet(stretchDataSetLineList, "stretch").apply {
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setCubicIntensity(.4f)
            setDrawCircles(false)
            setDrawValues(false)
            setHighlightEnabled(false)
            setColor(Color.parseColor("#FF6002"))
            setLineWidth(8f)
            setDrawFilled(false)
        }
        // The visible width is capped at the total duration, so a 3000ms pattern shows 3000 units
        // rather than 8000.
        val totalTime = this.rippleList.maxTime.toFloat()
        val effectiveMax = totalTime.coerceAtMost(visibleXMax)
        // 总时长间线
        val totalTimeDataSet = LineDataSet(mutableListOf<Entry>().also { list ->
            val maxT = totalTime + effectiveMax - startXValue
            startXValue = 33 * effectiveMax / 251
            list.add(Entry(-startXValue, 0f))
            list.add(Entry(maxT, 0f))
        }, "total").apply {
            // A transparent straight line from −startXValue to maxT. It exists only to widen the
            // chart's x range so the view can scroll into the padding before 0 and after the end.
            mode = LineDataSet.Mode.LINEAR
            setDrawCircles(false)
            setDrawValues(false)
            setHighlightEnabled(false)
            setColor(Color.TRANSPARENT)
            setLineWidth(rippleWidth)
        }
        // The span is listed first, so it sits at index 0 ahead of the three curves.
        lineData = LineData(totalTimeDataSet, shakeDataSet, suckDataSet, stretchDataSet)
        binding.chart.data = lineData
        // 按设备支持能力更新曲线显示/隐藏
        applyCurveVisibility()
        // 设置最大可视窗口宽度
        if (effectiveMax > 0f) {
            binding.chart.setVisibleXRangeMaximum(effectiveMax)
        }
        setTouchEnabled(touchEnabled)
        // 初始小距离平移（视图坐标），不改数据
        binding.chart.moveViewToX(-startXValue)
        // 1 秒后再次平移到起始位置
        postDelayed({
            binding.chart.moveViewToX(-startXValue)
            binding.chart.invalidate()
        }, 1000)
    }
    /**
     * 启用/禁用触摸拖动滚动
     */
    fun setTouchEnabled(enabled: Boolean) {
        isTouchEnabled = enabled
        binding.chart.setTouchEnabled(enabled)
        binding.chart.isDragEnabled = enabled
    }
    /**
     * 移动视图到指定 X 坐标，animate 为 true 时以 200ms 动画平移。
     */
    fun moveViewToX(xValue: Float, animate: Boolean = true) {
        if (animate) {
            val animator = ValueAnimator.ofFloat(binding.chart.lowestVisibleX, xValue)
            animator.interpolator = LinearInterpolator()
            animator.duration = 200L
            animator.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue.toString().toFloat()
                binding.chart.moveViewToX(value)
                binding.chart.invalidate()
            }
            animator.start()
        } else {
            binding.chart.moveViewToX(xValue)
            binding.chart.invalidate()
        }
    }

    /**
     * Converts a playback time into a left edge offset by startXValue, which matches the position
     * initPlay parks at. Example: xValue 0 jumps without animation to −startXValue, and xValue
     * 5000 animates to 5000 − startXValue.
     */
    fun playMoveToX(xValue: Float, animate: Boolean = true) {
        val moveX = xValue - startXValue
        debugLog("moveViewToX xValue = $xValue, moveX = $moveX, startXValue = $startXValue", "RippleChartView")
        moveViewToX(moveX, xValue > 0f && animate)
    }

    /**
     * 同时追加振动、吸吮、伸展数据点
     */
    fun addConcurrentRipple(
        vibrateItem: RippleBean,
        suckItem: RippleBean,
        stretchItem: RippleBean
    ) {
        val shakeStartTime = vibrateItem.startTime?.toFloat() ?: 0f
        val shakeValue = vibrateItem.value ?: 0f
        val suckStartTime = suckItem.startTime?.toFloat() ?: 0f
        val suckValue = suckItem.value ?: 0f
        val stretchStartTime = stretchItem.startTime?.toFloat() ?: 0f
        val stretchValue = stretchItem.value ?: 0f
        var shakeYOffset = 0f
        var suckYOffset = 0f
        var stretchYOffset = 0f
        // 设备支持的档位排序，用于将曲线堆叠在不同高度上
        val sortFiltered = rangeGearSort.filter { it == "vibrate" || it == "suck" || it == "stretch" }
        val vibrateIdx = sortFiltered.indexOf("vibrate")
        val suckIdx = sortFiltered.indexOf("suck")
        val stretchIdx = sortFiltered.indexOf("stretch")
        // 按排序位置每条曲线向上偏移 2dp
        shakeYOffset = if (vibrateIdx >= 0) dpToYUnit(vibrateIdx * 2f) else 0f
        suckYOffset = if (suckIdx >= 0) dpToYUnit(suckIdx * 2f) else 0f
        stretchYOffset = if (stretchIdx >= 0) dpToYUnit(stretchIdx * 2f) else 0f
        // The stack offsets are recomputed from rangeGearSort and the current chart height on
        // every call.
        shakeDataSet.addEntry(Entry(shakeStartTime, shakeValue + shakeYOffset))
        suckDataSet.addEntry(Entry(suckStartTime, suckValue + suckYOffset))
        stretchDataSet.addEntry(Entry(stretchStartTime, stretchValue + stretchYOffset))
        vibrateTime += vibrateItem.time ?: 0L
        suckTime += suckItem.time ?: 0L
        stretchTime += stretchItem.time ?: 0L

        val lastShake = rippleList.vibrateList?.lastOrNull()
        // When the new level truncates to the same integer as the last stored segment, that
        // segment's time is extended in place and the item is not stored. Otherwise the item is
        // added as a new segment.
        if (lastShake != null && (lastShake.value?.toInt() == shakeValue.toInt())) {
            lastShake.time = (lastShake.time ?: 0L) + (vibrateItem.time ?: 0L)
        } else {
            rippleList.vibrateList?.add(vibrateItem)
        }
        rippleList.vibrateTime = vibrateTime

        val lastSuck = rippleList.suckList?.lastOrNull()
        if (lastSuck != null && (lastSuck.value?.toInt() == suckValue.toInt())) {
            lastSuck.time = (lastSuck.time ?: 0L) + (suckItem.time ?: 0L)
        } else {
            rippleList.suckList?.add(suckItem)
        }
        rippleList.suckTime = suckTime
        val lastStretch = rippleList.stretchList?.lastOrNull()
        if (lastStretch != null && (lastStretch.value?.toInt() == stretchValue.toInt())) {
            lastStretch.time = (lastStretch.time ?: 0L) + (stretchItem.time ?: 0L)
        } else {
            rippleList.stretchList?.add(stretchItem)
        }
        rippleList.stretchTime = stretchTime
        // Sends the raw shake and suck levels, without offsets. The stretch level is not part of
        // this command.
        BLEManager.sendCommand(2, shakeValue.toInt(), suckValue.toInt(), false)
        lineData.notifyDataChanged()
        binding.chart.notifyDataSetChanged()
        // Resets the window width to the default, replacing any narrower width that initPlay set.
        binding.chart.setVisibleXRangeMaximum(defaultMaxXValue)
        // note is the latest end time across all curves. When this point starts before it, the
        // left edge moves to note − 4000, which puts note mid-window with the 8000 default.
        val note = maxOf(vibrateTime, suckTime, stretchTime)
        if (shakeStartTime < note) {
            moveViewToX(note - 4000f)
        } else {
            moveViewToX(note.toFloat())
        }
    }

    /**
     * 追加新的数据点（基于RippleBean对象）
     * 向对应的数据集中添加一个新的Entry
     *
     * @param type 类型 (震动 : 1, 吸吮 : 2)
     * @param item RippleBean对象，包含时间和值信息
     */
    fun addRipple(type: Int = 1, item: RippleBean) {
        // 提取数据并添加到对应的数据集
        val time = item.startTime?.toFloat() ?: 0f
        val value = item.value ?: 0f
        // 设备支持的档位排序，用于将曲线堆叠在不同高度上
        val sortFiltered = rangeGearSort.filter { it == "vibrate" || it == "suck" || it == "stretch" }
        val vibrateIdx = sortFiltered.indexOf("vibrate")
        val suckIdx = sortFiltered.indexOf("suck")
        val shakeYOffset = if (vibrateIdx >= 0) dpToYUnit(vibrateIdx * 2f) else 0f
        val suckYOffset = if (suckIdx >= 0) dpToYUnit(suckIdx * 2f) else 0f
        if (type == 1) {
            // Only the shake curve and its part of the bean change in this branch. The merge rule
            // is the same as in addConcurrentRipple.
            val entry = Entry(time, value + shakeYOffset)
            shakeDataSet.addEntry(entry)
            vibrateTime += item.time ?: 0L
            val lastShake = rippleList.vibrateList?.lastOrNull()
            if (lastShake != null && (lastShake.value?.toInt() == value.toInt())) {
                lastShake.time = (lastShake.time ?: 0L) + (item.time ?: 0L)
            } else {
                rippleList.vibrateList?.add(item)
            }
            rippleList.vibrateTime = vibrateTime
            // The command needs both levels, so the other curve's level at the same x is read back
            // from the chart. Its stack offset is removed and the result is floored at 0. A failed
            // lookup falls back to 0.
            val suckStrength = suckDataSet.getEntryForXValue(time, Float.NaN)?.y?.minus(suckYOffset)?.coerceAtLeast(0f)?.toInt() ?: 0
            BLEManager.sendCommand(2, value.toInt(), suckStrength, false)
        } else {
            val entry = Entry(time, value + suckYOffset)
            suckDataSet.addEntry(entry)
            suckTime += item.time ?: 0L
            val lastSuck = rippleList.suckList?.lastOrNull()
            if (lastSuck != null && (lastSuck.value?.toInt() == value.toInt())) {
                lastSuck.time = (lastSuck.time ?: 0L) + (item.time ?: 0L)
            } else {
                rippleList.suckList?.add(item)
            }
            rippleList.suckTime = suckTime
            val shakeStrength = shakeDataSet.getEntryForXValue(time, Float.NaN)?.y?.minus(shakeYOffset)?.coerceAtLeast(0f)?.toInt() ?: 0
            BLEManager.sendCommand(2, shakeStrength, value.toInt(), false)
        }
        lineData.notifyDataChanged()
        binding.chart.notifyDataSetChanged()
        binding.chart.setVisibleXRangeMaximum(defaultMaxXValue)
        // Unlike addConcurrentRipple, this scroll is based on the new point's own time. Any time
        // before the latest end moves the left edge to time − 4000.
        val note = maxOf(suckTime, vibrateTime)
        if (time < note) {
            moveViewToX(time - 4000f)
        } else {
            moveViewToX(time)
        }
    }

    /**
     * These accessors only change or read the field and do not redraw the chart.
     */
    fun setStretchTime(stretchTime: Long) {
        this.stretchTime = stretchTime
    }

    fun getStretchTime(): Long {
        return stretchTime
    }

    fun setSuckTime(suckTime: Long) {
        this.suckTime = suckTime
    }

    fun getSuckTime(): Long {
        return suckTime
    }

    fun setVibrateTime(vibrateTime: Long) {
        this.vibrateTime = vibrateTime
    }

    fun getVibrateTime(): Long {
        return vibrateTime
    }

    fun getRippleList(): RippleListBean {
        return rippleList
    }

    /**
     * The chart is not redrawn here. The new bean is drawn on the next initPlay call, or on an
     * initChart call that is passed it.
     */
    fun setRippleList(rippleList: RippleListBean) {
        this.rippleList = rippleList
    }

    /**
     * Changing the order changes the stack levels and visibility. The chart is rebuilt from the
     * stored bean with line width 1, the stored touch setting and the default window width.
     */
    fun setRangeGearSort(value: List<String>) {
        this.rangeGearSort = value
        // 切换类型后重新构建图表数据，以新的档位偏移重新渲染
        initChart(rippleList, 1f, isTouchEnabled, defaultMaxXValue)
    }

    fun getRangeGearSort(): List<String> = rangeGearSort

}
