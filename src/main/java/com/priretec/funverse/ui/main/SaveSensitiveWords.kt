/*
 * Writes non-null data to DataStoreManager.sensitiveWords; null leaves the stored value unchanged.
 */
package com.priretec.funverse.ui.main

import com.priretec.funverse.bean.SensitiveWordsBean
import com.priretec.funverse.manager.DataStoreManager

suspend fun MainActivity.saveSensitiveWords(data: SensitiveWordsBean?) {
    data?.let {
        DataStoreManager.sensitiveWords = it
    }
}
