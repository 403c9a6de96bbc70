package com.priretec.funverse.ui.device

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "title", "deviceId", "bluetoothName", "connectCode", "robotName" and "robotAvatar"
 * extras into RingDetailActivity; a missing extra keeps the field's value. "deviceBean" (a
 * Parcelable) is read by the activity itself.
 */
class `RingDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RingDetailActivity
        val extras = substitute.intent.extras ?: return
        substitute.title = extras.getString("title", substitute.title)
        substitute.deviceId = extras.getString("deviceId", substitute.deviceId)
        substitute.bluetoothName = extras.getString("bluetoothName", substitute.bluetoothName)
        substitute.connectCode = extras.getString("connectCode", substitute.connectCode)
        substitute.robotName = extras.getString("robotName", substitute.robotName)
        substitute.robotAvatar = extras.getString("robotAvatar", substitute.robotAvatar)
    }
}
