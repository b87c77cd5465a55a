/*
 * Chooses whether ImpressionTracker reports a view holder once, or again each time it returns to
 * full visibility.
 */
package com.obdalio.uicomponent.impression

enum class ImpressionTrackingMode {
    FIRST,
    EVERY
}
