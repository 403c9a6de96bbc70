/*
 * Shows one corner mark inside an inflated layout, as a red dot, a text label, a count label or an
 * image, and records in DataStoreManager which marks the user has dismissed. setCornerData resets
 * the three views and picks what to show. clickCornerMark records a dismissal, then calls
 * setCornerData again with the stored bean and mode. In loop mode, dismissed ids sit in a shared
 * list; otherwise the last dismissed id is kept per keyword.
 */
package com.priretec.funverse.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.CornerMarkBean
import com.priretec.funverse.bean.CornerResourceVo
import com.priretec.funverse.databinding.ViewCornerMarkBinding
import com.priretec.funverse.manager.DataStoreManager
import kotlinx.coroutines.Job

/**
 * 角标View
 */
class CornerMarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var binding: ViewCornerMarkBinding

    /**
     * Supplies the coroutine scope for the text carousel. It is null when the context is not a
     * FragmentActivity, and then the carousel shows only the first item.
     */
    var lifecycleOwner: LifecycleOwner? = context as? FragmentActivity

    private var cornerMarkBean: CornerMarkBean? = null

    /**
     * Holds the mode from the last setCornerData call. clickCornerMark reads it to take the same
     * branch and passes it back when redrawing.
     */
    private var cornerLoop: Boolean? = false

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_corner_mark,
            this,
            true
        )
    }

    /**
     * 设置角标类型
     */
    private fun setCornerMarkType(item: CornerResourceVo?) {
        // Each case only turns views on, so it relies on setCornerData having hidden all three
        // first. A null item or an unknown type leaves the view blank.
        when (item?.type) {
            "1" -> {
                binding.viewRedDot.isVisible = true
            }

            "2" -> {
                binding.tvMark.isVisible = true
                binding.tvMark.text = item.mark
            }

            "3" -> {
                // Count marks show only for a positive integer: "5" shows, while "0", "-2" or
                // non-numeric text stays hidden.
                binding.tvMark.isVisible = (item.mark?.toIntOrNull() ?: 0) > 0
                binding.tvMark.text = item.mark
            }

            "4" -> {
                binding.ivMark.isVisible = true
                item.mark?.let {
                    binding.ivMark.loadImage(it)
                }
            }
        }
    }

    /**
     * 点击角标
     */
    fun clickCornerMark() {
        if (cornerLoop == true) {//多个角标
            // Uses the same filter as setCornerData, so this list matches what is on screen.
            val cornerList = cornerMarkBean?.kkCornerResourceVoList
                ?.filterNot { it.permanent == "0" && DataStoreManager.cornerMarkIdList.contains(it.id) }
                ?.toMutableList()

            val isTextCorner =
                cornerList?.isNotEmpty() == true && cornerList.all { it.type == "2" } && cornerList.size > 1
            val newIdList = DataStoreManager.cornerMarkIdList.toMutableList()
            if (cornerList?.isNotEmpty() == true) {
                // A carousel of several text marks is dismissed as a whole by recording every
                // non-permanent id. Otherwise only the first item, the one displayed, is recorded,
                // so the next unrecorded item appears on redraw.
                if (isTextCorner) {
                    cornerList.forEach {
                        val id = it.id
                        if (id != null && it.permanent == "0" && !newIdList.contains(id)) {
                            newIdList.add(id)
                        }
                    }
                } else {
                    val isPermanent = cornerList[0].permanent == "1"
                    val id = cornerList[0].id
                    if (id != null && !isPermanent && !newIdList.contains(id)) {
                        newIdList.add(id)
                    }
                }
                // The list is stored before redrawing so that the filter in setCornerData drops
                // the newly recorded ids.
                DataStoreManager.cornerMarkIdList = newIdList
                setCornerData(cornerMarkBean, cornerLoop)
            }
        } else {
            val item = cornerMarkBean?.kkCornerResourceVo
            if (item?.permanent == "0") {
                cornerMarkBean?.keyword?.let {
                    // Storing the current id under the keyword makes the next setCornerData
                    // compare the id with itself, which is not newer, so the mark hides. A null id
                    // is stored as an empty string.
                    DataStoreManager.cornerMarkIdMap[it] = item.id ?: ""
                    setCornerData(cornerMarkBean, cornerLoop)
                }
            }
        }
    }

    /**
     * 设置角标数据
     * cornerLoop：是否轮询角标
     */
    @JvmOverloads
    fun setCornerData(
        cornerBean: CornerMarkBean? = null,
        cornerLoop: Boolean? = false
    ) {
        // All three mark views are reset first, and a running carousel stopped, so a mark from
        // the previous data never stays visible.
        cornerMarkBean = cornerBean
        this.cornerLoop = cornerLoop
        (binding.tvMark.tag as? Job)?.cancel()
        binding.tvMark.text = ""
        binding.tvMark.isVisible = false
        binding.ivMark.isVisible = false
        binding.viewRedDot.isVisible = false
        // 角标轮询，只会是新生成得角标，隐藏已弹出得角标
        if (cornerLoop == true) {
            val cornerResourceVoList = cornerBean?.kkCornerResourceVoList
                ?.filterNot {
                    it.permanent == "0" && DataStoreManager.cornerMarkIdList.contains(it.id)
                }?.toMutableList()
            // 判断是否都是文字类型的角标
            val isTextCorner =
             cornerResourceVoList?.isNotEmpty() == true && cornerResourceVoList.all { it.type == "2" } && cornerResourceVoList.size > 1
            if (isTextCorner) {
                // 越过普通角标的展示逻辑，直接展示文字类型的角标
                binding.tvMark.cornerMarkCarousel(
                    lifecycleOwner?.lifecycleScope,
                    getCarouselMillisecond(),
                    cornerResourceVoList ?: emptyList()
                )
            } else if (cornerResourceVoList?.isNotEmpty() == true){
                // For a mixed list, or a single remaining item, only the first remaining item is
                // shown.
                setCornerMarkType(cornerResourceVoList[0])
            }
        } else {
            val item = cornerBean?.kkCornerResourceVo
            if (item != null) {
                // 1）获取最后一次弹出的角标
                val lastResourceId: String =
                    cornerBean?.keyword?.let {
                        // With no keyword or no record, the last id is empty, which counts as
                        // never dismissed.
                        DataStoreManager.cornerMarkIdMap[it]
                    } ?: ""
                val currentResourceId = item.id ?: ""

                // The id must be non-empty and newer than the recorded one, compared as numbers when
                // both are numeric (e.g. "10" after "9"), otherwise as strings.
                var isShow = true
                // 角标为空'或者'当前角标id大于上次角标id时，则展示角标
                if (currentResourceId.isNotEmpty() &&
                    (lastResourceId == "" || isNewerId(currentResourceId, lastResourceId))
                ) {
                    // 角标没有弹出过为true
                    isShow = true
                } else {
                    // 角标以及弹出过为false
                    isShow = false
                }
                // Any permanent value other than "0", including null, shows the mark whatever has
                // been recorded.
                if (item.permanent != "0" || isShow) {
                    setCornerMarkType(item)
                }
            }
        }
    }


    /**
     * Example: "abc" against "9" falls back to string order, and 'a' sorts after '9', so it counts
     * as newer.
     */
    private fun isNewerId(current: String, last: String): Boolean {
        val currentNum = current.toLongOrNull()
        val lastNum = last.toLongOrNull()
        return if (currentNum != null && lastNum != null) currentNum > lastNum
        else current.compareTo(last) > 0
    }

    /**
     * 设置图片角标高度
     */
    fun setImgMarkHeight(height: Int) {
        // The params are changed in place and then set again, so the new height is applied on a
        // fresh layout pass.
        val params = binding.ivMark.layoutParams
        params.height = height
        binding.ivMark.layoutParams = params
    }

    /**
     * 设置文字角标背景
     */
    fun setMarkBg(bg: Int) {
        binding.tvMark.setBackgroundResource(bg)
    }

    /**
     * 设置文字角标字体大小
     */
    fun setMarkTextSize(size: Float) {
        binding.tvMark.textSize = size
    }

    /**
     * 设置红点角标背景
     */
    fun setRedDotBg(bg: Int) {
        binding.viewRedDot.setBackgroundResource(bg)
    }

    /**
     * 设置红点角标大小
     */
    fun setRedDotSize(size: Int) {
        // Width and height get the same value, so the dot is square.
        val marginParams = binding.viewRedDot.layoutParams
        marginParams.width = size
        marginParams.height = size
        binding.viewRedDot.layoutParams = marginParams
    }
}
