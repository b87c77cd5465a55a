/*
 * Screen subtypes that OneTrustAnalytics combines with a screen type for each event.
 */
package com.obdalio.onetrust.analytics

import com.obdalio.base.firebase.ScreenSubType

enum class OneTrustScreenSubType(override val value: String) : ScreenSubType {
    BANNER("banner"),
    PREFERENCES("preferences"),
    ONE_TRUST("onetrust"),
}
