/*
 * Checks that DataBindingUtil returns the project's generated Impl binding classes for the app's
 * layouts, and that running pending bindings fills their views. JUnit builds a new test instance
 * for each test, so each test gets its own resumed Activity and inflater. One test covers
 * setContentView and bind; the other covers inflate with a bound record.
 */
package com.priretec.funverse.databinding

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.priretec.funverse.bean.ConnectionRecordBean
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** DataBindingUtil finds the project's binding classes through its mappers. */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * A bare Activity is enough: the tests only need a window for setContentView and a context for
     * inflating.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    @Test
    fun setContentViewAndBindReturnTheProjectsBindings() {
        val page = DataBindingUtil.setContentView<ViewDataBinding>(activity, R.layout.activity_select_sex)
        assertTrue(page is ActivitySelectSexBindingImpl)

        // With a null parent and attachToRoot false, the layout is inflated detached. The `!!`
        // makes a null binding fail the test at this line.
        val sign = DataBindingUtil.bind<DialogSignBinding>(inflater.inflate(R.layout.dialog_sign, null, false))!!
        assertTrue(sign is DialogSignBindingImpl)
        // executeBindings gives both gradient labels white text (the shader's base) through MBBindingAdapter.
        sign.executePendingBindings()
        assertEquals(Color.WHITE, sign.gradientLabelPrimary.currentTextColor)
        assertEquals(Color.WHITE, sign.gradientLabelSecondary.currentTextColor)
    }

    @Test
    fun inflatedItemBindsItsRecordIntoItsViews() {
        val binding = DataBindingUtil.inflate<ItemConnectionRecordBinding>(inflater, R.layout.item_connection_record, null, false)
        assertTrue(binding is ItemConnectionRecordBindingImpl)
        // As ConnectionRecordAdapter binds a row.
        binding.record = ConnectionRecordBean("小林", "1001", "默契", "昨天 21:30", 87)
        // Setting record only schedules the bindings, so the views stay unfilled until this call
        // runs them.
        binding.executePendingBindings()
        // The first two constructor values are shown joined by " · ", so "小林" and "1001" give "小林
        // · 1001". The Int 87 appears as the text "87".
        assertEquals("小林 · 1001", binding.nameText.text.toString())
        assertEquals("87", binding.scoreText.text.toString())
        assertEquals("默契", binding.tagText.text.toString())
        assertEquals("昨天 21:30", binding.timeText.text.toString())
        // The avatar's 44dp round corner comes from the app's setRoundCorner adapter.
        assertTrue(binding.iconView.clipToOutline)
    }
}
