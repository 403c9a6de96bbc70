/*
 * Stand-in for FastBle's com.clj.fastble.exception.TimeoutException: the device did not answer in
 * the time set by BleManager.setConnectOverTime / setOperateTimeout.
 */
package com.clj.fastble.exception;

public class TimeoutException extends BleException {

    public TimeoutException() {
        super(ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!");
    }
}
