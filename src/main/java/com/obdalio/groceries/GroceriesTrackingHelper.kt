/*
 * Sends analytics screen views and click or impression events for the groceries browsing screens
 * through a FirebaseAnalyticsTracker, with one method per user action. Each method passes the
 * category, label, action and event name to trackEvent or trackScreen, and adds extra parameters
 * in a lambda that runs on the event's parameter set. The helper keeps no state except the
 * tracker, so its methods can be called in any order. Most events reuse the same screen type and
 * subtype constants, so filter and sort clicks are grouped with the screen view they belong to.
 */
package com.obdalio.groceries

import android.app.Activity
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withEventComponent
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.product.filters.ProductSearchOption

class GroceriesTrackingHelper(
    private val tracker: FirebaseAnalyticsTracker
) {

    /**
     * The screen name is the title of the first filter. It falls back to "categorieën" when there
     * is no option, filters is null or the list is empty. For example, filters titled "Zuivel" and
     * "Bio" give the screen name "Zuivel".
     */
    fun trackGroceriesScreen(activity: Activity, productSearchOption: ProductSearchOption ? = null) {
        tracker.trackScreen(
            activity,
            SORT_FILTER_SCREEN_TYPE,
            productSearchOption?.filters?.firstOrNull()?.title ?: "categorieën",
            SORT_FILTER_SCREEN_SUBTYPE,
        ) {
            // Joins every filter title with "|", so the example above gives "Zuivel|Bio". The
            // takeIf leaves out screen_filter when the joined text is empty, such as for an empty
            // filter list.
            productSearchOption?.filters?.joinToString("|") { it.title }?.takeIf { it.isNotEmpty() }?.let {
                putString(SCREEN_FILTER, it)
            }
            // Sorting is always reported, using "popularity" when the option or its sortOrder is
            // null.
            putString(SCREEN_SORTING, productSearchOption?.sortOrder ?: "popularity")
        }
    }

    /**
     * Reuses the groceries type and subtype, so other tabs are reported in the same screen group,
     * with no extra parameters.
     */
    fun trackOtherTabScreen(activity: Activity, otherTabScreenName: String) {
        tracker.trackScreen(activity, SORT_FILTER_SCREEN_TYPE, otherTabScreenName, SORT_FILTER_SCREEN_SUBTYPE)
    }

    fun trackOpenSearch() {
        tracker.trackEvent("clicks", "search", "open", "open") {
            putString("component", "icon")
        }
    }

    /**
     * filterTitle becomes the event label, and filter_category is written only when it is
     * non-null.
     */
    fun trackFilterSelected(filterTitle: String, filterCategory: String?) {
        tracker.trackEvent("clicks", filterTitle, "filter", "filter") {
            putString("component", "text")
            // Add screen information
            putString("screen_name", TEXT_FILTER)
            putString("screen_type", SORT_FILTER_SCREEN_TYPE)
            putString("screen_subtype", SORT_FILTER_SCREEN_SUBTYPE)
            filterCategory?.let {
                putString("filter_category", it)
            }
        }
    }

    fun trackSortSelected(sortOrder: String) {
        tracker.trackEvent("clicks", sortOrder, "sort", "sort") {
            putString("component", "text")
            putString("screen_name", TEXT_SORT)
            putString("screen_type", SORT_FILTER_SCREEN_TYPE)
            putString("screen_subtype", SORT_FILTER_SCREEN_SUBTYPE)
        }
    }

    fun trackFilterGroupExpanded(filterCategory: String) {
        // The label is always TEXT_MORE whichever group is opened, so only filter_category tells
        // the groups apart.
        tracker.trackEvent("clicks", TEXT_MORE, "open", "open") {
            putString("component", "drop down")
            putString("screen_name", TEXT_FILTER)
            putString("screen_type", SORT_FILTER_SCREEN_TYPE)
            putString("screen_subtype", SORT_FILTER_SCREEN_SUBTYPE)
            putString("filter_category", filterCategory)
        }
    }

    fun trackFilterOpened() {
        tracker.trackEvent("clicks", TEXT_FILTER, "open", "open") {
            // Here event_nonint is put as a Boolean false, while the category, tab and view-all
            // events put it as the Int 0, so the value's type depends on which method sends it.
            putBoolean("event_nonint", false)
            putString("component", "button")
            putString("click_text", TEXT_FILTER)
        }
    }

    fun trackFilterCloseClicked() {
        tracker.trackEvent("clicks", TEXT_FILTER, "close", "close") {
            putBoolean("event_nonint", false)
            putString("component", "icon")
        }
    }

    fun trackSortOpened() {
        tracker.trackEvent("clicks", TEXT_SORT, "open", "open") {
            putBoolean("event_nonint", false)
            putString("component", "button")
            putString("click_text", TEXT_SORT)
        }
    }


    fun trackHorizontalFilter(filterTitle: String) {
        // The label is the tapped filter's title, and the component marks it as coming from the
        // horizontal filter row.
        tracker.trackEvent("clicks", filterTitle, "filter", "filter") {
            putString("component", "smart filter")
        }
    }

    /**
     * Sends only fixed values, with screen_name "lijstje" and subtype "productdetails" in place of
     * the categories subtype used by the filter and sort events.
     */
    fun trackSwipeRightToAddToSocialList() {
        tracker.trackEvent("clicks", "add to list", "swipe", "swipe") {
            putString("event_value", "undefined")
            putInt ("event_nonint", 0)
            putString("screen_name", "lijstje")
            putString("screen_type", SORT_FILTER_SCREEN_TYPE)
            putString("screen_subtype", "productdetails")
        }
    }

    fun trackCategoryClick(name: String, imageUrl: String?, catId: String, catPath: String) {
        // The event name is "lister" rather than "open". name is sent both as the label and as
        // click_text, and catPath is sent under the key "cat".
        tracker.trackEvent("clicks", name, "open", "lister") {
            putInt("event_nonint", 0)
            putString("component", "text")
            putString("click_text", name)
            // image_url is written only when an image URL is given.
            imageUrl?.let {
                putString("image_url", it)
            }
            putString("cat_id", catId)
            putString("cat", catPath)
        }
    }

    fun trackCategoryTabClick(name: String) {
        tracker.trackEvent("clicks", "tab", "open", "open") {
            putInt("event_nonint", 0)
            putString("component", "tab")
            putString("click_text", name)
        }
    }


    fun trackViewAll() {
        tracker.trackEvent("clicks", TEXT_VIEW_ALL, "open", "open") {
            putInt("event_nonint", 0)
            putString("component", "button")
            putString("click_text", TEXT_VIEW_ALL)
        }
    }

    fun trackImpression(
        id: String,
        name: String,
        component: String? = null,
        trackingInfoBasket: BasketTrackingHelper.BasketProductTrackingInfo,
    ) {
        // The product id, not its name, is the event label, and the name goes into product_name.
        tracker.trackEvent("ecommerce", id, "product impression", "product_impression") {
            putString("event_value", "undefined")
            putInt("event_nonint", 0)
            component?.let { putString("component", it) }
            putString("product_name", name)
            // The basket tracking info writes its own parameters into the same parameter set,
            // after the ones above.
            trackingInfoBasket.addToBundle(this)
        }
    }

    fun trackBarcodeScannerClicked(label: String) {
        // Builds the same kind of open click as the other methods, but from the shared enum values
        // and extension builders instead of literal strings. label is used as both the event label
        // and the click text.
        tracker.trackEvent(
            BaseEventCategory.Values.CLICKS.value,
            label,
            BaseEventAction.Values.OPEN.value,
            BaseEventName.Values.OPEN_CLICK.value,
        ) {
            withClickText(label)
            withEventComponent(BaseEventComponent.Values.ICON)
            withNonInteractionEventValue()
        }
    }

    companion object {

        /**
         * These two keys are public, unlike the other constants, so code outside this class can
         * refer to the screen_filter and screen_sorting parameter names.
         */
        const val SCREEN_FILTER = "screen_filter"
        const val SCREEN_SORTING = "screen_sorting"
        private const val SORT_FILTER_SCREEN_TYPE = "groceries"
        private const val SORT_FILTER_SCREEN_SUBTYPE = "categories"

        private const val POWER_FILTER = "smart filter"
        private const val TEXT_MORE = "meer"
        private const val TEXT_FILTER = "filteren"
        private const val TEXT_VIEW_ALL = "bekijk alles"
        private const val TEXT_SORT = "sorteren"

    }
}
