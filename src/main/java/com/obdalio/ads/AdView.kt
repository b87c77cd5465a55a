package com.obdalio.ads

/**
 * Implementations expose only destroy, which ends the view's usable life.
 */
interface AdView {

    /**
     * Destroy this ad view. Do not use this view anymore after this point.
     */
    fun destroy()
}
