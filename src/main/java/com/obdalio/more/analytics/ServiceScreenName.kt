/*
 * Screen name value reported with each customer service event.
 */
package com.obdalio.more.analytics

import com.obdalio.base.firebase.ScreenName

enum class ServiceScreenName(
    override val value: String
) : ScreenName {
    SERVICE("klantenservice"),
}
