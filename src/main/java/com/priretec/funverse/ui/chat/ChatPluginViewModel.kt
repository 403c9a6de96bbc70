/*
 * Loads chat plugin categories and the plugins of one category through Request, and publishes each
 * result to its own LiveData for the UI to observe. The category list always begins with a local
 * entry of id 0, placed ahead of whatever the server returns. A null plugin list is published as
 * an empty list.
 */
package com.priretec.funverse.ui.chat

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.ChatPluginBean
import com.priretec.funverse.bean.ChatPluginTypeBean
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request

class ChatPluginViewModel(application: Application) : MBBaseViewModel(application) {

    val typesLiveData = MutableLiveData<List<ChatPluginTypeBean>>()
    val pluginsLiveData = MutableLiveData<List<ChatPluginBean>>()

    fun getChatPlugTypes() {
        Request.getChatPlugType().request(this) { list ->
            val result = mutableListOf<ChatPluginTypeBean>()
            result.add(
                ChatPluginTypeBean(
                    0,
                    "全部"
                )
            )
            // A null server list leaves only the local id-0 entry, so observers never receive an
            // empty category list.
            list?.let { result.addAll(it) }
            typesLiveData.value = result
        }
    }

    fun getChatPlugs(typeId: String, aiPromptType: String? = null) {
        Request.getChatPlug(typeId, aiPromptType).request(this) { list ->
            pluginsLiveData.value = list ?: emptyList()
        }
    }
}
