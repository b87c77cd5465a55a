/*
 * Gives both callbacks empty bodies, so subclasses override only what they need.
 */
package com.obdalio.onetrust

abstract class OneTrustInitialiseObserverAdapter : OneTrustInitialiseObserver {
    override fun onInitialised() {}
    override fun onInitialiseFailed() {}
}
