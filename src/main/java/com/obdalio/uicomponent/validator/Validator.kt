/*
 * Contract for a check that reports whether its input is valid.
 */
package com.obdalio.uicomponent.validator

interface Validator {

    fun validate(): Boolean
}
