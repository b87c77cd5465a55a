/*
 * Bundle keys for the banner id and position in ad analytics events.
 */
package com.obdalio.ads

import com.obdalio.base.firebase.BaseAnalyticsKey

enum class OneTrustAnalyticsKey(override val value: String) : BaseAnalyticsKey {
    BANNER_ID("banner_id"),
    BANNER_POSITION("banner_position"),
}
