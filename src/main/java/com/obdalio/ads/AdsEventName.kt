/*
 * Snake-case event names under which banner impressions and clicks are logged.
 */
package com.obdalio.ads

import com.obdalio.base.firebase.BaseEventName

enum class AdsEventName(override val value: String) : BaseEventName {
    IMPRESSION("banner_impression"),
    CLICK("banner_click"),
}
