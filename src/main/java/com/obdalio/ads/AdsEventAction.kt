/*
 * Action values reported with banner impression and click analytics events.
 */
package com.obdalio.ads

import com.obdalio.base.firebase.BaseEventAction

enum class AdsEventAction(override val value: String) : BaseEventAction{
    IMPRESSION("banner impression"),
    CLICK("banner click")
}
