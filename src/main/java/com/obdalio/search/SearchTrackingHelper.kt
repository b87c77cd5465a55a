/*
 * Sends the search screen's analytics events through FirebaseAnalyticsTracker: the screen view,
 * searches, suggestion picks, filter interactions, suggested-list clicks, missing-product and
 * barcode clicks, impressions and recipe clicks. It also builds BasketProductTrackingInfo for
 * add-to-basket and replace flows. Each event sets a category, label, action and name, then fills
 * extra parameters in a lambda that calls put methods on the tracker's receiver. trackSearch is
 * the main entry point: after its own event it may also fire trackListerSearch and
 * trackSearchSuggestion. The class keeps no state of its own besides the injected trackers.
 */
package com.obdalio.search

import com.obdalio.services.product.filters.ExtraSearchTrackingInfo
import android.app.Activity
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withEventComponent
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.product.ProductViewModel
import com.obdalio.product.extensions.getBadgeNames
import com.obdalio.product.extensions.getStickerNames
import com.obdalio.product.extensions.getTagNames
import com.obdalio.search.config.SearchOptions
import com.obdalio.services.basket.BasketTrackingHelper.BasketProductTrackingInfo
import com.obdalio.services.order.amendorder.analytics.QuantityChangeTracker
import com.obdalio.services.product.SearchConfig
import com.obdalio.services.product.analytics.ProductTrackingInfo
import com.obdalio.services.product.data.SuggestedList

/**
 * Parameter keys and values for search events, shared by trackSearch, trackSearchSuggestion and
 * trackListerSearch.
 */
private const val SEARCH_EVENT_NAME = "search"
private const val SEARCH_QUERY = "query"
private const val SEARCH_METHOD_KEY = "search_method"
private const val SEARCH_METHOD_VALUE_SUGGESTION = "suggestion"
private const val SEARCH_METHOD_VALUE_BUTTON = "button"
private const val SEARCH_SUGGESTION_TERM_KEY = "search_suggestion_term"
private const val SEARCH_SUGGESTION_COUNT_KEY = "search_suggestion_count"
private const val SEARCH_SUGGESTION_POSITION_KEY = "search_suggestion_position"

/**
 * SCREEN_NAME is both the screen name in trackScreen and the "title" parameter of the lister
 * search event.
 */
private const val SCREEN_NAME = "zoeken"
private const val LISTER_SCREEN_TYPE = "my store"
private const val LISTER_SCREEN_SUBTYPE = "search"

private const val SMART_FILTER_NAME_KEY = "smart filter"

private const val FILTER_EVENT_NAME = "filter"
private const val PRODUCT_IMPRESSION = "product impression"
private const val LIST_CLICK = "list click"
private const val LIST_CLICK_ACTION = "list_click"

private const val ADD_TO_SOCIAL_LIST_CLICK_TEXT = "add to list"
private const val SEARCH_SUGGESTION = "search_suggestion"

/**
 * Both the class and trackSearch are open, so a subclass can override the search event.
 */
open class SearchTrackingHelper constructor(
    private val tracker: FirebaseAnalyticsTracker,
    private val quantityTracker: QuantityChangeTracker,
) {

    fun trackScreen(activity: Activity) {
        tracker.trackScreen(activity, LISTER_SCREEN_TYPE, SCREEN_NAME, LISTER_SCREEN_SUBTYPE)
    }

    fun trackHorizontalFilter(filterTitle: String) {
        tracker.trackEvent("clicks", filterTitle, FILTER_EVENT_NAME, FILTER_EVENT_NAME) {
            putString("component", SMART_FILTER_NAME_KEY)
        }
    }

    /**
     * Sends one search event and then up to two follow-up events. A suggestion search with 12
     * results sends the search event, the lister search and the suggestion event. A button search
     * with 0 results sends only the search event.
     */
    open fun trackSearch(query: SearchConfig, productAmount: Int) {
        // Searches with filters applied are not tracked
        if (query.filters.isNotEmpty())
            return

        // A null query is reported as an empty string here, but trackListerSearch below gets the
        // raw nullable query.
        val searchQuery = query.searchQuery.orEmpty()
        // When no extra info is attached, a default-constructed ExtraSearchTrackingInfo decides
        // whether this counts as a suggestion search.
        val extraTrackingInfo = query.extraTrackingInfo ?: ExtraSearchTrackingInfo()
        // For suggestion searches, the selected suggestion term becomes the event label and
        // search_term, and the typed query is stored under SEARCH_SUGGESTION_TERM_KEY.
        val searchTerm = if (extraTrackingInfo.isSuggestionSearch) {
            extraTrackingInfo.suggestionSearchTerm
        } else {
            searchQuery
        }
        tracker.trackEvent(SEARCH_EVENT_NAME, searchTerm, SEARCH_QUERY, SEARCH_QUERY) {
            putString("event", SEARCH_QUERY)
            putString("search_term", searchTerm)
            putInt("product_amount", productAmount)

            if (extraTrackingInfo.isSuggestionSearch) {
                putString(SEARCH_METHOD_KEY, SEARCH_METHOD_VALUE_SUGGESTION)
                putString(SEARCH_SUGGESTION_TERM_KEY, searchQuery)
                putInt(SEARCH_SUGGESTION_COUNT_KEY, extraTrackingInfo.suggestionCount)
                // suggestionIndex is zero-based and the reported position is one-based, so index 2
                // is sent as position 3.
                putInt(SEARCH_SUGGESTION_POSITION_KEY, extraTrackingInfo.suggestionIndex + 1)
            } else {
                putString(SEARCH_METHOD_KEY, SEARCH_METHOD_VALUE_BUTTON)
            }
        }
        // The lister search event fires only when the search returned at least one product.
        if (productAmount > 0)
            trackListerSearch(query.searchQuery)
        if (extraTrackingInfo.isSuggestionSearch)
            trackSearchSuggestion(searchQuery, extraTrackingInfo.suggestionSearchTerm)
    }

    /**
     * Sends a null label; the typed query goes under "aq" and the chosen suggestion, which may be
     * null, under "q".
     */
    fun trackSearchSuggestion(query: String, searchSuggestionSelected: String?) {
        tracker.trackEvent(SEARCH_EVENT_NAME, null, SEARCH_SUGGESTION, SEARCH_SUGGESTION) {
            putString("aq", query)
            putString("q", searchSuggestionSelected)
        }
    }

    fun trackFilterOpened() {
        tracker.trackEvent("clicks", "filteren", "link", "link") {
            putString("component", "button")
        }
    }

    fun trackFilterCloseClicked() {
        tracker.trackEvent("clicks", "filteren", "close", "close") {
            putBoolean("event_nonint", false)
            putString("component", "icon")
        }
    }

    fun trackFilterSelected(filterTitle: String, filterCategory: String?) {
        tracker.trackEvent("clicks", filterTitle, FILTER_EVENT_NAME, FILTER_EVENT_NAME) {
            putString("component", "text")
            putString("screen_name", "filteren")
            if (filterCategory != null) {
                putString("filter_category", filterCategory)
            }
        }
    }

    fun trackFilterGroupExpanded(filterCategory: String) {
        tracker.trackEvent("clicks", "meer", "open", "open") {
            putString("component", "drop down")
            putString("screen_name", "filteren")
            putString("filter_category", filterCategory)
        }
    }

    fun trackFiltersCleared() {
        tracker.trackEvent("clicks", "alle filters wissen", FILTER_EVENT_NAME, FILTER_EVENT_NAME) {
            putString("component", "text")
            putString("screen_name", "filteren")
        }
    }

    /**
     * The screen context is fixed to the list screen values, whatever screen the swipe happened
     * on.
     */
    fun trackSwipeRightToAddToSocialList() {
        tracker.trackEvent("clicks", ADD_TO_SOCIAL_LIST_CLICK_TEXT, "swipe", "swipe") {
            putString("event_value", "undefined")
            putInt("event_nonint", 0)
            putString("screen_name", "lijstje")
            putString("screen_type", "groceries")
            putString("screen_subtype", "productdetails")
        }
    }

    /**
     * The list ID is both the event label and the list_id parameter.
     */
    fun trackSuggestedListClick(suggestedList: SuggestedList, pos: Int) {
        tracker.trackEvent(
            "lists", suggestedList.listID, LIST_CLICK, LIST_CLICK_ACTION
        ) {
            putString("event_value", "undefined")
            putInt("event_nonint", 0)
            putInt("follower_amount", suggestedList.followers)
            putString("list_id", suggestedList.listID)
            putString("list_name", suggestedList.title)
            putString("list_author", suggestedList.author)
            // pos is zero-based and reported one-based, so the first list is sent as position 1.
            putInt("list_position", pos + 1)
            putBoolean("user_icon", suggestedList.verified)
        }
    }

    /**
     * Copies the given basket info with location fields from the search options. The placement
     * always comes from options, while an existing subtype is kept and the options subtype is used
     * only when it is null.
     */
    fun extendQuantityTracking(
        trackingInfoBasket: BasketProductTrackingInfo,
        options: SearchOptions,
        trackingSearchTerm: String?,
        trackingSearchSuggestion: String?,
    ): BasketProductTrackingInfo {
        val placement = options.atbLocation.atbType
        val subType = trackingInfoBasket.locationSubtype ?: options.atbLocation.atbSubType
        // Map plus lets later entries win on duplicate keys. The order is basket params, then
        // options params, then search params, so a "search_term" argument overrides one already in
        // the basket info.
        val extraParams = trackingInfoBasket.extraParams + options.atbLocation.extraParams +
            buildMap {
                if (trackingSearchTerm != null) put("search_term", trackingSearchTerm)
                if (trackingSearchSuggestion != null) put("search_suggestion_term", trackingSearchSuggestion)
            }

        return trackingInfoBasket.copy(
            locationType = placement,
            locationSubtype = subType,
            extraParams = extraParams,
        )
    }

    /**
     * Builds fresh basket tracking info for the product picked to replace a basket note entry.
     * Unlike extendQuantityTracking, the subtype comes only from the options.
     */
    fun buildReplaceTrackingInfo(
        newProductVM: ProductViewModel,
        options: SearchOptions,
        trackingSearchTerm: String?,
        trackingSearchSuggestion: String?,
    ): BasketProductTrackingInfo {
        val placement = options.atbLocation.atbType
        val subType = options.atbLocation.atbSubType
        val extraParamsOptions = options.atbLocation.extraParams
        val extraParamsSearch = buildMap {
            if (trackingSearchTerm != null) put("search_term", trackingSearchTerm)
            if (trackingSearchSuggestion != null) put("search_suggestion_term", trackingSearchSuggestion)

            // Every replace event is marked as coming from a basket note.
            put("location_type", "basket note")
            val productSkuToReplace = options.productSkuToReplace
            // note_text is omitted when neither a SKU nor a vague term is set.
            if (productSkuToReplace != null) {
                put("note_text", productSkuToReplace)
            }
            // A vague term takes precedence over the product sku
            val vagueTermToReplace = options.vagueTermToReplace
            if (vagueTermToReplace != null) {
                put("note_text", vagueTermToReplace)
            }
        }
        // Search-derived entries are added last, so they override options params with the same
        // key, for example a "location_type" in options becomes "basket note".
        val extraParams = extraParamsOptions + extraParamsSearch
        val productPrice = newProductVM.product.prices

        val trackingInfoBasket = BasketProductTrackingInfo(
            locationType = placement,
            locationSubtype = subType,
            prices = productPrice,
            brand = newProductVM.product.brand,
            extraParams = extraParams,
            tags = newProductVM.getTagNames(),
            badges = newProductVM.getBadgeNames(),
            isAvailable = newProductVM.product.availability.isAvailable,
            unavailabilityReason = newProductVM.product.availability.reason,
            stickers = newProductVM.getStickerNames(),
            isSponsored = newProductVM.product.auctionId != null,
            auctionId = newProductVM.product.auctionId,
        )

        return trackingInfoBasket
    }

    /**
     * The button text is both the event label and click_text, and the missing product's name is
     * reported as the search term.
     */
    fun trackMissingProduct(productName: String, buttonText: String) {
        tracker.trackEvent("clicks", buttonText, "open", "open") {
            putString("event_value", "undefined")
            putInt("event_nonint", 0)
            putString("component", "button")
            putString("click_text", buttonText)
            putString("search_term", productName)
        }
    }

    /**
     * id becomes the event label; after the name, the product tracking info writes its own fields
     * into the same parameter set.
     */
    fun trackImpression(id: String, name: String, trackingInfoBasket: ProductTrackingInfo) {
        tracker.trackEvent("ecommerce", id, PRODUCT_IMPRESSION, "product_impression") {
            putString("event_value", "undefined")
            putInt("event_nonint", 0)
            putString("product_name", name)
            trackingInfoBasket.addToBundle(this)
        }
    }

    /**
     * Called only from trackSearch when products were found, so searchTerm may be null here.
     */
    private fun trackListerSearch(searchTerm: String?) {
        tracker.trackEvent(SEARCH_EVENT_NAME, searchTerm, SEARCH_QUERY, "lister_search") {
            putString("search_term", searchTerm)
            putString("title", SCREEN_NAME)
        }
    }

    /**
     * Uses the shared event enums instead of string literals; the label serves as both the event
     * label and the click text.
     */
    fun trackBarcodeScannerClicked(label: String) {
        tracker.trackEvent(
            BaseEventCategory.Values.CLICKS.value,
            label,
            BaseEventAction.Values.OPEN.value,
            BaseEventName.Values.OPEN_CLICK.value,
        ) {
            withClickText(label)
            withEventComponent(BaseEventComponent.Values.BUTTON)
            withNonInteractionEventValue()
        }
    }

    /**
     * The recipe ID is the event label, and the recipe writes its own properties along with the
     * position and a "recipe card" source.
     */
    fun trackRecipeClick(recipe: Recipe, position: Int) {
        tracker.trackEvent(
            BaseEventCategory.Values.RECIPES.value,
            recipe.id,
            BaseEventAction.Values.RECIPE_CLICK.value,
            BaseEventName.Values.RECIPE_CLICK.value,
        ) {
            recipe.addRecipePropertiesToBundle(
                this,
                position,
                "recipe card",
            )
        }
    }
}
