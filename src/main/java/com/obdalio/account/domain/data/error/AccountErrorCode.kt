/*
 * Holds numeric account error codes; USER_ALREADY_EXISTS is 0.
 */
package com.obdalio.account.domain.data.error

object AccountErrorCode {
    const val USER_ALREADY_EXISTS = 0
}
