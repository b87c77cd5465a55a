/*
 * Holds the per-list-type rules for editing, the location label, the verified icon and the
 * follower display.
 */
package com.obdalio.sociallist

import com.obdalio.base.extensions.orFalse
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList

/**
 * Separates the type prefix from the lowercased title in atbLocation.
 */
const val ATB_LIST_NAME_SEPARATOR: Char = '\u001b'

fun SocialList.canEdit(): Boolean = when (type) {
    ListType.FAVORITES, ListType.SOCIAL_LIST -> true
    else -> false
}

fun SocialList.canEditTitle(): Boolean = when (type) {
    ListType.SOCIAL_LIST -> true
    else -> false
}

/**
 * For example, a favorites list titled "Weekend" gives the prefix, the separator and then
 * "weekend". Smart lists instead use " | " with the raw smartListType, and any other type gives an
 * empty string.
 */
fun SocialList.atbLocation(): String = when (type) {
    ListType.FAVORITES -> "favorites${ATB_LIST_NAME_SEPARATOR}${title.lowercase()}"
    ListType.SOCIAL_LIST -> "lists${ATB_LIST_NAME_SEPARATOR}${title.lowercase()}"
    ListType.JUMBO_LIST -> "jumbo lijstjes${ATB_LIST_NAME_SEPARATOR}${title.lowercase()}"
    ListType.SMART_LIST -> "smartlist | $smartListType"
    else -> ""
}

fun SocialList.shouldShowVerifiedIcon(): Boolean = when (type) {
    // Only jumbo lists can show the icon, and a missing author or verified flag goes through
    // orFalse.
    ListType.JUMBO_LIST -> author?.verified.orFalse()
    else -> false
}

/**
 * Needs isPublic to be true after orFalse, and only jumbo and social lists qualify.
 */
fun SocialList.shouldShowFollowers(): Boolean =
    isPublic.orFalse() && (type == ListType.JUMBO_LIST || type == ListType.SOCIAL_LIST)
