/*
 * Hosts three child pages in a ViewPager2 with swiping turned off. Pages change only through the
 * three header tabs, an event-bus message or the view model's switch signal. Every page change
 * reaches updateTabState through onPageSelected, which restyles the headers. initView builds the
 * pager before it wires the clicks and applies the starting state for page 0.
 */
package com.priretec.funverse.ui.home

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.databinding.FragmentTabHomeBinding
import com.priretec.funverse.ui.discover.DiscoverFragment
import com.priretec.funverse.ui.discover.MyRobotFragment
import com.priretec.funverse.ui.main.tab.TabFragment
import kotlinx.coroutines.launch

class HomeFragment : TabFragment<FragmentTabHomeBinding, SharedListViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_tab_home

    override fun getPageName(): String = "新的发现页"

    override fun initView() {
        super.initView()
        initViewPager()
        initClicks()
        updateTabState(0)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Any Int posted under this key becomes the current page, and a null payload throws
        // because of the !! operator.
        LiveEventBus.get<Int>("switchHomeFragmentTab")
            .observe(this) { binding.vpHomeFragment.currentItem = it!! }
        // Collection runs only while the view lifecycle is at least STARTED and restarts when it
        // comes back. Each emission jumps to the first page without animation.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.switchToPageA.collect {
                    binding.vpHomeFragment.setCurrentItem(0, false)
                }
            }
        }
    }

    private fun initClicks() {
        binding.tvHome.setSingleClick { binding.vpHomeFragment.currentItem = 0 }
        binding.tvDiscovery.setSingleClick { binding.vpHomeFragment.currentItem = 1 }
        binding.tvMine.setSingleClick { binding.vpHomeFragment.currentItem = 2 }
    }

    private fun initViewPager() {
        val fragments = listOf(
            HomeMainFragment(),
            DiscoverFragment(),
            MyRobotFragment()
        )
        // The three fragments are created once, and createFragment returns those same instances
        // for their positions.
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        binding.vpHomeFragment.adapter = adapter
        binding.vpHomeFragment.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabState(position)
            }
        })
        // Turning off user input stops swiping, so only clicks and code can change the page. With
        // three pages, an offscreen limit of 2 keeps every page alive from any position, so
        // switching tabs does not recreate them.
        binding.vpHomeFragment.isUserInputEnabled = false
        binding.vpHomeFragment.offscreenPageLimit = 2
    }


    private fun selectTab(textView: TextView, tagView: View) {
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_20))
        tagView.visibility = View.VISIBLE
    }

    private fun unselectTab(textView: TextView, tagView: View) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.xy.xframework.R.dimen.dp_16))
        tagView.visibility = View.GONE
    }

    /**
     * All three headers are unselected first, so exactly one ends up highlighted. A position
     * outside 0..2 leaves all three unselected.
     */
    fun updateTabState(selectedPosition: Int) {
        unselectTab(binding.tvHome, binding.ivTagHome)
        unselectTab(binding.tvDiscovery, binding.ivTagDiscovery)
        unselectTab(binding.tvMine, binding.ivTagMine)
        when (selectedPosition) {
            0 -> selectTab(binding.tvHome, binding.ivTagHome)
            1 -> selectTab(binding.tvDiscovery, binding.ivTagDiscovery)
            2 -> selectTab(binding.tvMine, binding.ivTagMine)
            else -> {
            }
        }
    }

}
