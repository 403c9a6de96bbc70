package com.priretec.funverse.ui.story.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogSelectStoryBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.story.adapter.RobotStoryAdapter

/**
 * 选择故事：列出角色的故事，点一个打开故事页（/app/StoryActivity，在那里解锁和播放）。
 */
class SelectStoryDialog : MBBaseDialog<DialogSelectStoryBinding>() {

    companion object {
        fun newInstance(robotId: String): SelectStoryDialog {
            return SelectStoryDialog().apply {
                arguments = Bundle().apply { putString("robotId", robotId) }
            }
        }
    }

    private val adapter = RobotStoryAdapter()

    override fun getLayoutId(): Int = R.layout.dialog_select_story

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun cancelable(): Boolean = true

    override fun initView() {
        super.initView()
        binding.rvStories.layoutManager = LinearLayoutManager(requireContext())
        binding.rvStories.adapter = adapter
        binding.ivClose.setSingleClick { dismissAllowingStateLoss() }
        adapter.setOnItemClickListener { _, _, position ->
            val story = adapter.getItem(position)
            dismissAllowingStateLoss()
            "/app/StoryActivity".withParams("id", story.id).navigation()
        }

        val robotId = arguments?.getString("robotId")
        // "null" is what a caller passes for a robot without id.
        if (robotId.isNullOrEmpty() || robotId == "null") {
            showList(emptyList())
            return
        }
        Request.getRobotDetail(robotId).request { robot ->
            if (isAdded) showList(robot?.digital_story.orEmpty())
        }
    }

    private fun showList(list: List<com.priretec.funverse.bean.AiStoryBean>) {
        adapter.setList(list)
        binding.rvStories.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }
}
