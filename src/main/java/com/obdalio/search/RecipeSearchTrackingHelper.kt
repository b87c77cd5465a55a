/*
 * Sends the analytics event for a recipe search, labelled with the chosen term. It hands its
 * trackers to the superclass but posts through its own FirebaseAnalyticsAdapter. When the search
 * came from a suggestion, it adds the suggestion method, the query's searchQuery, the suggestion
 * count and a one-based position; otherwise it marks the search as a button search.
 */
package com.obdalio.search

import com.obdalio.services.product.filters.ExtraSearchTrackingInfo
import androidx.core.os.bundleOf
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.BaseSearchMethod
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.base.firebase.withEventLabel
import com.obdalio.base.firebase.withNonInteractionEventValueBoolean
import com.obdalio.base.firebase.withSearchMethod
import com.obdalio.base.firebase.withSearchSuggestionCount
import com.obdalio.base.firebase.withSearchSuggestionPosition
import com.obdalio.base.firebase.withSearchSuggestionTerm
import com.obdalio.base.firebase.withSearchTerm
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.feature.recipe.analytics.withRecipeAmount
import com.obdalio.services.order.amendorder.analytics.QuantityChangeTracker
import com.obdalio.services.product.SearchConfig

/**
 * trackerAdapter is kept for sending; tracker and quantityTracker only go to SearchTrackingHelper.
 */
class RecipeSearchTrackingHelper(
    private val trackerAdapter: FirebaseAnalyticsAdapter,
    tracker: FirebaseAnalyticsTracker,
    quantityTracker: QuantityChangeTracker
) : SearchTrackingHelper(tracker, quantityTracker) {

    override fun trackSearch(query: SearchConfig, productAmount: Int) {
        val searchTerm = query.searchQuery ?: ""
        // A missing extraTrackingInfo is read as a default ExtraSearchTrackingInfo. For suggestion
        // searches, the suggestion's term replaces the query's own term, and the chosen term
        // becomes both the event label and the search term.
        val suggestionSearchTerm =
            if ((query.extraTrackingInfo ?: ExtraSearchTrackingInfo()).isSuggestionSearch) (query.extraTrackingInfo ?: ExtraSearchTrackingInfo()).suggestionSearchTerm else searchTerm

        val eventBasicData = EventBasicData(
            BaseEventName.Values.QUERY,
            BaseEventAction.Values.QUERY,
            BaseEventCategory.Values.SEARCH
        )

        val logEventBundle =
            bundleOf()
                .withUndefinedEventValue()
                .withNonInteractionEventValueBoolean()
                .withEventLabel(suggestionSearchTerm)
                .withSearchTerm(suggestionSearchTerm)
                .withRecipeAmount(productAmount.toString())

        // Here searchTerm, the query's own text, goes under the suggestion term key, which is the
        // reverse of the fields above. The index is shifted by one, so suggestionIndex 0 is
        // reported as position 1.
        if ((query.extraTrackingInfo ?: ExtraSearchTrackingInfo()).isSuggestionSearch) {
            logEventBundle.withSearchMethod(BaseSearchMethod.Values.SUGGESTION)
                .withSearchSuggestionTerm(searchTerm)
                .withSearchSuggestionCount((query.extraTrackingInfo ?: ExtraSearchTrackingInfo()).suggestionCount)
                .withSearchSuggestionPosition((query.extraTrackingInfo ?: ExtraSearchTrackingInfo()).suggestionIndex + 1)
        } else {
            logEventBundle.withSearchMethod(BaseSearchMethod.Values.BUTTON)
        }

        val analyticsEvent = AnalyticsEvent<com.obdalio.base.firebase.ScreenName, com.obdalio.base.firebase.ScreenType, com.obdalio.base.firebase.ScreenSubType>(
            eventBasic = eventBasicData,
            eventLabel = suggestionSearchTerm,
            extras = logEventBundle
        )

        // Sent through trackerAdapter, not the tracker passed to the superclass.
        trackerAdapter.trackEvent(analyticsEvent)
    }
}
