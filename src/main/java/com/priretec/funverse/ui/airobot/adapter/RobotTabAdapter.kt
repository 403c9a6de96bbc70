/*
 * Supplies the three robot detail pages to a ViewPager2 in fixed order: about, stories, then
 * comments. All three fragments are created once when the adapter is built, and createFragment
 * hands back that same instance for each position. The page count is therefore always three, and
 * positions 0, 1 and 2 map to those tabs.
 */
package com.priretec.funverse.ui.airobot.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.priretec.funverse.base.MBBaseFragment
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.AiStoryBean
import com.priretec.funverse.ui.airobot.RobotAboutFragment
import com.priretec.funverse.ui.airobot.RobotCommentFragment
import com.priretec.funverse.ui.airobot.RobotStoriesFragment

/**
 * 机器人详情页的 ViewPager2 适配器，管理 "关于"、"故事" 和 "评论" 三个标签页。
 */
class RobotTabAdapter(
    fragmentActivity: FragmentActivity,
    private val robotBean: AiRobotBean?,
    private val stories: List<AiStoryBean>?,
    private val robotId: String?,
    private val robotName: String?,
    private val robotAvatar: String?,
    private val commentCountListener: RobotCommentFragment.CommentCountListener,
) : FragmentStateAdapter(fragmentActivity) {

    // Fragments for the ViewPager2
    private val fragments: List<Fragment> = listOf<MBBaseFragment<*, *>>(
        // Fragment for the "About" tab
        RobotAboutFragment.newInstance(robotBean),
        // Fragment for the "Stories" tab
        RobotStoriesFragment.newInstance(stories),
        // Fragment for the "Comments" tab
        RobotCommentFragment.newInstance(robotId, robotName, robotAvatar, robotBean?.user_id.toString()).apply {
           // The listener is assigned right after newInstance, before ViewPager2 can request the
           // page, so comment count changes reach the host from the first display.
           this.commentCountListener = this@RobotTabAdapter.commentCountListener
        }
    )

    /**
     * 创建指定位置的 Fragment
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * 返回标签页总数
     */
    override fun getItemCount(): Int = fragments.size
}
