/*
 * Sends one screen-view analytics event for the My Jumbo screen, and only when the delivery
 * tracking state gives a state for the given order. The event carries that state's screen value, a
 * comma-joined list of quick links built from configuration flags and login status, and the user's
 * order frequency segment. Logged-in users also get a fixed featured-links value. The class passes
 * itself as the screen tracking, so the fields it inherits from MyJumboScreenTracking go with the
 * event.
 */
package com.obdalio.myjumbo.analytics

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.order.delivery.analytics.DeliveryTrackingState
import com.obdalio.services.order.dto.Order

class MyJumboStateTracking(
    private val tracker: FirebaseAnalyticsAdapter,
    private val accountDao: AccountDao,
    private val configurationDao: JumboConfigurationDao,
    private val deliveryTrackingState: DeliveryTrackingState
) : MyJumboScreenTracking() {

    fun trackScreenState(relevantOrder: Order?) {
        // When getDeliveryState returns null, nothing is tracked at all.
        deliveryTrackingState.getDeliveryState(relevantOrder)?.let { myJumboState ->
            tracker.trackEvent(
                analyticsEvent = AnalyticsEvent(
                    eventBasic = EventBasicData(
                        name = MyJumboEvent.APP_VIEW_COMPLETE,
                        action = BaseEventAction.Values.SCREEN_VIEW,
                        category = BaseEventCategory.Values.SCREEN_VIEW
                    ),
                    screenTracking = this,
                    extend = {
                        withAnalyticsExtra(key = MyJumboAnalyticsKeys.SCREEN_STATE, value = myJumboState.screenStateValue)
                        withAnalyticsExtra(key = MyJumboAnalyticsKeys.QUICK_LINKS, value = createQuickLinks(relevantOrder))
                        withAnalyticsExtra(key = MyJumboAnalyticsKeys.SEGMENT_CONTENT, value = accountDao.userOrderFrequencySegment ?: "")
                        if (accountDao.isLoggedIn) {
                            // Guests' events lack the featured-links key entirely rather than
                            // carrying an empty value.
                            withAnalyticsExtra(key = MyJumboAnalyticsKeys.FEATURED_LINKS, value = createFeaturedLinks())
                        }
                    }
                )
            )
        }
    }

    private fun createFeaturedLinks(): String {
        return arrayOf(
            MyJumboValues.MY_FAVOURITES,
            MyJumboValues.MY_PRODUCTS,
            MyJumboValues.LISTS
        ).joinToString(",")
    }

    private fun createQuickLinks(relevantOrder: Order?): String {
        val quickLinks = mutableListOf<String>()
        configurationDao.configuration.run {
            // Configured links come first, in the order seasonal, wat eten we, actions, news, each
            // added only when its flag is enabled.
            quickLinks.addIf(isSeasonEnabled(), getSeasonalTitle())
                .addIf(isWatEtenWeEnabled(), getWatEtenWeTitle())
                .addIf(isActionsEnabled(), getActionsTitle())
                .addIf(isNewsEnabled(), getNewsTitle())
        }

        // For example, a logged-in user with only news enabled and a non-null order gets "<news
        // title>,mijn bestellingen,mijn inbox".
        if (accountDao.isLoggedIn) {
            quickLinks.addIf(relevantOrder != null, MyJumboValues.MY_ORDERS)
                .add(MyJumboValues.MY_INBOX)
        } else {
            // Guests get the lists name inserted ahead of all configured links and my store
            // appended last.
            quickLinks.add(0, MyJumboScreenName.LISTS.value)
            quickLinks.add(MyJumboValues.MY_STORE)
        }

        // Each entry is lowercased, so the configured titles and the Dutch labels are sent in
        // lower case.
        return quickLinks.joinToString(",") { it.lowercase() }
    }

}

/** Adds [element] only when [condition] holds; returns the same list for chaining. */
private fun MutableList<String>.addIf(condition: Boolean, element: String): MutableList<String> {
    if (condition) {
        this.add(element)
    }
    return this
}
