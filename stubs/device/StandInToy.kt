/*
 * Stand-in for the app's BLE toy (no such device is at hand): the remote side of the GATT link that
 * manager/BLEManager.kt talks to through the FastBle stand-in. See the class comment below.
 */
package stubs.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.UUID

/**
 * Stand-in for the app's BLE toy (a device that no test machine has). It is the remote side of a
 * GATT link: it advertises [name] (the app looks for a name that contains the device's
 * `model_number`), offers one service with a write and a notify characteristic, takes the command
 * frames that `manager/BLEManager.kt` builds and notifies the status frame back that BLEManager
 * parses. It answers only what it is sent, by the frame rules below; a frame that breaks them is
 * dropped, as a device would.
 *
 * Frames it takes (written to [writeUuid]):
 * - BlackHole `03 02 00 len key data… chk`: len = key + data + chk, chk makes key + data + chk
 *   ≡ 0 (mod 256). Keys 07/08/09 vibration switch/level/amplitude, 0A/0B/0C telescopic
 *   switch/level/amplitude set the first data byte; 20 (battery) and EF (heartbeat) only ask.
 * - Legacy `AA type rnd shake+20 suck+20 [55 when type 1] sumHi sumLo`: the last two bytes are the
 *   16-bit sum of the bytes before them. It sets [mode], [shakeLevel] and [suckLevel].
 *
 * What it notifies (on [notifyUuid], once notifications are switched on): after every frame it
 * took, `00 id 00 len key value… chk` with len = the key/value bytes: the key just set with its new
 * value, or for EF every value it holds, and always 20 with [battery]. id echoes the frame's second
 * byte (01 for legacy frames).
 *
 * The link itself is Android's (BluetoothDevice.connectGatt / BluetoothGatt). In a Robolectric run a
 * test puts the toy where the shadows find it; `src/test/java/stubs/device/StandInBluetooth.kt`
 * does that in one call.
 */
class StandInToy(
    val name: String,
    val mac: String = "C0:FF:EE:00:00:01",
    val serviceUuid: UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
    val writeUuid: UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
    val notifyUuid: UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
    val rssi: Int = -55
) {
    /** Battery level in %, reported under key 0x20. */
    var battery: Int = 80

    /** Legacy mode (frame type 1 or 2), and the levels of the last legacy frame. */
    var mode: Int = 0
        private set
    var shakeLevel: Int = 0
        private set
    var suckLevel: Int = 0
        private set

    /** BlackHole key -> value that the toy holds. */
    val blackHole: Map<Int, Int> get() = state
    private val state = LinkedHashMap<Int, Int>()

    /** Every frame the toy took, in order, and how many it dropped. */
    val received: List<ByteArray> get() = taken
    private val taken = ArrayList<ByteArray>()
    var dropped: Int = 0
        private set

    /** Whether the app has switched notifications on (its CCC descriptor write). */
    var notifying: Boolean = false
        private set

    val device: BluetoothDevice by lazy { BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac) }

    /** The GATT table: one primary service with the write and the notify characteristic. */
    val services: List<BluetoothGattService> by lazy {
        val write = BluetoothGattCharacteristic(
            writeUuid,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE
        )
        val notify = BluetoothGattCharacteristic(
            notifyUuid,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_READ,
            BluetoothGattCharacteristic.PERMISSION_READ
        )
        notify.addDescriptor(
            BluetoothGattDescriptor(
                CLIENT_CHARACTERISTIC_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE
            )
        )
        val service = BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(write)
        service.addCharacteristic(notify)
        listOf(service)
    }

    /** Flags, the complete local name and the 16-bit service UUID, as the toy advertises them. */
    fun advertisement(): ByteArray {
        val nameBytes = name.toByteArray(Charsets.UTF_8)
        val short = (serviceUuid.mostSignificantBits ushr 32).toInt() and 0xFFFF
        return byteArrayOf(0x02, 0x01, 0x06) +
            byteArrayOf((nameBytes.size + 1).toByte(), 0x09) + nameBytes +
            byteArrayOf(0x03, 0x03, (short and 0xFF).toByte(), (short ushr 8).toByte())
    }

    /** One advertisement of the toy as a scan reports it. */
    @Suppress("DEPRECATION")
    fun scanResult(): ScanResult =
        ScanResult(device, ScanRecord.parseFromBytes(advertisement()), rssi, SystemClock.elapsedRealtimeNanos())

    /**
     * The toy's side of a link: hands every event on to the app's [appCallback] and, after each
     * write to [writeUuid] that the link confirms, notifies the toy's answer on [notifyUuid].
     */
    fun peer(gatt: BluetoothGatt, appCallback: BluetoothGattCallback): BluetoothGattCallback =
        object : BluetoothGattCallback() {
            private val main = Handler(Looper.getMainLooper())

            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
                if (newState == android.bluetooth.BluetoothProfile.STATE_DISCONNECTED) notifying = false
                appCallback.onConnectionStateChange(g, status, newState)
            }

            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) =
                appCallback.onServicesDiscovered(g, status)

            @Suppress("DEPRECATION")
            override fun onDescriptorWrite(g: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
                if (descriptor.uuid == CLIENT_CHARACTERISTIC_CONFIG && descriptor.characteristic.uuid == notifyUuid) {
                    notifying = descriptor.value?.contentEquals(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE) == false
                }
                appCallback.onDescriptorWrite(g, descriptor, status)
            }

            @Suppress("DEPRECATION")
            override fun onCharacteristicWrite(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                appCallback.onCharacteristicWrite(g, characteristic, status)
                if (status != BluetoothGatt.GATT_SUCCESS || characteristic.uuid != writeUuid) return
                val frame = characteristic.value ?: return
                val answer = receive(frame) ?: return
                val notifyCharacteristic = services.first().getCharacteristic(notifyUuid)
                main.post {
                    if (!notifying) return@post
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        appCallback.onCharacteristicChanged(gatt, notifyCharacteristic, answer)
                    } else {
                        notifyCharacteristic.value = answer
                        appCallback.onCharacteristicChanged(gatt, notifyCharacteristic)
                    }
                }
            }
        }

    /** Takes one frame; the status frame to notify, or null when the frame is dropped. */
    fun receive(frame: ByteArray): ByteArray? {
        val answer = when {
            frame.size >= 6 && u(frame[0]) == 0x03 && u(frame[1]) == 0x02 -> blackHoleFrame(frame)
            frame.size >= 7 && u(frame[0]) == 0xAA -> legacyFrame(frame)
            else -> null
        }
        if (answer == null) dropped++ else taken.add(frame.copyOf())
        return answer
    }

    private fun blackHoleFrame(frame: ByteArray): ByteArray? {
        if (u(frame[3]) != frame.size - 4) return null
        var sum = 0
        for (i in 4 until frame.size) sum += u(frame[i])
        if (sum and 0xFF != 0) return null
        val key = u(frame[4])
        val data = frame.copyOfRange(5, frame.size - 1)
        val pairs = ArrayList<Pair<Int, Int>>()
        when (key) {
            KEY_BATTERY -> Unit
            KEY_HEARTBEAT -> state.forEach { (k, v) -> pairs.add(k to v) }
            in SETTABLE_KEYS -> {
                if (data.isEmpty()) return null
                state[key] = u(data[0])
                pairs.add(key to u(data[0]))
            }
            else -> return null
        }
        pairs.add(KEY_BATTERY to battery.coerceIn(0, 100))
        return status(u(frame[1]), pairs)
    }

    private fun legacyFrame(frame: ByteArray): ByteArray? {
        val type = u(frame[1])
        val length = if (type == 1) 8 else 7
        if (type !in 1..2 || frame.size != length) return null
        if (type == 1 && u(frame[5]) != 0x55) return null
        var sum = 0
        for (i in 0 until length - 2) sum += u(frame[i])
        if (sum != (u(frame[length - 2]) shl 8 or u(frame[length - 1]))) return null
        mode = type
        shakeLevel = u(frame[3]) - 20
        suckLevel = u(frame[4]) - 20
        return status(0x01, listOf(KEY_BATTERY to battery.coerceIn(0, 100)))
    }

    private fun status(id: Int, pairs: List<Pair<Int, Int>>): ByteArray {
        val body = ArrayList<Int>()
        pairs.forEach { (k, v) -> body.add(k); body.add(v) }
        val out = ByteArray(4 + body.size + 1)
        out[0] = 0x00
        out[1] = id.toByte()
        out[2] = 0x00
        out[3] = body.size.toByte()
        body.forEachIndexed { i, b -> out[4 + i] = b.toByte() }
        out[out.size - 1] = (0 - body.sum()).toByte()
        return out
    }

    private fun u(b: Byte) = b.toInt() and 0xFF

    companion object {
        val CLIENT_CHARACTERISTIC_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        const val KEY_BATTERY = 0x20
        const val KEY_HEARTBEAT = 0xEF
        private val SETTABLE_KEYS = setOf(0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C)
    }
}
