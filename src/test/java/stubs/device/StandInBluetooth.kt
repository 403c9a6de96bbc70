package stubs.device

import android.bluetooth.BluetoothAdapter
import android.os.Handler
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Puts a stand-in toy ([StandInToy], in stubs/) where Robolectric's Bluetooth shadows find it, so
 * that the app's scan (BluetoothLeScanner) reports it and connectGatt reaches it:
 * ```
 * val toy = StandInBluetooth.install(StandInToy(name = "MODEL-A1"))
 * ```
 * Turns the phone's Bluetooth on, adds the toy's advertisement to the scanner (every later scan
 * reports it), and on each connectGatt to the toy: offers its GATT table, lets its notify
 * characteristic be switched on, puts the toy's side in the link, and reports the link up on the
 * main looper. Run the main looper (`shadowOf(Looper.getMainLooper()).idle()`) for the app to hear.
 * The smart ring needs no installing: the YC SDK stand-in holds one ring ("R8 D610") and finds it
 * whenever Bluetooth is on.
 */
object StandInBluetooth {

    fun install(toy: StandInToy): StandInToy {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter.bluetoothLeScanner).addScanResult(toy.scanResult())
        shadowOf(toy.device).setGattConnectionInterceptor { gatt ->
            val link = shadowOf(gatt)
            toy.services.forEach { service ->
                link.addDiscoverableService(service)
                service.characteristics.forEach { link.allowCharacteristicNotification(it) }
            }
            link.setGattCallback(toy.peer(gatt, link.gattCallback))
            Handler(Looper.getMainLooper()).post { link.notifyConnection(toy.mac) }
        }
        return toy
    }

    /** Turns the phone's Bluetooth on, which the ring stand-in also needs. */
    fun enable() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }
}
