/*
 * Test-side half of the BLE toy stand-in (stubs/device/StandInToy.kt): puts the toy where
 * Robolectric's Bluetooth shadows find it. Lives with the tests because the shadows are test-only.
 */
package stubs.device

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Puts a stand-in toy ([StandInToy], in stubs/) where Robolectric's Bluetooth shadows find it, so
 * that the app's scan (BluetoothLeScanner) reports it and connectGatt reaches it:
 * ```
 * val toy = StandInBluetooth.install(StandInToy(name = "MODEL-A1"))
 * ```
 * Gives the phone Bluetooth LE and turns it on, adds the toy's advertisement to the scanner (every
 * later scan reports it), and on each connectGatt to the toy: offers its GATT table, lets its notify
 * characteristic be switched on, puts the toy's side in the link, and reports the link up on the
 * main looper. Run the main looper (`shadowOf(Looper.getMainLooper()).idle()`) for the app to hear.
 * The smart ring needs no installing: the YC SDK stand-in holds one ring ("R8 D610") and finds it
 * whenever Bluetooth is on.
 */
object StandInBluetooth {

    fun install(toy: StandInToy): StandInToy {
        enable()
        val adapter = BluetoothAdapter.getDefaultAdapter()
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

    /** Gives the phone Bluetooth LE and turns it on (the ring stand-in needs this too). */
    fun enable() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    /**
     * What a user grants before the app may scan: fine location and, from Android 12, the
     * Bluetooth scan and connect permissions; and location services on.
     */
    fun grantScanPermissions() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        )
        val location = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }
}
