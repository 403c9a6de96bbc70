package com.priretec.funverse.bean

/**
 * TTS 合成请求体，以 JSON 提交（见 manager/GetMp3Step5.kt）
 * @param text 要合成的文本
 * @param voice_type 音色
 * @param emotion 情绪，如 "neutral"
 * @param speed 语速，1.0 为正常
 * @param format 音频格式
 */
data class TtsRequestBean(
    val text: String = "",
    val voice_type: String = "",
    val emotion: String = "neutral",
    val speed: Float = 1.0f,
    val format: String = "mp3"
)
