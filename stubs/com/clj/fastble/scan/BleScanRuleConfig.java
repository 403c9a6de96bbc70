/*
 * Stand-in for FastBle's com.clj.fastble.scan.BleScanRuleConfig (com.clj.fastble:FastBleLib, which
 * no registry that the build reaches serves): which advertisements a scan keeps, how long it runs,
 * and whether connections ask Android to reconnect by itself.
 */
package com.clj.fastble.scan;

public class BleScanRuleConfig {

    public static final long DEFAULT_SCAN_TIME = 10000;

    private String[] mDeviceNames = null;
    private boolean mFuzzy = false;
    private boolean mAutoConnect = false;
    private long mScanTimeOut = DEFAULT_SCAN_TIME;

    public String[] getDeviceNames() {
        return mDeviceNames;
    }

    public boolean isFuzzy() {
        return mFuzzy;
    }

    public boolean isAutoConnect() {
        return mAutoConnect;
    }

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    /** True when the rule names no device (null names count as none), or [name] equals one of them (contains one, when fuzzy). */
    public boolean acceptsName(String name) {
        boolean anyName = false;
        if (mDeviceNames != null) {
            for (String wanted : mDeviceNames) {
                if (wanted == null) continue;
                anyName = true;
                if (name != null && (mFuzzy ? name.contains(wanted) : name.equals(wanted))) return true;
            }
        }
        return !anyName;
    }

    public static class Builder {

        private String[] mDeviceNames = null;
        private boolean mFuzzy = false;
        private boolean mAutoConnect = false;
        private long mTimeOut = DEFAULT_SCAN_TIME;

        /** Keeps only devices with one of [name]; null entries are ignored, no names keeps all. */
        public Builder setDeviceName(boolean fuzzy, String... name) {
            this.mFuzzy = fuzzy;
            this.mDeviceNames = name;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            this.mAutoConnect = autoConnect;
            return this;
        }

        /** Milliseconds; 0 or less scans until BleManager.cancelScan. */
        public Builder setScanTimeOut(long timeOut) {
            this.mTimeOut = timeOut;
            return this;
        }

        void applyConfig(BleScanRuleConfig config) {
            config.mDeviceNames = this.mDeviceNames;
            config.mFuzzy = this.mFuzzy;
            config.mAutoConnect = this.mAutoConnect;
            config.mScanTimeOut = this.mTimeOut;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            applyConfig(config);
            return config;
        }
    }
}
