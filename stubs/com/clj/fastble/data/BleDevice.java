/*
 * Stand-in for FastBle's com.clj.fastble.data.BleDevice (com.clj.fastble:FastBleLib, which no
 * registry that the build reaches serves): one remote device as a scan found it, wrapping Android's
 * BluetoothDevice with the advertisement and signal strength it was seen with.
 */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.StandardCharsets;

public class BleDevice {

    private final BluetoothDevice mDevice;
    private byte[] mScanRecord;
    private int mRssi;
    private long mTimestampNanos;

    public BleDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        mDevice = device;
        mScanRecord = scanRecord;
        mRssi = rssi;
        mTimestampNanos = timestampNanos;
    }

    /**
     * The name the system knows the device by; when it has none yet (or may not tell it without
     * the BLUETOOTH_CONNECT permission), the local name that the device advertised in its scan
     * record (AD types 0x09 complete / 0x08 shortened local name).
     */
    public String getName() {
        String name = null;
        if (mDevice != null) {
            try {
                name = mDevice.getName();
            } catch (SecurityException ignored) {
                // no BLUETOOTH_CONNECT: fall back to the advertised name
            }
        }
        if (name == null || name.isEmpty()) {
            String advertised = advertisedName(mScanRecord);
            if (advertised != null) name = advertised;
        }
        return name;
    }

    public String getMac() {
        return mDevice != null ? mDevice.getAddress() : null;
    }

    public String getKey() {
        if (mDevice == null) return "";
        return getName() + getMac();
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        mScanRecord = scanRecord;
    }

    public int getRssi() {
        return mRssi;
    }

    public void setRssi(int rssi) {
        mRssi = rssi;
    }

    public long getTimestampNanos() {
        return mTimestampNanos;
    }

    public void setTimestampNanos(long timestampNanos) {
        mTimestampNanos = timestampNanos;
    }

    /** Reads the local-name AD structure out of a raw advertisement: [len][type][data...]... */
    private static String advertisedName(byte[] record) {
        if (record == null) return null;
        String shortened = null;
        int i = 0;
        while (i < record.length) {
            int len = record[i] & 0xFF;
            if (len == 0 || i + 1 + len > record.length) break;
            int type = record[i + 1] & 0xFF;
            if (type == 0x09 || type == 0x08) {
                String s = new String(record, i + 2, len - 1, StandardCharsets.UTF_8);
                if (type == 0x09) return s;
                shortened = s;
            }
            i += len + 1;
        }
        return shortened;
    }

    @Override
    public String toString() {
        return "BleDevice{name=" + getName() + ", mac=" + getMac() + ", rssi=" + mRssi + "}";
    }
}
