/*
 * Holds integer error code constants; USER_ALREADY_EXISTS has value 0.
 */
package com.eldevex.jumboclient.modules.domain.data.account.error;

public class AccountErrorCode {

    public static final int USER_ALREADY_EXISTS = 0;
}
