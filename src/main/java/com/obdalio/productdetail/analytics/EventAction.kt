/*
 * Holds the event action value sent when an image zoom is tracked.
 */
package com.obdalio.productdetail.analytics

internal object EventAction {
    const val ZOOM: String = "zoom"
}
