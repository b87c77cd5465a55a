/*
 * Firebase event names for banner impressions and clicks, in snake case.
 */
package com.obdalio.ads.google

import com.obdalio.base.firebase.BaseEventName

enum class AdsEventName(override val value: String) : BaseEventName {
    IMPRESSION("banner_impression"),
    CLICK("banner_click"),
}
