/*
 * Turns Braze content cards into the app's notification model so the listener can publish them as
 * a list. Each supported card kind becomes a JumboBrazeNotification carrying its id, click state
 * and link, with null for any title, text or image the kind lacks. Control cards and unrecognised
 * cards yield null, so callers drop them.
 */
package com.obdalio.notification.braze

import com.braze.models.cards.BannerImageCard
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ControlCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.obdalio.notification.JumboBrazeNotification
import com.obdalio.notification.JumboNotification

/**
 * Returns null for ControlCard and any other unlisted card type. The date multiplies the Braze
 * creation time in seconds by 1,000 to give milliseconds, so 1,700,000,000 becomes
 * 1,700,000,000,000.
 */
internal fun Card.toJumboNotification(): JumboNotification? {
    return when (this) {
        is ShortNewsCard -> JumboBrazeNotification(
            id = id,
            title = title,
            message = description,
            date = created * 1_000,
            imageUrl = imageUrl,
            isRead = isClicked,
            actionLink = url,
            actionText = domain,
        )
        is BannerImageCard -> JumboBrazeNotification(
            id = id,
            title = null,
            message = null,
            date = created * 1_000,
            imageUrl = imageUrl,
            isRead = isClicked,
            actionLink = url,
            actionText = domain,
        )
        is TextAnnouncementCard -> JumboBrazeNotification(
            id = id,
            title = title,
            message = description,
            date = created * 1_000,
            imageUrl = null,
            isRead = isClicked,
            actionLink = url,
            actionText = domain,
        )
        is ControlCard -> null
        is CaptionedImageCard -> JumboBrazeNotification(
            id = id,
            title = title,
            message = description,
            date = created * 1_000,
            imageUrl = imageUrl,
            isRead = isClicked,
            actionLink = url,
            actionText = domain,
        )
        else -> null
    }
}
