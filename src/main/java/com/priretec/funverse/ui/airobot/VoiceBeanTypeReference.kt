/*
 * Keeps the VoiceBean type so fastjson can parse JSON into that bean.
 */
package com.priretec.funverse.ui.airobot

import com.alibaba.fastjson.TypeReference
import com.priretec.funverse.bean.VoiceBean

class VoiceBeanTypeReference : TypeReference<VoiceBean>()
