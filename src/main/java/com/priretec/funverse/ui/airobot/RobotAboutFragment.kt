/*
 * Shows the "about" details of one robot that is passed in as a Parcelable argument. newInstance
 * stores the bean, and initView reads it back once and fills the views. The introduction and story
 * always show, with "暂无" when empty. The optional lines hide themselves when their value is empty,
 * and the tag title hides when there are no tags. Tapping the story opens the full text in a
 * dialog.
 */
package com.priretec.funverse.ui.airobot

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseFragment
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.FragmentRobotAboutBinding
import com.priretec.funverse.ui.airobot.adapter.AiRobotTagAdapter
import com.priretec.funverse.ui.airobot.dialog.RobotDescDialog

/**
 * 机器人详情页“关于”标签：简介、背景故事（点开看全文）、性格标签、关系、聊天场景、开场白、声音。
 */
class RobotAboutFragment : MBBaseFragment<FragmentRobotAboutBinding, AiRobotViewModel>() {

    companion object {
        private const val KEY_ROBOT = "robotBean"

        /**
         * A null bean is allowed; every view then shows "暂无" or is hidden.
         */
        fun newInstance(robotBean: AiRobotBean?) = RobotAboutFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_ROBOT, robotBean) }
        }
    }

    private var robotBean: AiRobotBean? = null

    override fun getLayoutId(): Int = R.layout.fragment_robot_about

    override fun getPageName(): String = "关于"

    override fun initView() {
        super.initView()
        // The single-argument getParcelable is deprecated on newer API levels; the suppression
        // keeps that call.
        @Suppress("DEPRECATION")
        robotBean = arguments?.getParcelable(KEY_ROBOT)
        val bean = robotBean

        binding.tvIntroduction.text = bean?.introduction.orDash()
        binding.tvDescription.text = bean?.description.orDash()
        binding.tvDescription.setSingleClick {
            // Reads the stored bean at tap time; when the story is empty the placeholder "暂无" is
            // shown but tapping opens nothing.
            val desc = robotBean?.description
            if (!desc.isNullOrEmpty()) RobotDescDialog.newInstance(desc).show(this)
        }

        val tags = bean?.tags.orEmpty()
        // Only the title is hidden; the list below still gets an adapter, which is simply empty.
        binding.tvTagsTitle.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
        binding.rvTags.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvTags.adapter = AiRobotTagAdapter().apply { setList(tags) }

        showLine(binding.tvRelation, "关系", bean?.relation)
        showLine(binding.tvScene, "聊天场景", bean?.chat_scene)
        showLine(binding.tvPrologue, "开场白", bean?.prologue)
        showLine(binding.tvVoice, "声音", bean?.digital_voice_templates?.name)
    }

    /** 有内容才显示“标题：内容” */
    private fun showLine(view: android.widget.TextView, title: String, value: String?) {
        // Example: relation "朋友" shows "关系：朋友", while null or "" hides the view.
        if (value.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = "$title：$value"
        }
    }

    /**
     * Maps both null and "" to "暂无", e.g. null → "暂无", "abc" → "abc".
     */
    private fun String?.orDash(): String = if (this.isNullOrEmpty()) "暂无" else this
}
