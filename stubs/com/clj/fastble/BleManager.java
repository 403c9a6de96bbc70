/*
 * Stand-in for FastBle's com.clj.fastble.BleManager (com.clj.fastble:FastBleLib 2.x, which no
 * registry that the build reaches serves). Only the members that the app calls. Scans run on
 * Android's BluetoothLeScanner, connections on BluetoothDevice.connectGatt / BluetoothGatt, so in a
 * Robolectric run the Bluetooth shadows carry them (a stand-in device is one that a test puts
 * there: see stubs/device/StandInToy.kt). Every callback comes on the main thread.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BleManager {

    private static final int DEFAULT_SPLIT_WRITE_NUM = 20;
    private static final long DEFAULT_CONNECT_OVER_TIME = 10000;
    private static final int DEFAULT_OPERATE_TIME = 5000;

    private static final class Holder {
        static final BleManager INSTANCE = new BleManager();
    }

    public static BleManager getInstance() {
        return Holder.INSTANCE;
    }

    private Application context;
    private BluetoothAdapter bluetoothAdapter;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private int splitWriteNum = DEFAULT_SPLIT_WRITE_NUM;
    private long connectOverTime = DEFAULT_CONNECT_OVER_TIME;
    private int operateTimeout = DEFAULT_OPERATE_TIME;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BleScanner scanner = new BleScanner();
    /** Connections being set up or up, by MAC. */
    private final Map<String, BleBluetooth> connections = new LinkedHashMap<>();

    private BleManager() {
    }

    /** Once per process; a new Application (a new process, as in a Robolectric test) starts afresh. */
    public void init(Application app) {
        if (app == null || app == context) return;
        // Unlike the library, whose init ignores every call after the first, a different
        // Application here first stops the scan and destroys every connection, then binds to the
        // new one.
        if (context != null) destroy();
        context = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager != null ? manager.getAdapter() : null;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        if (bluetoothAdapter == null) bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter;
    }

    public BleManager enableLog(boolean enable) {
        BleLog.isPrint = enable;
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) splitWriteNum = num;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time <= 0 ? 100 : time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        if (config != null) scanRuleConfig = config;
    }

    /** The phone has Bluetooth Low Energy. */
    public boolean isSupportBle() {
        // Without init this stub gives false, whereas the library reads the context unchecked and
        // would throw NullPointerException.
        return context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        // A RuntimeException from isEnabled gives false in this stub; the library lets it
        // propagate.
        try {
            return adapter != null && adapter.isEnabled();
        } catch (RuntimeException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- scan

    public void scan(BleScanCallback callback) {
        if (callback == null) throw new IllegalArgumentException("BleScanCallback can not be Null!");
        if (!isBlueEnable()) {
            BleLog.w("Bluetooth not enable!");
            mainHandler.post(() -> callback.onScanStarted(false));
            return;
        }
        scanner.scan(getBluetoothAdapter(), scanRuleConfig, callback);
    }

    public void cancelScan() {
        scanner.stop();
    }

    public BleScanState getScanSate() {
        return scanner.getScanState();
    }

    // ---------------------------------------------------------------- connect

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback bleGattCallback) {
        if (bleGattCallback == null) throw new IllegalArgumentException("BleGattCallback can not be Null!");
        if (!isBlueEnable()) {
            bleGattCallback.onConnectFail(bleDevice, new OtherException("Bluetooth not enable!"));
            return null;
        }
        if (bleDevice == null || bleDevice.getDevice() == null || bleDevice.getMac() == null) {
            bleGattCallback.onConnectFail(bleDevice, new OtherException("Not Found Device Exception Occurred!"));
            return null;
        }
        if (context == null) {
            bleGattCallback.onConnectFail(bleDevice, new OtherException("BleManager.init was not called"));
            return null;
        }
        BleBluetooth previous = connections.remove(bleDevice.getMac());
        if (previous != null) previous.destroy();
        BleBluetooth bleBluetooth = new BleBluetooth(this, bleDevice);
        connections.put(bleDevice.getMac(), bleBluetooth);
        return bleBluetooth.connect(context, scanRuleConfig.isAutoConnect(), bleGattCallback, connectOverTime);
    }

    public boolean isConnected(BleDevice bleDevice) {
        BleBluetooth b = find(bleDevice);
        return b != null && b.isConnected();
    }

    public void disconnect(BleDevice bleDevice) {
        BleBluetooth b = find(bleDevice);
        if (b != null) b.disconnect();
    }

    public void disconnectAllDevice() {
        for (BleBluetooth b : new ArrayList<>(connections.values())) b.disconnect();
    }

    /** Ends the scan and drops every connection with its resources at once. */
    public void destroy() {
        cancelScan();
        List<BleBluetooth> all = new ArrayList<>(connections.values());
        connections.clear();
        for (BleBluetooth b : all) b.destroy();
    }

    // ---------------------------------------------------------------- write / notify

    public void write(BleDevice bleDevice, String uuid_service, String uuid_write, byte[] data,
                      BleWriteCallback callback) {
        write(bleDevice, uuid_service, uuid_write, data, true, callback);
    }

    /** With split, data longer than setSplitWriteNum goes out in packets of that size, one after another. */
    public void write(BleDevice bleDevice, String uuid_service, String uuid_write, byte[] data, boolean split,
                      BleWriteCallback callback) {
        if (callback == null) throw new IllegalArgumentException("BleWriteCallback can not be Null!");
        if (data == null || data.length == 0) {
            mainHandler.post(() -> callback.onWriteFailure(new OtherException("the data to be written is empty")));
            return;
        }
        BleBluetooth b = find(bleDevice);
        if (b == null || !b.isConnected()) {
            mainHandler.post(() -> callback.onWriteFailure(new OtherException("This device not connect!")));
            return;
        }
        b.write(uuid_service, uuid_write, data, split ? splitWriteNum : 0, callback, operateTimeout);
    }

    public void notify(BleDevice bleDevice, String uuid_service, String uuid_notify, BleNotifyCallback callback) {
        if (callback == null) throw new IllegalArgumentException("BleNotifyCallback can not be Null!");
        BleBluetooth b = find(bleDevice);
        if (b == null || !b.isConnected()) {
            mainHandler.post(() -> callback.onNotifyFailure(new OtherException("This device not connect!")));
            return;
        }
        b.enableNotify(uuid_service, uuid_notify, callback, operateTimeout);
    }

    public boolean stopNotify(BleDevice bleDevice, String uuid_service, String uuid_notify) {
        BleBluetooth b = find(bleDevice);
        return b != null && b.isConnected() && b.disableNotify(uuid_service, uuid_notify);
    }

    // ---------------------------------------------------------------- connection pool

    private BleBluetooth find(BleDevice bleDevice) {
        if (bleDevice == null || bleDevice.getMac() == null) return null;
        return connections.get(bleDevice.getMac());
    }

    void onConnected(BleBluetooth bleBluetooth) {
        connections.put(bleBluetooth.getKey(), bleBluetooth);
    }

    void onConnectionGone(BleBluetooth bleBluetooth) {
        if (connections.get(bleBluetooth.getKey()) == bleBluetooth) connections.remove(bleBluetooth.getKey());
    }
}
