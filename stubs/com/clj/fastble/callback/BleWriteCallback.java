/*
 * Stand-in for FastBle's com.clj.fastble.callback.BleWriteCallback (com.clj.fastble:FastBleLib,
 * which no registry that the build reaches serves): one call of onWriteSuccess per packet written
 * (current counts from 1 to total), or one onWriteFailure.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
