/*
 * Checks text against two lists from DataStoreManager: the global blacklist against the raw text,
 * then grouped sensitive words against filtered text. The first hit is reported, shows a toast and
 * returns true.
 */
package com.priretec.funverse.util

import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import unnamed.ToastHelper

object SensitiveWordUtil {

    private fun filterText(text: String): String {
        // Drops everything except CJK ideographs, ASCII letters and digits, e.g. "a b-c" becomes
        // "abc", so separators cannot hide a word.
        return text.replace(Regex("[^\\u4E00-\\u9FA5a-zA-Z0-9]"), "")
    }

    fun check(content: String, type: String="2", tag: String=""): Boolean {
        DataStoreManager.globalConfig.chat_words_blacklist?.forEach { black ->
            if (content.contains(black)) {
                Request.reportSensitiveWords("黑名单", black, content, type,AiChatManager.robotBean?.id?.toString()?:"").request { }
                ToastHelper.i("${tag}含敏感内容,请重新输入!")
                return true
            }
        }
        DataStoreManager.sensitiveWords.forEach { sensitiveWord ->
            sensitiveWord.key_content.find { w ->
                filterText(content).contains(w)
            }?.let {
                // The group's key_word is sent as the category, and the reply is ignored.
                Request.reportSensitiveWords(sensitiveWord.key_word, it, content, type,AiChatManager.robotBean?.id?.toString()?:"").request { }
                ToastHelper.i("${tag}含敏感内容,请重新输入!")
                return true
            }
        }
        return false
    }
}
