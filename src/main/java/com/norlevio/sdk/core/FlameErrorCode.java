package com.norlevio.sdk.core;

/**
 * The ad error result code.
 */
public class FlameErrorCode {

    /**
     * Sdk need to init first.
     */
    public static final String ERROR_CODE_NOT_INIT = "14000";

    /**
     * Invalid appID.
     */
    public static final String ERROR_CODE_INVALID_APP_ID = "14001";

    /**
     * Invalid placement ID.
     */
    public static final String ERROR_CODE_INVALID_AD_PLACEMENT = "14002";

    /**
     * Ad is empty.
     */
    public static final String ERROR_CODE_AD_IS_EMPTY = "14004";

    /**
     * Network error.
     */
    public static final String ERROR_CODE_NETWORK_ERROR = "15000";
}
