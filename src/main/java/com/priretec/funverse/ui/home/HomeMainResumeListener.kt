/*
 * Moves the home screen on when a guide overlay closes. onShowed stores the active guide
 * controller in the shared reference. onRemoved works only while the fragment is added, resumed
 * and visible: it advances the inner pager by one page, then one second later switches the parent
 * fragment to its second tab.
 */
package com.priretec.funverse.ui.home

import android.util.Log
import com.app.hubert.guide.core.Controller
import kotlin.jvm.internal.Ref
import com.app.hubert.guide.listener.OnGuideChangedListener

class HomeMainResumeListener(val cl: Ref.ObjectRef<Controller>, val fragment: HomeMainFragment) : OnGuideChangedListener {
    override fun onRemoved(controller: Controller?) {
        Log.e("tag", "onRemoved")
        if (fragment.isAdded && !fragment.isDetached
            && fragment.isResumed && fragment.isVisible
        ) {
            // 执行页面切换
            var i = fragment.binding.viewPager.currentItem + 1
            val adapter = fragment.binding.viewPager.getAdapter();
            // This clamps to the last page: on page 2 of 3 items, 3 becomes 2, so the pager does
            // not move; a null adapter gives a limit of 0.
            i = i.coerceAtMost((adapter?.itemCount ?: 1) - 1)
            if (i != fragment.binding.viewPager.currentItem)
                fragment.binding.viewPager.setCurrentItem(
                    i, true)
            fragment.handler.postDelayed({
                switchToSecondTab(fragment)
            }, 1000)
        }
    }

    override fun onShowed(controller: Controller?) {
        cl.element = controller
    }

    companion object {
        fun switchToSecondTab(fragment: HomeMainFragment) {
            // 仅在 fragment 处于可见的已恢复状态时切换
            if (fragment.isAdded && !fragment.isDetached
                && fragment.isResumed && fragment.isVisible
            ) {
                // 执行页面切换
                val homeFragment = fragment.parentFragment as? HomeFragment
                homeFragment?.binding?.vpHomeFragment?.setCurrentItem(1)
                homeFragment?.updateTabState(1)
            }
        }
    }
}
