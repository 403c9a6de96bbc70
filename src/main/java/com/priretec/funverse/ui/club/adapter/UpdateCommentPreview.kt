package com.priretec.funverse.ui.club.adapter

import kotlinx.coroutines.CoroutineScope

// 更新评论预览
fun CoroutineScope.updateCommentPreview() {
}
