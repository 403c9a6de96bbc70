/*
 * Supplies ViewPager2 pages either from a mutable fragment list or, in loop mode, from
 * createLoopFragment, which subclasses override to build a page for each position.
 */
package com.priretec.funverse.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

open class BasePagerAdapter(
    activity: FragmentActivity,
    var fragmentList: MutableList<Fragment> = mutableListOf(),
    var canLoop: Boolean = false
) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return if (canLoop) {
            // In loop mode the pager reports Int.MAX_VALUE pages, so positions are not limited to
            // the list's size.
            Int.MAX_VALUE
        } else {
            fragmentList.size
        }
    }

    override fun createFragment(position: Int): Fragment {
        return if (canLoop) {
            createLoopFragment(position)
        } else {
            // Fragments are taken straight from the list by position.
            fragmentList[position]
        }
    }

    open fun createLoopFragment(position: Int): Fragment {
        return Fragment()
    }

    /**
     * 添加 Fragment
     * @param fragment 要添加的 Fragment
     * @param index 要插入的位置，默认为添加到末尾
     */
    fun addFragment(fragment: Fragment, index: Int = -1) {
        // Any index out of range, the default -1 included, appends instead; for example, index 5
        // on a 3-item list adds at the end.
        if (index >= 0 && index < fragmentList.size) {
            fragmentList.add(index, fragment)
        } else {
            fragmentList.add(fragment)
        }
    }

    /**
     * 移除 Fragment
     * @param index 要移除的位置，越界时不移除
     */
    fun removeFragment(index: Int = -1) {
        // With the default -1, nothing is removed.
        if (index in 0 until fragmentList.size) {
            fragmentList.removeAt(index)
        }
    }
}
