/*
 * Hosts four fragments in a ViewPager2 with a linked tab strip. initView wires the back button,
 * then initTabs fills tabList and fragments in matching order, and initViewPager sets the adapter
 * and binds the strip. Entry i of tabList labels fragments[i], so the two lists must be changed
 * together.
 */
package com.priretec.funverse.ui.device

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityHighPlayBinding
import com.priretec.funverse.view.SlidingTabLayout.SlidingTabBean

@Route(path = "/app/HighPlayActivity")
class HighPlayActivity:MBBaseActivity<ActivityHighPlayBinding,MBBaseViewModel>() {

    /**
     * Parallel lists: each title's index is the index of its fragment.
     */
    private val tabList = arrayListOf<SlidingTabBean>()
    private val fragments = arrayListOf<Fragment>()
    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return "高级玩法"
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_high_play
    }

    override fun initView() {
        super.initView()

        binding.a.setSingleClick {
            finish()
        }

        initTabs()
        // Must follow initTabs, since the adapter's count and the tab strip both read the filled
        // lists.
        initViewPager()
    }

    private fun initTabs() {
        tabList.add(SlidingTabBean("视频"))
        tabList.add(SlidingTabBean("音乐"))
        tabList.add(SlidingTabBean("声控"))
        tabList.add(SlidingTabBean("摇一摇"))

        fragments.add(HighPlayVideoFragment())
        fragments.add(HighPlayMusicFragment())
        fragments.add(HighPlayVoiceFragment())
        fragments.add(HighPlayShakeFragment())
    }

    private fun initViewPager() {
        binding.d.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // Hands back the instance built in initTabs for this position instead of creating
                // one.
                return fragments[position]
            }
        }
        binding.b.setViewPager2(binding.d, tabList)
    }

}
