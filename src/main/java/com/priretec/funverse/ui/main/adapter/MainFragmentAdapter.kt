package com.priretec.funverse.ui.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.xy.xframework.statusBar.StatusBarUtil
import com.xy.xframework.web.WebBaseFragment
import com.priretec.funverse.MyApplication
import com.priretec.funverse.bean.MainTabBean
import com.priretec.funverse.ui.club.ClubFragment
import com.priretec.funverse.ui.device.DeviceFragment
import com.priretec.funverse.ui.home.HomeFragment
import com.priretec.funverse.ui.main.tab.TabTestFragment
import com.priretec.funverse.ui.message.MessageFragment
import com.priretec.funverse.ui.mine.MineFragment

class MainFragmentAdapter(private val fragmentActivity: FragmentActivity, tabList: List<MainTabBean>) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * Every fragment is built up front, one per tab in list order, so position i always matches
     * tabList[i].
     */
    var fragments: MutableList<Fragment> =
        tabList.mapIndexedTo(mutableListOf()) { i, bean ->
            getFragment(bean)
        }

    /**
     * Positions past the end return null instead of throwing. The page the pager shows comes
     * first: after the activity is recreated the pager restores its own pages (tagged "f" plus
     * the item id), and the pre-built instances are never attached.
     */
    fun getFragment(position: Int): Fragment? {
        if (fragments.size > position) {
            fragmentActivity.supportFragmentManager.findFragmentByTag("f${getItemId(position)}")?.let { return it }
            return fragments[position]
        }
        return null
    }

    /**
     * Unknown tab names fall back to a test tab labelled with that name. Web tabs get the link URL
     * and the current status bar height.
     */
    private fun getFragment(tabBean: MainTabBean): Fragment {
        return when (tabBean.tabName) {
            TAB_HOME -> HomeFragment()
            TAB_DEVICE -> DeviceFragment()
            TAB_CLUB -> ClubFragment()
            TAB_MESSAGE -> MessageFragment()
            TAB_ME -> MineFragment()
            TAB_WEB -> WebBaseFragment(tabBean.linkUrl, StatusBarUtil.getStatusBarHeight(MyApplication.instance))
            else -> TabTestFragment(tabBean.tabName)
        }
    }

    /**
     * The same pre-built instance is returned for a position every time.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
