/*
 * Stand-in for FastBle's com.clj.fastble.callback.BleNotifyCallback (com.clj.fastble:FastBleLib,
 * which no registry that the build reaches serves): the outcome of BleManager.notify, then every
 * value that the device notifies on that characteristic.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
