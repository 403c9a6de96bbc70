/*
 * Stand-in for FastBle's com.clj.fastble.exception.OtherException: a failure that is neither a
 * timeout nor a GATT status (no adapter, device not connected, characteristic missing ...).
 */
package com.clj.fastble.exception;

public class OtherException extends BleException {

    public OtherException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}
