package com.eldevex.jumboclient.application;

/**
 * Constants used in the legacy ui module.
 */
public class LegacyConstants {

    // Result code used when updating an order fails
    public static final int UPDATE_ORDER_FAILED_RESULT_CODE = 902;
}
