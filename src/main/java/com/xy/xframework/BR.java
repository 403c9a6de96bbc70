package com.xy.xframework;

/**
 * Data-binding variable ids of the framework's layouts. The app's BR uses the same value for
 * viewModel, so a layout of either one takes the same id.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 5;
}
