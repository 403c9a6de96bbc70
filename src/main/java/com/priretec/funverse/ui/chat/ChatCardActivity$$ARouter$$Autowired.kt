package com.priretec.funverse.ui.chat

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the route extras title, type, id and multi into ChatCardActivity's fields;
 * a missing extras bundle or key leaves the field at its current value.
 */
class `ChatCardActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ChatCardActivity
        val extras = substitute.intent.extras ?: return
        substitute.title = extras.getString("title", substitute.title)
        substitute.type = extras.getString("type", substitute.type)
        substitute.id = extras.getString("id", substitute.id)
        substitute.multi = extras.getBoolean("multi", substitute.multi ?: false)
    }
}
