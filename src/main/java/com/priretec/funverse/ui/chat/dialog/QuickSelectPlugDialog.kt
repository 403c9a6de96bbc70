/*
 * Bottom-sheet dialog that lets the user pick one quick-select plugin preset, then rewrites the
 * locally cached on/off flag of every chat plugin to match it. On start it reads an optional
 * prompt type from its arguments, fetches the presets for that type and lists them, tracking the
 * tapped one in selectedItem. Saving fetches the full chat plugin list, clears the store keyed by
 * prompt type and user, and writes true for plugins whose id is in the preset's chat_plug_ids. It
 * then dismisses and hands the preset to block. selectedPromptType must be read before
 * chatPluginStore is first used, because the store key depends on it.
 */
package com.priretec.funverse.ui.chat.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xy.common.dataStore.CacheStore
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.base.setEvBgGradient
import com.priretec.funverse.bean.ChatPluginBean
import com.priretec.funverse.bean.DigitalQuickSelectPlugBean
import com.priretec.funverse.databinding.DialogQuickSelectPlugBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.network.ResponseThrowable
import com.xmxyxl.funverse.R
import unnamed.ToastHelper

class QuickSelectPlugDialog : MBBaseDialog<DialogQuickSelectPlugBinding>() {

    companion object {
        /**
         * The prompt type is put in the bundle only when non-null, so initView can tell "no type"
         * apart with containsKey. For example, newInstance(null) leaves the bundle empty and both
         * requests then pass null.
         */
        fun newInstance(selectedPromptType: Int?): QuickSelectPlugDialog {
            val bundle = Bundle()
            if (selectedPromptType != null) {
                bundle.putInt("selectedPromptType", selectedPromptType)
            }
            val dialog = QuickSelectPlugDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_quick_select_plug
    override fun getGravity(): Int = Gravity.BOTTOM
    /**
     * Invoked only after a successful save, once the dialog has been dismissed, with the preset
     * that was applied.
     */
    var block: ((DigitalQuickSelectPlugBean) -> Unit)? = null

    private var selectedPromptType: Int? = null
    private var adapter: QuickSelectPlugAdapter? = null
    private var selectedItem: DigitalQuickSelectPlugBean? = null
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val plugs = mutableListOf<DigitalQuickSelectPlugBean>()

    override fun initView() {
        super.initView()

        binding.saveText.setEvBgGradient("#F3D5FC", "#FEF044")

        arguments?.let {
            if (it.containsKey("selectedPromptType")) {
                selectedPromptType = it.getInt("selectedPromptType")
            }
        }

        binding.closeIcon.setSingleClick {
            onCloseClick(it)
        }

        binding.plugList.layoutManager = LinearLayoutManager(context)
        adapter = QuickSelectPlugAdapter(plugs) { onPlugSelected(it) }
        binding.plugList.adapter = adapter

        // A null response keeps the current list. Each fetched preset is reset to unselected
        // before display.
        Request.getDigitalQuickSelectPlug(selectedPromptType?.toString()).request {
            if (it != null) {
                plugs.clear()
                it.forEach { bean -> bean.selected = false }
                plugs.addAll(it)
                adapter?.notifyDataSetChanged()
            }
        }

        binding.saveText.setSingleClick {
            onUpdatePlugClick(it)
        }
    }

    private fun onUpdatePlugClick(view: View) {
        val bean = selectedItem
        if (bean == null) {
            ToastHelper.show("请选择插件模式")
            return
        }
        showLoading("正在更新...")
        Request.getChatPlug("0", selectedPromptType?.toString()).request(
            error = {
                onUpdatePlugError(it)
            }
        ) { plugs: List<ChatPluginBean>? ->
            dismissLoading()
            if (plugs != null) {
                // Clearing first means plugins absent from the new list lose any earlier flag.
                // Plugins with an empty name_key get no entry.
                chatPluginStore.clearAll()
                plugs.forEach { plug ->
                    val needOn = bean.chat_plug_ids.contains(plug.id)
                    if (plug.name_key.isNotEmpty()) {
                        chatPluginStore.write(plug.name_key, needOn)
                    }
                }
                ToastHelper.show("更新成功")
                dismissAllowingStateLoss()
                block?.invoke(bean)
            } else {
                ToastHelper.show("获取插件列表失败")
            }
        }
    }

    private fun onUpdatePlugError(throwable: ResponseThrowable) {
        dismissLoading()
        ToastHelper.show("更新失败")
    }

    /**
     * Lazy, so the key is built on first access inside the save callback, after initView has set
     * selectedPromptType. For example, prompt type 3 with logged-in user 42 gives
     * "ChatPluginStore_3_42".
     */
    internal val chatPluginStore: CacheStore by lazy {
        createChatPluginStore()
    }

    // Store key is scoped by prompt type and, when logged in, by user id
    private fun createChatPluginStore(): CacheStore {
        val promptTypeSuffix =
            selectedPromptType?.toString()?.let { "_${it}" } ?: ""
        val baseKey =
            "ChatPluginStore${promptTypeSuffix}"
        return if (UserManager.isLogin()) {
            CacheStore.getCacheStoreWithKey("${baseKey}_${UserManager.userId}")
        } else {
            CacheStore.getCacheStoreWithKey(baseKey)
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onPlugSelected(bean: DigitalQuickSelectPlugBean) {
        // Unmarking every item before marking the tapped one keeps at most one preset selected.
        plugs.forEach { it.selected = false }
        bean.selected = true
        selectedItem = bean
        adapter?.notifyDataSetChanged()
    }
}
