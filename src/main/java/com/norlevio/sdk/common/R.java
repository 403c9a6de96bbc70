package com.norlevio.sdk.common;

public final class R {
    private R() {
    }
}
