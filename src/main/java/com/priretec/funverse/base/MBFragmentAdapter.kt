/*
 * Adapts a fixed list of fragments to ViewPager2, either under a host fragment's child manager and
 * lifecycle or under an activity's support manager and lifecycle. Page count and the page at each
 * position come straight from the list.
 */
package com.priretec.funverse.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MBFragmentAdapter : FragmentStateAdapter {

    var fragments: List<Fragment>

    //可根据自己需求传入lifecycle
    constructor(fm: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>) : super(fm, lifecycle) {
        this.fragments = fragments
    }

    /**
     * A nested pager uses the host fragment's child manager and lifecycle.
     */
    constructor(fragment: Fragment, fragments: List<Fragment>) : this(fragment.childFragmentManager, fragment.lifecycle, fragments)

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : this(activity.supportFragmentManager, activity.lifecycle, fragments)


    override fun createFragment(position: Int): Fragment {
        // Returns the list's existing instance rather than building a new one.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Bounds-checked lookup: an out-of-range position, such as -1 or size, yields null instead of
     * throwing.
     */
    fun getCurrentFragment(position: Int): Fragment? {
        if (fragments.size > position && position >= 0) {
            return fragments[position]
        }
        return null
    }
}
