/*
 * Binds a robot bean to the story screen. It lists the robot's other stories, shows its name and
 * avatar, and wires a voice button that toggles SoundUtil playback, which keeps the template's
 * isPlay flag in step.
 */
package com.priretec.funverse.ui.story

import android.view.View
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.base.loadTopImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.VoiceBean
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.util.SoundUtil

/**
 * 数字人-》绑定-》显示数字人信息
 */
fun StoryActivity.applyRobotBean(data: AiRobotBean?) {
    robotBean = data
    // Drops the story whose id matches the current one. Null data gives a null list, which hides
    // both list views.
    val list = data?.digital_story?.filterNot { it.id.toString() == id }
    binding.I.visibility = if (!(list.isNullOrEmpty())) View.VISIBLE else View.GONE
    binding.m.visibility = if (!(list.isNullOrEmpty())) View.VISIBLE else View.GONE
    storyAdapter?.setList(list)
    binding.K.text = data?.name
    binding.f.loadImage(data?.avatar)
    binding.j.loadTopImage(data?.avatar)
    // 如果有语音模板
    val voiceBean = data?.digital_voice_templates
    // With no template, the voice view keeps its earlier visibility and click handler.
    if (voiceBean != null) {
        binding.q.visibility = View.VISIBLE
        binding.L.text = "${voiceBean.time}″"
        binding.q.setSingleClick {
            onVoiceClicked(voiceBean, this, it)
        }
    }
}

// 处理语音模板点击事件
private fun onVoiceClicked(voiceBean: VoiceBean, activity: StoryActivity, view: View) {
    if (!voiceBean.isPlay) {
        // Reads robotBean when the button is clicked, and prefers the prologue URL over the
        // template file.
        val url = if (activity.robotBean?.prologue_voice_url.isNull()) {
            voiceBean.voice_file_url // 使用语音模板的 URL
        } else {
            activity.robotBean?.prologue_voice_url // 使用主语音 URL
        }
        // Neither a prologue nor a template file: nothing to play.
        if (url.isNullOrEmpty()) return
        SoundUtil.playMedia(url) { state ->
            updatePlayState(voiceBean, state)
        }
    } else {
        // Clearing the flag makes the next click start playback again.
        voiceBean.isPlay = false
        SoundUtil.stopMedia()
    }
}

// 更新播放状态：仅状态为 1 时视为正在播放
private fun updatePlayState(voiceBean: VoiceBean, state: Int) {
    // Any state other than 1, such as 0, marks the template as stopped.
    voiceBean.isPlay = state == 1
}
