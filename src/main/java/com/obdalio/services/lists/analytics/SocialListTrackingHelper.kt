package com.obdalio.services.lists.analytics

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.extensions.orFalse
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList

import org.koin.java.KoinJavaComponent

/**
 * Types with no mapping give an empty string, not null.
 */
internal fun ListType.convertToAnalyticsListType(): String =
    when (this) {
        // Fully qualified because the data ListType enum is imported under the same name.
        ListType.SOCIAL_LIST -> com.obdalio.services.lists.analytics.ListType.MY_LISTS
        ListType.FAVORITES -> "favorieten"
        ListType.JUMBO_LIST -> "jumbo lists"
        ListType.SMART_LIST -> "smart lists"
        else -> ""
    }

/**
 * Returns a modified copy and leaves the receiver unchanged.
 */
internal fun BasketTrackingHelper.BasketProductTrackingInfo.addSocialListTrackingInfo(socialList: SocialList) =
    copy(
        locationType = socialList.locationType(),
        locationSubtype = socialList.locationSubtype(),
        locationState = socialList.locationState()
    )

internal fun SocialList.locationType() =
    when (type) {
        ListType.SOCIAL_LIST, ListType.FAVORITES, ListType.JUMBO_LIST -> "lists"
        ListType.SMART_LIST -> "smart lists"
        else -> ""
    }

// A public list is "owned" when it was created by the signed-in customer.
private fun SocialList.locationState() =
    when {
        // Fetches the account from Koin on every call. A null isPublic is treated as a private
        // list.
        isPublic.orFalse() -> if (userID == KoinJavaComponent.getKoin().get<AccountDao>().customerID) "public owned" else "public non-owned"
        else -> "private list"
    }

/**
 * Matches case-insensitively. For example, "WeeklyMix" becomes "weekly mix", while unknown types
 * pass through with their case kept.
 */
private fun smartListTypeToTrackingParameter(smartListType: String) =
    when (smartListType.lowercase()) {
        "weeklymix" -> "weekly mix"
        "lastbought" -> "last bought"
        "mostbought" -> "most bought"
        "offlineearlierbought" -> "bought in store"
        "earlierbought" -> "previously bought"
        else -> smartListType
    }

/**
 * Null only for a smart list without smartListType. Any other unmapped type gives an empty string.
 */
internal fun SocialList.locationSubtype(): String? =
    when (type) {
        ListType.SOCIAL_LIST -> "customer"
        ListType.FAVORITES -> "favorites"
        ListType.JUMBO_LIST -> "jumbo"
        ListType.SMART_LIST -> smartListType?.let { smartListTypeToTrackingParameter(it) }
        else -> ""
    }
