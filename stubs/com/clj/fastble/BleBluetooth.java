/*
 * Stand-in for FastBle's com.clj.fastble.bluetooth.BleBluetooth (com.clj.fastble:FastBleLib, which
 * no registry that the build reaches serves), part of the BleManager stand-in: one GATT connection
 * on Android's BluetoothDevice.connectGatt / BluetoothGatt, with the writes and notifications made
 * on it. Android reports on a binder thread; everything here runs on the main thread.
 */
package com.clj.fastble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.ConnectException;
import com.clj.fastble.exception.GattException;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.exception.TimeoutException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class BleBluetooth {

    static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    enum LastState { CONNECT_IDLE, CONNECT_CONNECTING, CONNECT_CONNECTED, CONNECT_FAILURE, CONNECT_DISCONNECT }

    private final BleManager manager;
    private final BleDevice bleDevice;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BleGattCallback gattCallback;
    private BluetoothGatt gatt;
    private LastState lastState = LastState.CONNECT_IDLE;
    private boolean isActiveDisconnect;
    private final Runnable connectTimeout = () -> failConnect(new TimeoutException());

    /** Notify callbacks and pending writes, by characteristic UUID. */
    private final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    private final Map<UUID, PendingNotify> pendingNotifies = new HashMap<>();
    private final Map<UUID, WriteJob> writeJobs = new HashMap<>();

    BleBluetooth(BleManager manager, BleDevice bleDevice) {
        this.manager = manager;
        this.bleDevice = bleDevice;
    }

    String getKey() {
        return bleDevice.getMac();
    }

    boolean isConnected() {
        return lastState == LastState.CONNECT_CONNECTED;
    }

    // ---------------------------------------------------------------- connection

    BluetoothGatt connect(Context context, boolean autoConnect, BleGattCallback callback, long timeoutMillis) {
        gattCallback = callback;
        lastState = LastState.CONNECT_CONNECTING;
        isActiveDisconnect = false;
        callback.onStartConnect();
        BluetoothGatt g = null;
        try {
            BluetoothDevice device = bleDevice.getDevice();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                g = device.connectGatt(context, autoConnect, coreCallback, BluetoothDevice.TRANSPORT_LE);
            } else {
                g = device.connectGatt(context, autoConnect, coreCallback);
            }
        } catch (RuntimeException e) { // SecurityException without BLUETOOTH_CONNECT
            BleLog.w("connectGatt failed: " + e);
        }
        if (g == null) {
            failConnect(new OtherException("GATT connect exception occurred!"));
            return null;
        }
        gatt = g;
        mainHandler.postDelayed(connectTimeout, timeoutMillis);
        return g;
    }

    /** Asks the device to drop the link; Android then reports it, and the callback hears onDisConnected(true, ...). */
    void disconnect() {
        isActiveDisconnect = true;
        if (gatt == null) return;
        try {
            gatt.disconnect();
        } catch (RuntimeException e) {
            BleLog.w("disconnect failed: " + e);
        }
    }

    /** Drops the link and its resources at once, without waiting for Android's report. */
    void destroy() {
        isActiveDisconnect = true;
        mainHandler.removeCallbacksAndMessages(null);
        lastState = LastState.CONNECT_IDLE;
        // Unlike FastBle, which also refreshes the device's GATT cache when it destroys a
        // connection, this stub only disconnects and closes the GATT here.
        closeGatt(true);
        failPendingOperations();
        notifyCallbacks.clear();
    }

    private void failConnect(BleException exception) {
        // A failed connect is reported once and never retried in this stub, unlike FastBle, which
        // tries again when a reconnect count has been set through BleManager.setReConnectCount.
        if (lastState != LastState.CONNECT_CONNECTING) return;
        mainHandler.removeCallbacks(connectTimeout);
        lastState = LastState.CONNECT_FAILURE;
        closeGatt(true);
        manager.onConnectionGone(this);
        if (gattCallback != null) gattCallback.onConnectFail(bleDevice, exception);
    }

    private void closeGatt(boolean disconnectFirst) {
        BluetoothGatt g = gatt;
        gatt = null;
        if (g == null) return;
        try {
            if (disconnectFirst) g.disconnect();
        } catch (RuntimeException ignored) {
        }
        try {
            g.close();
        } catch (RuntimeException ignored) {
        }
    }

    private void failPendingOperations() {
        List<WriteJob> writes = new ArrayList<>(writeJobs.values());
        writeJobs.clear();
        for (WriteJob job : writes) job.finish(new OtherException("device disconnected"));
        List<PendingNotify> notifies = new ArrayList<>(pendingNotifies.values());
        pendingNotifies.clear();
        for (PendingNotify p : notifies) p.finish(new OtherException("device disconnected"));
    }

    private final BluetoothGattCallback coreCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            mainHandler.post(() -> onStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            mainHandler.post(() -> onDiscovered(g, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            UUID uuid = characteristic.getUuid();
            mainHandler.post(() -> onWritten(uuid, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (!CLIENT_CHARACTERISTIC_CONFIG.equals(descriptor.getUuid())) return;
            UUID uuid = descriptor.getCharacteristic().getUuid();
            mainHandler.post(() -> onDescriptorWritten(uuid, status));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            changed(characteristic.getUuid(), value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // From Android 13 the system calls the three-argument form above instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) changed(characteristic.getUuid(), characteristic.getValue());
        }
    };

    private void onStateChange(BluetoothGatt g, int status, int newState) {
        if (g != gatt) return;
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            if (lastState != LastState.CONNECT_CONNECTING) return;
            boolean discovering;
            try {
                discovering = g.discoverServices();
            } catch (RuntimeException e) {
                discovering = false;
            }
            if (!discovering) failConnect(new OtherException("GATT discover services exception occurred!"));
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            if (lastState == LastState.CONNECT_CONNECTING) {
                failConnect(new ConnectException(g, status));
            } else if (lastState == LastState.CONNECT_CONNECTED) {
                lastState = LastState.CONNECT_DISCONNECT;
                closeGatt(false);
                failPendingOperations();
                notifyCallbacks.clear();
                manager.onConnectionGone(this);
                if (gattCallback != null) gattCallback.onDisConnected(isActiveDisconnect, bleDevice, g, status);
            }
        }
    }

    private void onDiscovered(BluetoothGatt g, int status) {
        if (g != gatt || lastState != LastState.CONNECT_CONNECTING) return;
        if (status != BluetoothGatt.GATT_SUCCESS) {
            failConnect(new ConnectException(g, status));
            return;
        }
        mainHandler.removeCallbacks(connectTimeout);
        lastState = LastState.CONNECT_CONNECTED;
        isActiveDisconnect = false;
        manager.onConnected(this);
        if (gattCallback != null) gattCallback.onConnectSuccess(bleDevice, g, status);
    }

    private BluetoothGattCharacteristic find(String serviceUuid, String characteristicUuid) {
        if (gatt == null || serviceUuid == null || characteristicUuid == null) return null;
        try {
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            return service != null ? service.getCharacteristic(UUID.fromString(characteristicUuid)) : null;
        } catch (IllegalArgumentException e) { // not a UUID
            return null;
        }
    }

    // ---------------------------------------------------------------- write

    void write(String serviceUuid, String characteristicUuid, byte[] data, int splitNum,
               BleWriteCallback callback, long timeoutMillis) {
        BluetoothGattCharacteristic ch = find(serviceUuid, characteristicUuid);
        int writable = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        if (ch == null || (ch.getProperties() & writable) == 0) {
            mainHandler.post(() -> callback.onWriteFailure(new OtherException("this characteristic not support write!")));
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        int step = splitNum > 0 ? splitNum : data.length;
        for (int i = 0; i < data.length; i += step) {
            packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + step)));
        }
        if (packets.isEmpty()) packets.add(data);
        WriteJob previous = writeJobs.remove(ch.getUuid());
        if (previous != null) previous.finish(new OtherException("write replaced by a newer one"));
        WriteJob job = new WriteJob(ch, packets, callback, timeoutMillis);
        writeJobs.put(ch.getUuid(), job);
        job.sendNext();
    }

    private void onWritten(UUID uuid, int status) {
        WriteJob job = writeJobs.get(uuid);
        if (job != null) job.onWritten(status);
    }

    private final class WriteJob {
        final BluetoothGattCharacteristic characteristic;
        final List<byte[]> packets;
        final BleWriteCallback callback;
        final long timeoutMillis;
        int index = 0;
        final Runnable timeout = () -> finishAndRemove(new TimeoutException());

        WriteJob(BluetoothGattCharacteristic characteristic, List<byte[]> packets, BleWriteCallback callback, long timeoutMillis) {
            this.characteristic = characteristic;
            this.packets = packets;
            this.callback = callback;
            this.timeoutMillis = timeoutMillis;
        }

        @SuppressWarnings("deprecation")
        void sendNext() {
            byte[] packet = packets.get(index);
            boolean started;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    started = gatt != null && gatt.writeCharacteristic(characteristic, packet,
                            characteristic.getWriteType()) == BluetoothStatusCodes.SUCCESS;
                } else {
                    characteristic.setValue(packet);
                    started = gatt != null && gatt.writeCharacteristic(characteristic);
                }
            } catch (RuntimeException e) {
                started = false;
            }
            if (!started) {
                finishAndRemove(new OtherException("gatt writeCharacteristic fail"));
                return;
            }
            mainHandler.postDelayed(timeout, timeoutMillis);
        }

        void onWritten(int status) {
            mainHandler.removeCallbacks(timeout);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                finishAndRemove(new GattException(status));
                return;
            }
            byte[] written = packets.get(index);
            index++;
            boolean more = index < packets.size();
            if (!more) writeJobs.remove(characteristic.getUuid());
            callback.onWriteSuccess(index, packets.size(), written);
            if (more && writeJobs.get(characteristic.getUuid()) == this) sendNext();
        }

        void finishAndRemove(BleException e) {
            if (writeJobs.get(characteristic.getUuid()) == this) writeJobs.remove(characteristic.getUuid());
            finish(e);
        }

        void finish(BleException e) {
            mainHandler.removeCallbacks(timeout);
            callback.onWriteFailure(e);
        }
    }

    // ---------------------------------------------------------------- notify

    @SuppressWarnings("deprecation")
    void enableNotify(String serviceUuid, String characteristicUuid, BleNotifyCallback callback, long timeoutMillis) {
        BluetoothGattCharacteristic ch = find(serviceUuid, characteristicUuid);
        int notifiable = BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE;
        if (ch == null || (ch.getProperties() & notifiable) == 0) {
            mainHandler.post(() -> callback.onNotifyFailure(new OtherException("this characteristic not support notify!")));
            return;
        }
        boolean enabled;
        try {
            enabled = gatt.setCharacteristicNotification(ch, true);
        } catch (RuntimeException e) {
            enabled = false;
        }
        if (!enabled) {
            mainHandler.post(() -> callback.onNotifyFailure(new OtherException("gatt setCharacteristicNotification fail")));
            return;
        }
        BluetoothGattDescriptor descriptor = ch.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor == null) {
            mainHandler.post(() -> callback.onNotifyFailure(new OtherException("descriptor equals null")));
            return;
        }
        byte[] value = (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
        notifyCallbacks.put(ch.getUuid(), callback);
        PendingNotify pending = new PendingNotify(ch.getUuid(), callback);
        pendingNotifies.put(ch.getUuid(), pending);
        boolean started;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                started = gatt.writeDescriptor(descriptor, value) == BluetoothStatusCodes.SUCCESS;
            } else {
                descriptor.setValue(value);
                started = gatt.writeDescriptor(descriptor);
            }
        } catch (RuntimeException e) {
            started = false;
        }
        if (!started) {
            pendingNotifies.remove(ch.getUuid());
            notifyCallbacks.remove(ch.getUuid());
            mainHandler.post(() -> callback.onNotifyFailure(new OtherException("gatt writeDescriptor fail")));
            return;
        }
        mainHandler.postDelayed(pending.timeout, timeoutMillis);
    }

    @SuppressWarnings("deprecation")
    boolean disableNotify(String serviceUuid, String characteristicUuid) {
        BluetoothGattCharacteristic ch = find(serviceUuid, characteristicUuid);
        if (ch == null) return false;
        notifyCallbacks.remove(ch.getUuid());
        PendingNotify pending = pendingNotifies.remove(ch.getUuid());
        if (pending != null) mainHandler.removeCallbacks(pending.timeout);
        try {
            boolean ok = gatt.setCharacteristicNotification(ch, false);
            BluetoothGattDescriptor descriptor = ch.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    gatt.writeDescriptor(descriptor, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                } else {
                    descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(descriptor);
                }
            }
            return ok;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void onDescriptorWritten(UUID uuid, int status) {
        PendingNotify pending = pendingNotifies.remove(uuid);
        if (pending == null) return;
        mainHandler.removeCallbacks(pending.timeout);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            pending.callback.onNotifySuccess();
        } else {
            notifyCallbacks.remove(uuid);
            pending.callback.onNotifyFailure(new GattException(status));
        }
    }

    private void changed(UUID uuid, byte[] value) {
        final byte[] data = value != null ? value.clone() : new byte[0];
        mainHandler.post(() -> {
            BleNotifyCallback cb = notifyCallbacks.get(uuid);
            if (cb != null) cb.onCharacteristicChanged(data);
        });
    }

    private final class PendingNotify {
        final UUID uuid;
        final BleNotifyCallback callback;
        final Runnable timeout;

        PendingNotify(UUID uuid, BleNotifyCallback callback) {
            this.uuid = uuid;
            this.callback = callback;
            this.timeout = () -> {
                if (pendingNotifies.get(uuid) == this) {
                    pendingNotifies.remove(uuid);
                    notifyCallbacks.remove(uuid);
                    callback.onNotifyFailure(new TimeoutException());
                }
            };
        }

        void finish(BleException e) {
            mainHandler.removeCallbacks(timeout);
            callback.onNotifyFailure(e);
        }
    }
}
