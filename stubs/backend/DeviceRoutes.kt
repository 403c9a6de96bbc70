package stubs.backend

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

/**
 * Stand-in for the backend's device list and smart-ring service: the caller's
 * devices of every kind, their last connection time, the ring's binding to a robot and the
 * health and sleep records the ring uploads.
 *
 * Rules:
 * - `GET /mini/my-all-device` lists the caller's toys (`my_devices`, from `POST /mini/connect-device`),
 *   NFC bands (`nfc_binds`) and rings (`user_rings`), the most recently connected first. A ring
 *   item's `id` is its `ring_devices` id, which is also the `ring_device_id` of its records.
 * - `POST /mini/ring/connect` registers the ring by its Bluetooth name (one account per ring: a
 *   ring bound to another account is refused) and stamps the connection.
 * - `POST /mini/ring/bind-digital` binds a robot the caller can see (`digitalId` 0 unbinds); the
 *   ring must have been connected first.
 * - Uploaded records are kept per user and ring; a record with the same time replaces the older
 *   one. The latest health record carries today's heart-rate points (`today_list`).
 * - Manufacturer codes (`manufacturer_codes`: code, device, maker in `manufacturers`) are looked up
 *   case-blind; a code binds to one account only. "My manufacturer devices" are the devices of the
 *   caller's bound codes, each with the caller's connections of that model (`device_user`, from
 *   `POST /mini/connect-device`); deleting one unbinds every code of that device.
 * - `POST /mini/device-command` answers the hex frame that `BLEManager.sendCommand` writes for the
 *   levels given: AA, type, a random byte, vibrate + 20, suck + 20 (suck / 2 + 20 for type 2), 55
 *   for type 1, then the sum of those bytes as 4 hex digits.
 */
class DeviceRoutes(private val backend: BackendServer) {
    private val store get() = backend.store
    private val random = java.security.SecureRandom()

    fun register(r: Router) {
        r.get("/mini/my-all-device") { call ->
            val toys = store.rows("my_devices") { it.num("user_id") == call.myId }.map { d ->
                val device = store.table("devices").firstOrNull { it.getString("model_number") == d.getString("model_number") }
                jsonOf(
                    "id" to d.id, "device_type" to "device", "name" to (d.getString("bluetooth_name")?.takeIf { it.isNotBlank() } ?: device?.getString("name")),
                    "model_number" to d["model_number"], "image_url" to device?.get("image_url"), "code" to d["mac_addr"],
                    "created_at" to d["created_at"], "updated_at" to (d["connected_at"] ?: d["updated_at"]), "device" to device?.copy()
                )
            }
            val bands = store.rows("nfc_binds") { it.num("user_id") == call.myId }.map { n ->
                val robot = store.find("robots", n.num("digital_id"))
                jsonOf(
                    "id" to n.id, "device_type" to "nfc", "name" to n["name"], "model_number" to n["connect_code"], "connect_code" to n["connect_code"],
                    "digital_id" to robot?.id, "digital_name" to robot?.get("name"), "avatar_url" to robot?.get("avatar"),
                    "created_at" to n["created_at"], "updated_at" to (n["connected_at"] ?: n["updated_at"]),
                    "nfcDevices" to jsonOf("id" to n.id, "name" to n["name"], "model_number" to n["connect_code"], "status" to 1)
                )
            }
            val rings = store.rows("user_rings") { it.num("user_id") == call.myId }.map { u ->
                val ring = store.find("ring_devices", u.num("ring_device_id"))
                val robot = store.find("robots", u.num("digital_id"))
                jsonOf(
                    "id" to u.num("ring_device_id"), "device_type" to "ring", "name" to (ring?.getString("name") ?: "智能戒指"),
                    "model_number" to u["bluetooth_name"], "image_url" to ring?.get("image_url"), "code" to ring?.get("code"),
                    "digital_id" to robot?.id, "digital_name" to robot?.get("name"), "avatar_url" to robot?.get("avatar"),
                    "created_at" to u["created_at"], "updated_at" to (u["connected_at"] ?: u["updated_at"]), "ringDevice" to ring?.copy()
                )
            }
            (toys + bands + rings).sortedByDescending { it.getString("updated_at") ?: "" }
        }
        r.post("/mini/device-connect-time") { call ->
            val id = call.long("id") ?: refuse("参数错误")
            val row = when (call.str("deviceType", "device_type")?.lowercase()) {
                "ring" -> store.table("user_rings").firstOrNull { it.num("user_id") == call.myId && it.num("ring_device_id") == id }
                "nfc", "bracelet" -> store.table("nfc_binds").firstOrNull { it.num("user_id") == call.myId && it.id == id }
                else -> store.table("my_devices").firstOrNull { it.num("user_id") == call.myId && it.id == id }
            } ?: refuse("设备不存在", 404)
            store.update(row, mapOf("connected_at" to Store.now()))
            null
        }
        // Manufacturer codes
        r.get("/mini/search-manufacturer-device/{code}") { call -> codeView(codeRow(call)) }
        r.post("/mini/bind-manufacturer-device/{code}") { call ->
            val code = codeRow(call)
            val bound = store.table("user_manufacturer_devices").firstOrNull { it.num("manufacturer_code_id") == code.id }
            if (bound != null && bound.num("user_id") != call.myId) refuse("该设备已被其他账号绑定")
            (bound ?: store.insert("user_manufacturer_devices", jsonOf(
                "user_id" to call.myId, "manufacturer_code_id" to code.id, "code" to code["code"], "device_id" to code.num("device_id")
            ))).copy()
        }
        r.get("/mini/my-manufacturer-device") { call ->
            store.rows("user_manufacturer_devices") { it.num("user_id") == call.myId }.sortedByDescending { it.id }
                .mapNotNull { store.find("devices", it.num("device_id")) }.distinctBy { it.id }.map { device ->
                    device.copy().also { o ->
                        o["device_user"] = store.rows("my_devices") { it.num("user_id") == call.myId && it.getString("model_number") == device.getString("model_number") }
                            .map { c ->
                                jsonOf(
                                    "id" to c.id.toString(), "user_id" to call.myId.toString(), "device_id" to device.id.toString(),
                                    "mac_addr" to c["mac_addr"], "created_at" to c["created_at"], "updated_at" to (c["connected_at"] ?: c["updated_at"])
                                )
                            }
                    }
                }
        }
        r.delete("/mini/del-manufacturer-device/{id}") { call ->
            val id = call.long("id") ?: refuse("参数错误")
            if (!store.table("user_manufacturer_devices").removeIf { it.num("user_id") == call.myId && (it.num("device_id") == id || it.id == id) }) {
                refuse("设备不存在", 404)
            }
            null
        }
        r.post("/mini/device-command") { call ->
            val type = (call.int("type") ?: 1).takeIf { it == 1 || it == 2 } ?: refuse("参数错误")
            val vibrate = call.int("vibrate") ?: 0
            val suck = call.int("suck") ?: 0
            if (vibrate !in 0..200 || suck !in 0..200) refuse("参数错误")
            val bytes = mutableListOf(0xAA, type, random.nextInt(255), vibrate + 20, if (type == 2) suck / 2 + 20 else suck + 20)
            if (type == 1) bytes.add(0x55)
            bytes.joinToString("") { "%02X".format(it and 0xFF) } + "%04X".format(bytes.sum()).take(4)
        }
        // Ring
        r.post("/mini/ring/connect") { call ->
            val name = call.str("bluetoothName", "bluetooth_name") ?: refuse("参数错误")
            val mac = call.str("macAddr", "mac_addr") ?: ""
            val ring = store.table("ring_devices").firstOrNull { it.getString("bluetooth_name").equals(name, ignoreCase = true) }
                ?: store.insert("ring_devices", jsonOf("name" to "智能戒指", "bluetooth_name" to name, "code" to mac, "image_url" to "", "status" to 1))
            if (store.table("user_rings").any { it.num("ring_device_id") == ring.id && it.num("user_id") != call.myId }) refuse("该戒指已被其他账号绑定")
            val row = store.table("user_rings").firstOrNull { it.num("user_id") == call.myId && it.num("ring_device_id") == ring.id }
                ?: store.insert("user_rings", jsonOf("user_id" to call.myId, "ring_device_id" to ring.id, "digital_id" to 0, "status" to 1))
            userRingView(store.update(row, mapOf("bluetooth_name" to name, "mac_addr" to mac, "connected_at" to Store.now())))
        }
        r.get("/mini/ring/user-device") { call ->
            val name = call.str("bluetoothName", "bluetooth_name")
            store.rows("user_rings") { it.num("user_id") == call.myId && (name == null || it.getString("bluetooth_name").equals(name, ignoreCase = true)) }
                .maxByOrNull { it.getString("connected_at") ?: "" }?.let { userRingView(it) }
        }
        r.post("/mini/ring/bind-digital") { call ->
            val name = call.str("bluetoothName", "bluetooth_name") ?: refuse("参数错误")
            val row = store.table("user_rings").firstOrNull { it.num("user_id") == call.myId && it.getString("bluetooth_name").equals(name, ignoreCase = true) }
                ?: refuse("请先连接戒指")
            val robotId = call.long("digitalId", "digital_id") ?: 0
            if (robotId != 0L) {
                val robot = store.find("robots", robotId) ?: refuse("角色不存在", 404)
                if (robot.num("user_id") != call.myId && (robot.num("is_open") != 1L || robot.num("status") != 1L)) refuse("角色不存在", 404)
            }
            userRingView(store.update(row, mapOf("digital_id" to robotId)))
        }
        r.post("/mini/ring/health-record") { call -> keep(call, "ring_health", call.body, "timestamp", "measure_time"); null }
        r.post("/mini/ring/health-records") { call -> records(call).forEach { keep(call, "ring_health", it, "timestamp", "measure_time") }; null }
        r.post("/mini/ring/sleep-record") { call -> keep(call, "ring_sleep", call.body, "start_time", "start_timestamp"); null }
        r.post("/mini/ring/sleep-records") { call -> records(call).forEach { keep(call, "ring_sleep", it, "start_time", "start_timestamp") }; null }
        r.get("/mini/ring/latest-health-record") { call ->
            val mine = mine(call, "ring_health")
            mine.maxWithOrNull(compareBy<JSONObject>({ it.num("timestamp") }, { it.getString("measure_time") ?: "" }))?.copy()?.also { latest ->
                val today = Store.today()
                latest["today_list"] = mine.filter { (it.getString("measure_time") ?: "").startsWith(today) && it.num("heart_rate") > 0 }
                    .sortedBy { it.num("timestamp") }
                    .map { jsonOf("measure_time" to it["measure_time"], "timestamp" to it.num("timestamp"), "heart_rate" to it.num("heart_rate")) }
            }
        }
        r.get("/mini/ring/latest-sleep-record") { call ->
            mine(call, "ring_sleep").maxByOrNull { it.getString("end_time") ?: it.getString("start_time") ?: "" }?.copy()?.also {
                it.putIfAbsent("detail", JSONArray())
                it["ring_sleep_segments"] = it["detail"]
            }
        }
    }

    private fun codeRow(call: Call): JSONObject {
        val code = call.str("code")?.trim() ?: refuse("请输入设备编码")
        return store.table("manufacturer_codes").firstOrNull { it.getString("code").equals(code, ignoreCase = true) }
            ?: refuse("未找到该编码对应的设备", 404)
    }

    /** `ManufactureBean`: the code with its device and maker. */
    private fun codeView(code: JSONObject): JSONObject = code.copy().also { o ->
        o["device"] = store.find("devices", code.num("device_id"))?.pick("id", "name", "image_url")
        o["manufacturer"] = store.find("manufacturers", code.num("manufacturer_id"))?.copy()
    }

    private fun userRingView(row: JSONObject): JSONObject = row.copy().also { o ->
        o["ring_device"] = store.find("ring_devices", row.num("ring_device_id"))?.copy()
        o["digital_people"] = store.find("robots", row.num("digital_id"))?.copy()
    }

    private fun records(call: Call): List<JSONObject> =
        (call.value("records") as? List<*>)?.mapNotNull { it as? JSONObject } ?: refuse("参数错误")

    /** The caller's records of [table], of the ring the call names (`ringDeviceId`) if it names one. */
    private fun mine(call: Call, table: String): List<JSONObject> {
        val ring = call.long("ringDeviceId", "ring_device_id")
        return store.rows(table) { it.num("user_id") == call.myId && (ring == null || it.num("ring_device_id") == ring) }
    }

    /** Keeps one uploaded record, which must carry one of [timeKeys]; one of the same ring and time is replaced. */
    private fun keep(call: Call, table: String, record: JSONObject, vararg timeKeys: String) {
        val row = JSONObject(true)
        for ((k, v) in record) if (k !in setOf("id", "user_id", "created_at", "updated_at")) row[k] = v
        val timeKey = timeKeys.firstOrNull { row[it] != null } ?: refuse("参数错误")
        row["user_id"] = call.myId
        store.table(table).removeIf {
            it.num("user_id") == call.myId && it.num("ring_device_id") == row.num("ring_device_id") && it[timeKey]?.toString() == row[timeKey]?.toString()
        }
        store.insert(table, row)
    }
}
