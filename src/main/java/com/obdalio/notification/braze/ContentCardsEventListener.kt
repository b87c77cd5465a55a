/*
 * Holds the latest Braze card list in a state flow and publishes it as notifications. Braze
 * replaces the whole list on each update. Clicks change the matching card, and deletions also
 * change the local list, so the flow re-emits at once.
 */
package com.obdalio.notification.braze

import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import com.obdalio.notification.JumboBrazeNotification
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

internal class ContentCardsEventListener : IEventSubscriber<ContentCardsUpdatedEvent> {

    private val cards = MutableStateFlow<List<Card>>(emptyList())

    val notifications = cards.map { cards ->
        cards.mapNotNull {
            it.toJumboNotification()
        }
    }

    override fun trigger(message: ContentCardsUpdatedEvent) {
        cards.value = message.allCards
    }

    internal fun onDeleteItem(item: JumboBrazeNotification) {
        // Unknown ids are skipped for dismissal, but the filter still runs and leaves the list
        // unchanged.
        val card = cards.value.find { it.id == item.id }
        card?.isDismissed = true
        cards.update { it.filter { card -> card.id != item.id } }
    }

    internal fun onClickItem(item: JumboBrazeNotification) {
        val card = cards.value.find { it.id == item.id }
        card?.logClick()
        item.isRead = true
    }

    internal fun onDeleteAll() {
        cards.value.forEach { it.isDismissed = true }
        cards.update { emptyList() }
    }
}
