/*
 * Receives the result of starting the consent SDK: success or failure.
 */
package com.obdalio.onetrust

interface OneTrustInitialiseObserver {
    fun onInitialised()
    fun onInitialiseFailed()
}
