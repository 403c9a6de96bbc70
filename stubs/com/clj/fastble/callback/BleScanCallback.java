/*
 * Stand-in for FastBle's com.clj.fastble.callback.BleScanCallback (com.clj.fastble:FastBleLib, which
 * no registry that the build reaches serves): what BleManager.scan reports, on the main thread.
 * onScanning gets each device the first time it is seen, onScanFinished every device of the scan
 * when it times out or BleManager.cancelScan ends it.
 */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);

    /** Every advertisement that passes the scan rule, repeats included. */
    public void onLeScan(BleDevice bleDevice) {
    }
}
