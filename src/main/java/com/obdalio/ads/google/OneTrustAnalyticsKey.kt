/*
 * Extra keys under which banner id and position are attached to banner analytics events.
 */
package com.obdalio.ads.google

import com.obdalio.base.firebase.BaseAnalyticsKey

enum class OneTrustAnalyticsKey(override val value: String) : BaseAnalyticsKey {
    BANNER_ID("banner_id"),
    BANNER_POSITION("banner_position"),
}
