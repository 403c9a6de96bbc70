/*
 * Dialog for editing the model prompt and the device prompt held by AiChatManager. initView fills
 * both fields from the manager's current values, using empty text for null. Save writes both back,
 * starts a context reset in the host activity's scope, shows a toast and dismisses.
 */
package com.priretec.funverse.ui.chat.dialog

import androidx.lifecycle.lifecycleScope
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogEditPromptBinding
import com.priretec.funverse.manager.AiChatManager
import kotlinx.coroutines.launch
import unnamed.ToastHelper

/**
 * 管理员编辑提示词弹窗（聊天页菜单“编辑提示词”）
 *
 * 编辑当前会话所用的模型提示词和设备提示词；确认后写回 [AiChatManager] 并重置上下文，
 * 下一轮对话按新提示词组装。
 */
class EditPromptDialog : MBBaseDialog<DialogEditPromptBinding>() {

    companion object {
        fun newInstance(): EditPromptDialog = EditPromptDialog()
    }

    override fun getLayoutId(): Int = R.layout.dialog_edit_prompt

    override fun initView() {
        super.initView()
        // Null prompts show as empty fields.
        binding.promptEdit.setText(AiChatManager.selectedPrompt.orEmpty())
        binding.devicePromptEdit.setText(AiChatManager.devicePrompt.orEmpty())
    }

    override fun initListener() {
        super.initListener()
        binding.cancelButton.setSingleClick { dismissAllowingStateLoss() }
        binding.saveButton.setSingleClick {
            // Both texts are stored exactly as typed, including empty text.
            AiChatManager.selectedPrompt = binding.promptEdit.text.toString()
            AiChatManager.devicePrompt = binding.devicePromptEdit.text.toString()
            // The activity's scope outlives this dialog, so the reset is not cut short by dismiss.
            (activity ?: return@setSingleClick).lifecycleScope.launch {
                AiChatManager.resetContext()
            }
            ToastHelper.show("提示词已生效，上下文已重置")
            dismissAllowingStateLoss()
        }
    }
}
