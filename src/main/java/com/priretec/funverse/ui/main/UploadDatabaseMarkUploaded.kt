/*
 * Sets the shared DataStoreManager flag isDatabaseUploaded to true; no upload is performed or
 * checked here.
 */
package com.priretec.funverse.ui.main

import com.priretec.funverse.manager.DataStoreManager

// 标记已上传
fun uploadDatabaseMarkUploaded() {
    DataStoreManager.isDatabaseUploaded = true
}
