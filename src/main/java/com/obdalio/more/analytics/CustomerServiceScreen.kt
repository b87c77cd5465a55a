/*
 * Gives the customer service screen one fixed identity, made of the SERVICE name, type and subtype
 * values, which ServiceAnalytics attaches to both of its events.
 */
package com.obdalio.more.analytics

import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking

object CustomerServiceScreen : FirebaseAnalyticsScreenTracking<ServiceScreenName, ServiceScreenType, ServiceScreenSubType> {
    override val screenName: ServiceScreenName = ServiceScreenName.SERVICE
    override val screenType: ServiceScreenType = ServiceScreenType.SERVICE
    override val screenSubType: ServiceScreenSubType = ServiceScreenSubType.SERVICE
}
