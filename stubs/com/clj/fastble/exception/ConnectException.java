/*
 * Stand-in for FastBle's com.clj.fastble.exception.ConnectException: the link dropped while it was
 * being set up.
 */
package com.clj.fastble.exception;

import android.bluetooth.BluetoothGatt;

public class ConnectException extends BleException {

    private final BluetoothGatt bluetoothGatt;
    private final int gattStatus;

    public ConnectException(BluetoothGatt bluetoothGatt, int gattStatus) {
        super(ERROR_CODE_GATT, "Gatt Exception Occurred! status=" + gattStatus);
        this.bluetoothGatt = bluetoothGatt;
        this.gattStatus = gattStatus;
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public int getGattStatus() {
        return gattStatus;
    }
}
