/*
 * Contract for objects that supply a string label and a long value for analytics tracking.
 */
package com.obdalio.base.firebase.provider

public interface AnalyticsEventProvider {
    public val labelToTrack: String
    public val valueToTrack: Long
}
