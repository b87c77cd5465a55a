/*
 * Fixed screen, component and message names that AgeCheckerLog passes to its monitoring base
 * class.
 */
package com.obdalio.agechecker.monitoring

const val CHECKOUT_COMPONENT = "checkout"
const val AGE_CHECKER_SCREEN = "AgeChecker"
const val VALIDATE_AGE_SUCCESS = "VALIDATE_AGE_SUCCESS"
const val VALIDATE_AGE_ERROR = "VALIDATE_AGE_ERROR"
