/*
 * Holds per-call settings for ImageProcessManager: the compression limit, the compliance check
 * with its prompt, and text extraction.
 */
package com.priretec.funverse.manager

data class ImageProcessOptions(
    var maxSize: Int = 200,                    // 图片压缩最大尺寸（KB）
    var enableComplianceCheck: Boolean = true,  // 是否启用合规校验
    var compliancePrompt: String? = null,       // 自定义合规校验提示词
    var enableGetImageText: Boolean = false     // 是否启用图片文字提取
)
