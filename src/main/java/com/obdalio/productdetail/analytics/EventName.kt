/*
 * Holds the event name value sent when an image zoom is tracked.
 */
package com.obdalio.productdetail.analytics

internal object EventName {
    const val ZOOM: String = "zoom"
}
