/*
 * Callback told whether a BLE scan started, then given each device found.
 */
package unnamed;

import com.clj.fastble.data.BleDevice;

public interface BleScanCallback {
    void onScanStarted(boolean success);
    void onScanning(BleDevice result);
}
