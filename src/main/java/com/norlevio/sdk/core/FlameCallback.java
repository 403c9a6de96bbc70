/*
 * Reports an outcome: success(), or fail() with a code and message.
 */
package com.norlevio.sdk.core;

/**
 * Callback.
 */
public interface FlameCallback {
    void success();

    void fail(String code, String error);
}
