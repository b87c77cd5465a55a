/*
 * Each constant carries the exact string written as a key into My Jumbo analytics bundles.
 */
package com.obdalio.myjumbo.analytics

import com.obdalio.base.firebase.BaseAnalyticsKey

/**
 * Keys used for Bundle creation
 */
internal enum class MyJumboAnalyticsKeys(override val value: String) : BaseAnalyticsKey {
    SCREEN_STATE("screen_state"),
    FEATURED_LINKS("featured_links"),
    QUICK_LINKS("quick_links"),
    SEGMENT_CONTENT("segment_content"),
}
