/*
 * Copies route arguments from the launching Intent into an NFCControlActivity when inject is
 * called. Each string field is read with its current value as the default, so a missing key or a
 * missing extras bundle leaves that field as it was.
 */
package com.priretec.funverse.ui.device

import android.os.Parcelable
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.priretec.funverse.bean.MyAllDeviceBean

class `NFCControlActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException if inject is handed any other object.
        val substitute: NFCControlActivity = target as NFCControlActivity
        substitute.title =
            if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!
                .getString("title", substitute.title)
        substitute.deviceId =
            if (substitute.intent.extras == null) substitute.deviceId else substitute.intent.extras!!
                .getString("deviceId", substitute.deviceId)
        substitute.deviceCode =
            if (substitute.intent.extras == null) substitute.deviceCode else substitute.intent.extras!!
                .getString("deviceCode", substitute.deviceCode)
        // Unlike the string fields, deviceBean becomes null when the extra is absent, and the cast
        // throws if the stored Parcelable is another type.
        substitute.deviceBean = substitute.intent.getParcelableExtra<Parcelable>("deviceBean") as MyAllDeviceBean?
    }
}
