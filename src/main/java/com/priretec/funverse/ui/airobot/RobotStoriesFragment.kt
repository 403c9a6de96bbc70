/*
 * Shows the story list that is passed in as a Parcelable list argument. An empty-state label
 * appears when there are none, and each tap opens the story page with that story's id. The list is
 * read once in initView and never refreshed here.
 */
package com.priretec.funverse.ui.airobot

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.MBBaseFragment
import com.priretec.funverse.bean.AiStoryBean
import com.priretec.funverse.databinding.FragmentRobotStoriesBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.ui.story.adapter.RobotStoryAdapter

/**
 * 机器人详情页“故事”标签：该角色的故事列表，点击进入故事页（/app/StoryActivity）。
 */
class RobotStoriesFragment : MBBaseFragment<FragmentRobotStoriesBinding, AiRobotViewModel>() {

    companion object {
        private const val KEY_STORIES = "stories"

        fun newInstance(stories: List<AiStoryBean>?) = RobotStoriesFragment().apply {
            arguments = Bundle().apply {
                // The list is copied because the bundle needs an ArrayList; a null list stores
                // null, and initView then shows the empty state.
                putParcelableArrayList(KEY_STORIES, stories?.let { ArrayList(it) })
            }
        }
    }

    private val storyAdapter = RobotStoryAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_robot_stories

    override fun getPageName(): String = "故事"

    override fun initView() {
        super.initView()
        // The typed getParcelableArrayList overload is deprecated on newer API levels; orEmpty
        // turns a missing argument into an empty list.
        @Suppress("DEPRECATION")
        val stories: List<AiStoryBean> = arguments?.getParcelableArrayList<AiStoryBean>(KEY_STORIES).orEmpty()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = storyAdapter
        storyAdapter.setList(stories)
        // Uses the same list given to the adapter, e.g. zero stories shows the label over an empty
        // list.
        binding.tvEmpty.visibility = if (stories.isEmpty()) View.VISIBLE else View.GONE
        storyAdapter.setOnItemClickListener { _, _, position ->
            val story = storyAdapter.getItem(position)
            "/app/StoryActivity".withParams("id", story.id).navigation()
        }
    }
}
