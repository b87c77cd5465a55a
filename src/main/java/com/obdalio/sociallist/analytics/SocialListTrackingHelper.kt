package com.obdalio.sociallist.analytics

import com.obdalio.base.extensions.orFalse
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList

/**
 * List types not listed here map to an empty string rather than failing.
 */
fun ListType.convertToAnalyticsListType(): String {
    return when (this) {
        ListType.SOCIAL_LIST -> "my lists"
        ListType.FAVORITES -> "favorieten"
        ListType.JUMBO_LIST -> "jumbo lists"
        ListType.SMART_LIST -> "smart lists"
        else -> ""
    }
}

fun BasketTrackingHelper.ProductTrackingInfo.addSocialListTrackingInfo(
    socialList: SocialList
): BasketTrackingHelper.ProductTrackingInfo {
    // Returns a copy, so the receiver keeps its own location fields.
    return this.copy(
        locationType = socialList.locationType(),
        locationSubtype = socialList.locationSubtype(),
        locationState = socialList.locationState()
    )
}

/**
 * Jumbo, favorites and customer lists share one location type; smart lists are reported
 * separately.
 */
fun SocialList.locationType(): String = when (type) {
    ListType.JUMBO_LIST,
    ListType.FAVORITES,
    ListType.SOCIAL_LIST -> "lists"
    ListType.SMART_LIST -> "smart lists"
    else -> ""
}

private fun SocialList.locationState(): String =
    if (isPublic.orFalse()) "public list" else "private list"

private fun SocialList.locationSubtype(): String = when (type) {
    ListType.SOCIAL_LIST -> "customer"
    ListType.JUMBO_LIST -> "jumbo"
    // Smart lists use their own smartListType as the subtype.
    ListType.SMART_LIST -> this.smartListType
    ListType.FAVORITES -> "favorites"
    else -> ""
}
