/*
 * Copies Intent extras into DeviceSettingActivity's public fields: thirteen Strings and one
 * Boolean. Each lookup passes the field's current value as the default, so a missing key leaves
 * that field as it was.
 */
package com.priretec.funverse.ui.device

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** 为 DeviceSettingActivity 从 Intent 的 extras 中注入参数，ARouter 按类名查找。 */
class `DeviceSettingActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast is unchecked; a target of any other type throws ClassCastException.
    val substitute = target as DeviceSettingActivity
    // extras is null when the Intent carries none, and the elvis then keeps the current field
    // value.
    val extras = substitute.intent.extras
    // Bundle.getString returns the default when the key is missing or maps to null, so the field
    // changes only when a non-null String is stored.
    substitute.model = extras?.getString("model", substitute.model) ?: substitute.model
    val extras1 = substitute.intent.extras
    substitute.name = extras1?.getString("name", substitute.name) ?: substitute.name
    val extras2 = substitute.intent.extras
    substitute.modelName = extras2?.getString("modelName", substitute.modelName) ?:
        substitute.modelName
    val extras3 = substitute.intent.extras
    substitute.title = extras3?.getString("title", substitute.title) ?: substitute.title
    val extras4 = substitute.intent.extras
    substitute.deviceName = extras4?.getString("deviceName", substitute.deviceName) ?:
        substitute.deviceName
    val extras5 = substitute.intent.extras
    substitute.realName = extras5?.getString("realName", substitute.realName) ?: substitute.realName
    val extras6 = substitute.intent.extras
    substitute.realDeviceName = extras6?.getString("realDeviceName", substitute.realDeviceName) ?:
        substitute.realDeviceName
    val extras7 = substitute.intent.extras
    substitute.bluetoothName = extras7?.getString("bluetoothName", substitute.bluetoothName) ?:
        substitute.bluetoothName
    val extras8 = substitute.intent.extras
    substitute.bluetooth_name = extras8?.getString("bluetooth_name", substitute.bluetooth_name) ?:
        substitute.bluetooth_name
    val extras9 = substitute.intent.extras
    substitute.deviceCode = extras9?.getString("deviceCode", substitute.deviceCode) ?:
        substitute.deviceCode
    val extras10 = substitute.intent.extras
    substitute.modelNumber = extras10?.getString("modelNumber", substitute.modelNumber) ?:
        substitute.modelNumber
    val extras11 = substitute.intent.extras
    substitute.model_number = extras11?.getString("model_number", substitute.model_number) ?:
        substitute.model_number
    val extras12 = substitute.intent.extras
    substitute.connectCode = extras12?.getString("connectCode", substitute.connectCode) ?:
        substitute.connectCode
    // Read through getBooleanExtra, so a String "true" extra is not picked up here; isRingDevice
    // therefore also checks the String form itself.
    substitute.fromRingDetail = substitute.intent.getBooleanExtra("fromRingDetail",
        substitute.fromRingDetail)
  }
}
