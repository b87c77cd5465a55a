package com.obdalio.uicomponent.impression

/**
 * A thin interface that provides the detach function.
 */
interface DetachableImpressionTracker {
    /**
     * Call when tracking should end so the list's observers stop firing.
     */
    fun detach()
}
