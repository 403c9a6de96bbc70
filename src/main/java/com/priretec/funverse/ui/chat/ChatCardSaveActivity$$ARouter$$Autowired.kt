/*
 * Copies string extras from a ChatCardSaveActivity's launching intent into its title, type, id,
 * id_number and select properties. Each property keeps its current value when the intent has no
 * extras bundle or lacks that key.
 */
package com.priretec.funverse.ui.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatCardSaveActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives anything other than a
        // ChatCardSaveActivity.
        val substitute = target as ChatCardSaveActivity
        // getString returns the fallback when the key is missing or maps to null, so extras
        // {"title": "Card"} set title to "Card", while extras without "title" leave it unchanged.
        substitute.title =
            if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!
                .getString("title", substitute.title)
        substitute.type =
            if (substitute.intent.extras == null) substitute.type else substitute.intent.extras!!
                .getString("type", substitute.type)
        substitute.id =
            if (substitute.intent.extras == null) substitute.id else substitute.intent.extras!!
                .getString("id", substitute.id)
        substitute.id_number =
            if (substitute.intent.extras == null) substitute.id_number else substitute.intent.extras!!
                .getString("id_number", substitute.id_number)
        substitute.select =
            if (substitute.intent.extras == null) substitute.select else substitute.intent.extras!!
                .getString("select", substitute.select)
    }
}
