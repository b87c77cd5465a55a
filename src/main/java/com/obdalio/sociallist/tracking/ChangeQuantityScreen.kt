/*
 * Screen descriptor attached to each change-quantity event; every read of a getter builds a new
 * name, type or subtype object, and each of these only returns a constant string.
 */
package com.obdalio.sociallist.tracking

import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking

class ChangeQuantityScreen : FirebaseAnalyticsScreenTracking<ChangeQuantityScreenName, ChangeQuantityScreenType, ChangeQuantityScreenSubType> {
    override val screenName: ChangeQuantityScreenName
        get() = ChangeQuantityScreenName()
    override val screenType: ChangeQuantityScreenType
        get() = ChangeQuantityScreenType()
    override val screenSubType: ChangeQuantityScreenSubType
        get() = ChangeQuantityScreenSubType()
}
