/*
 * Holds screen name, type and subtype as plain strings, with data-class equality and copy.
 */
package com.obdalio.base.firebase

public data class ScreenTrackingData(
    val screenName: String,
    val screenType: String,
    val screenSubtype: String
)
