/*
 * Stand-in for FastBle's scanner (com.clj.fastble:FastBleLib, which no registry that the build
 * reaches serves), part of the BleManager stand-in: one scan at a time on Android's
 * BluetoothLeScanner, results filtered by the BleScanRuleConfig and reported on the main thread.
 */
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This stub scans through BluetoothLeScanner.startScan, where the library uses
 * BluetoothAdapter.startLeScan, so an adapter with no LE scanner makes it report
 * onScanStarted(false) without scanning.
 */
class BleScanner {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BleDevice> results = new ArrayList<>();
    private final Set<String> seenMacs = new HashSet<>();
    /** Results that the system handed over while startScan was still running. */
    private final List<ScanResult> early = new ArrayList<>();

    private BleScanState state = BleScanState.STATE_IDLE;
    private boolean started;
    private BleScanCallback callback;
    private BleScanRuleConfig rule;
    private BluetoothLeScanner leScanner;
    private final Runnable timeout = this::stop;

    private final ScanCallback leCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            accept(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> list) {
            if (list != null) for (ScanResult r : list) accept(r);
        }

        @Override
        public void onScanFailed(int errorCode) {
            BleLog.w("scan failed, errorCode=" + errorCode);
            mainHandler.post(BleScanner.this::stop);
        }
    };

    BleScanState getScanState() {
        return state;
    }

    void scan(BluetoothAdapter adapter, BleScanRuleConfig scanRule, BleScanCallback scanCallback) {
        if (state == BleScanState.STATE_SCANNING) {
            BleLog.w("scan action already exists, complete the previous scan action first");
            mainHandler.post(() -> scanCallback.onScanStarted(false));
            return;
        }
        BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            mainHandler.post(() -> scanCallback.onScanStarted(false));
            return;
        }
        leScanner = scanner;
        callback = scanCallback;
        rule = scanRule;
        results.clear();
        seenMacs.clear();
        early.clear();
        started = false;
        state = BleScanState.STATE_SCANNING;
        try {
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
            // No system filters: names are matched here, as the rule asks (exact or contained).
            scanner.startScan(null, settings, leCallback);
        } catch (RuntimeException e) { // SecurityException without BLUETOOTH_SCAN, adapter gone
            BleLog.w("startScan failed: " + e);
            state = BleScanState.STATE_IDLE;
            early.clear();
            mainHandler.post(() -> scanCallback.onScanStarted(false));
            return;
        }
        started = true;
        mainHandler.post(() -> scanCallback.onScanStarted(true));
        for (ScanResult r : early) deliver(r);
        early.clear();
        if (rule.getScanTimeOut() > 0) mainHandler.postDelayed(timeout, rule.getScanTimeOut());
    }

    /** Ends the running scan; its callback then gets every device found. */
    void stop() {
        if (state != BleScanState.STATE_SCANNING) return;
        state = BleScanState.STATE_IDLE;
        mainHandler.removeCallbacks(timeout);
        try {
            if (leScanner != null) leScanner.stopScan(leCallback);
        } catch (RuntimeException e) {
            BleLog.w("stopScan failed: " + e);
        }
        final BleScanCallback cb = callback;
        final List<BleDevice> found = new ArrayList<>(results);
        mainHandler.post(() -> cb.onScanFinished(found));
    }

    private void accept(ScanResult result) {
        if (result == null || state != BleScanState.STATE_SCANNING) return;
        if (!started) {
            early.add(result);
            return;
        }
        deliver(result);
    }

    private void deliver(ScanResult result) {
        final BleScanCallback cb = callback;
        final BleScanRuleConfig scanRule = rule;
        mainHandler.post(() -> {
            if (state != BleScanState.STATE_SCANNING || cb != callback) return;
            BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                    result.getScanRecord() != null ? result.getScanRecord().getBytes() : null,
                    result.getTimestampNanos());
            if (device.getMac() == null || !scanRule.acceptsName(device.getName())) return;
            cb.onLeScan(device);
            if (seenMacs.add(device.getMac())) {
                results.add(device);
                cb.onScanning(device);
            }
        });
    }
}
