/*
 * Turns social-list user actions into analytics events and screens through
 * FirebaseAnalyticsTracker. Top-level extensions map a list's type, visibility and smart-list
 * subtype to the strings attached to events, including a copy of basket product tracking info.
 * Each public method of SocialListTrackingHelper picks a category, label, action and event name
 * and fills the event's Bundle in a trailing block, often through setSocialListsDetails for the
 * common screen keys. The make-private and message events first build a bundle from the
 * socialListActionBottomSheetScreenEventBundle getter and then merge it with putAll. Apart from
 * the tracker, the helper keeps no state, so its methods can be called in any order.
 */
package com.obdalio.sociallist.analytics

import com.obdalio.base.extensions.orFalse
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList
import android.app.Activity
import android.os.Bundle
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.base.firebase.createScreenEventBundle
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.sociallist.view.mylists.ListResourceType

/**
 * Maps a list type to the list_type string sent with events. Any type not named here yields an
 * empty string rather than failing. For example, SOCIAL_LIST gives "my lists" and SMART_LIST gives
 * "smart lists".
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

/**
 * Returns a copy of the tracking info with its location type, subtype and state taken from the
 * list; the receiver itself is not modified.
 */
fun BasketTrackingHelper.BasketProductTrackingInfo.addSocialListTrackingInfo(
    socialList: SocialList
): BasketTrackingHelper.BasketProductTrackingInfo {
    return this.copy(
        locationType = socialList.locationType(),
        locationSubtype = socialList.locationSubtype(),
        locationState = socialList.locationState()
    )
}

/**
 * The three types in the first branch all report "lists", so locationType alone cannot tell them
 * apart; locationSubtype is what distinguishes them.
 */
fun SocialList.locationType(): String = when (type) {
    ListType.JUMBO_LIST,
    ListType.FAVORITES,
    ListType.SOCIAL_LIST -> "lists"
    ListType.SMART_LIST -> "smart lists"
    else -> ""
}

/**
 * The list counts as public only when isPublic.orFalse() is true; every other outcome reports
 * "private list".
 */
private fun SocialList.locationState(): String =
    if (isPublic.orFalse()) "public list" else "private list"

/**
 * A smart list reports its own smartListType as the subtype, and orEmpty turns a missing value
 * into an empty string. The other listed types get fixed labels, and unlisted types get an empty
 * string.
 */
private fun SocialList.locationSubtype(): String = when (type) {
    ListType.SOCIAL_LIST -> "customer"
    ListType.JUMBO_LIST -> "jumbo"
    ListType.SMART_LIST -> this.smartListType.orEmpty()
    ListType.FAVORITES -> "favorites"
    else -> ""
}

/**
 * Wraps the tracker with one method per tracked list interaction. Most event parameters are
 * literal keys and values written inline.
 */
class SocialListTrackingHelper(private val analytics: FirebaseAnalyticsTracker) {

    /**
     * Computed by calling createScreenEventBundle on every read instead of being stored once, and
     * callers add their own event keys to the result before merging it into an event.
     */
    private val socialListActionBottomSheetScreenEventBundle
        get() = analytics.createScreenEventBundle("lijstje", "lists", "my lists")

    /**
     * Passing followerCount 0 makes setSocialListsDetails include follower_amount = 0. The
     * after-sales variant below sends the same label and action with no parameters at all.
     */
    fun trackCreateListButton() {
        analytics.trackEvent("clicks", "maak een nieuw lijstje", "link", "link") {
            setSocialListsDetails(bundle = this, followerCount = 0)
        }
    }

    fun trackAftersalesCreateListButton() {
        analytics.trackEvent("clicks", "maak een nieuw lijstje", "link", "link")
    }

    /**
     * Shares trackCreateList with the after-sales variant; the two differ only in the category
     * ("lists" here, "after sales" there).
     */
    fun trackListCreated(list: SocialList) {
        trackCreateList("lists", list)
    }

    fun trackAftersalesListCreated(list: SocialList) {
        trackCreateList("after sales", list)
    }

    /**
     * Sends only the list name as the label, with no event name override and no parameters; the
     * cancel event below follows the same shape.
     */
    fun trackDeleteList(listName: String) {
        analytics.trackEvent("my jumbo", listName, "verwijder lijstje")
    }

    fun trackCancelDeleteList(listName: String) {
        analytics.trackEvent("my jumbo", listName, "annuleer verwijdering van lijstje")
    }

    /**
     * Records a list being chosen in the after-sales flow, with the list name as the label.
     */
    fun trackAfterSalesListSelection(listName: String) {
        analytics.trackEvent("after sales", listName, EVENT_ACTION_SELECT_LIST)
    }

    /**
     * Reports a screen view named after the list's title, using its analytics list type as the
     * subtype and its total product count under list_product_count.
     */
    fun trackDetailScreen(activity: Activity, socialList: SocialList) {
        val listType = socialList.type.convertToAnalyticsListType()
        analytics.trackScreen(activity, "my jumbo", socialList.title, listType) {
            putInt(ARG_LIST_PRODUCT_COUNT, socialList.totalProducts)
        }
    }

    /**
     * Uses the same list_product_count key as trackDetailScreen, but takes the count from the
     * caller rather than from a SocialList.
     */
    fun trackAddAllProducts(listName: String, listItemCount: Int) {
        analytics.trackEvent("ecommerce", listName, "voeg alle producten toe van lijstje") {
            putInt(ARG_LIST_PRODUCT_COUNT, listItemCount)
        }
    }

    fun trackEditSocialList(socialList: SocialList) {
        analytics.trackEvent("ecommerce", socialList.title, "bewerk lijstje")
    }

    /**
     * Delegates straight to the tracker; screenName defaults to null when the caller omits it.
     */
    fun trackScreenBasedOnLatest(activity: Activity, subType: String, screenName: String? = null) {
        analytics.trackScreenBasedOnLatest(activity, subType, screenName)
    }

    /**
     * Uses the list id as the label. follower_amount is included only because a real follower
     * count is passed (any value of 0 or more). list_size is sent as a String here, whereas the
     * click events send the same key as an Int.
     */
    fun trackFollowList(socialList: SocialList) {
        analytics.trackEvent(
            "lists",
            socialList.id,
            "follow list",
            eventName = "follow_list"
        ) {
            setSocialListsDetails(
                bundle = this,
                screenName = "lijstje",
                screenSubtype = "lists",
                followerCount = socialList.followerCount
            )
            putString("list_name", socialList.title)
            putString("list_type", socialList.type.convertToAnalyticsListType())
            putString("list_author", socialList.authorForTracking)
            putString("list_size", socialList.totalProducts.toString())
        }
    }

    /**
     * Mirror of trackFollowList with the same parameters; only the action and event name differ.
     */
    fun trackUnfollowList(socialList: SocialList) {
        analytics.trackEvent(
            "lists",
            socialList.id,
            "unfollow list",
            eventName = "unfollow_list"
        ) {
            setSocialListsDetails(
                bundle = this,
                screenName = "lijstje",
                screenSubtype = "lists",
                followerCount = socialList.followerCount
            )
            putString("list_name", socialList.title)
            putString("list_type", socialList.type.convertToAnalyticsListType())
            putString("list_author", socialList.authorForTracking)
            putString("list_size", socialList.totalProducts.toString())
        }
    }

    /**
     * The screen name depends on which overview section was clicked, chosen through
     * convertResourceTypeToScreenName. user_icon = "verified" is added only when the author's
     * verified flag resolves true; otherwise the key is left out.
     */
    fun trackListItemClickFromListsOverview(
        resourceType: ListResourceType,
        listPosition: Int,
        socialList: SocialList
    ) {
        analytics.trackEvent(
            "lists",
            socialList.id,
            "list click",
            eventName = "list_click"
        ) {
            putString("screen_name", convertResourceTypeToScreenName(resourceType))
            putString("screen_type", "lists")
            putString("screen_subtype", "my lists")
            putString("list_name", socialList.title)
            putString("list_type", socialList.type.convertToAnalyticsListType())
            putInt(LIST_POSITION, listPosition)
            putString("list_author", socialList.authorForTracking)
            putInt("list_size", socialList.totalProducts)
            putInt("follower_amount", socialList.followerCount)
            putString("event_value", "undefined")
            putInt("event_nonint", 0)

            if (socialList.author?.verified.orFalse())
                putString(USER_ICON, VERIFIED)
        }
    }

    /**
     * Same parameter set as the overview click, but with a fixed recommended-lists screen name and
     * "discover" as the subtype.
     */
    fun trackCarouselListItemClickFromDiscover(listPosition: Int, socialList: SocialList) {
        analytics.trackEvent(
            "lists",
            socialList.id,
            "list click",
            eventName = "list_click"
        ) {
            putString("screen_name", SCREEN_NAME_RECOMMENDED)
            putString("screen_type", "lists")
            putString("screen_subtype", "discover")
            putString("list_name", socialList.title)
            putString("list_type", socialList.type.convertToAnalyticsListType())
            putInt(LIST_POSITION, listPosition)
            putString("list_author", socialList.authorForTracking)
            putInt("list_size", socialList.totalProducts)
            putInt("follower_amount", socialList.followerCount)
            putString("event_value", "undefined")
            putInt("event_nonint", 0)

            if (socialList.author?.verified.orFalse())
                putString(USER_ICON, VERIFIED)
        }
    }

    /**
     * Screen keys come from createScreenEventBundle("labels", "lists", "discover") merged in
     * first. This variant sends event_nonint as Boolean false, while the sibling click events send
     * an Int 0 under the same key.
     */
    fun trackJumboListItemClickFromDiscover(listPosition: Int, socialList: SocialList) {
        analytics.trackEvent(
            "lists",
            socialList.id,
            "list click",
            eventName = "list_click"
        ) {
            putAll(analytics.createScreenEventBundle("labels", "lists", "discover"))
            putString("event_value", "undefined")
            putBoolean("event_nonint", false)
            putString("list_name", socialList.title)
            putString("list_type", socialList.type.convertToAnalyticsListType())
            putInt(LIST_POSITION, listPosition)
            putString("list_author", socialList.authorForTracking)
            putInt("list_size", socialList.totalProducts)
            putInt("follower_amount", socialList.followerCount)

            if (socialList.author?.verified.orFalse())
                putString(USER_ICON, VERIFIED)
        }
    }

    /**
     * Identical in shape to the discover carousel click except that the screen name is "labels".
     */
    fun trackListItemClickFromSearchByLabel(listPosition: Int, socialList: SocialList) {
        analytics.trackEvent(
            "lists",
            socialList.id,
            "list click",
            eventName = "list_click"
        ) {
            putString("screen_name", "labels")
            putString("screen_type", "lists")
            putString("screen_subtype", "discover")
            putString("list_name", socialList.title)
            putString("list_type", socialList.type.convertToAnalyticsListType())
            putInt(LIST_POSITION, listPosition)
            putString("list_author", socialList.authorForTracking)
            putInt("list_size", socialList.totalProducts)
            putInt("follower_amount", socialList.followerCount)
            putString("event_value", "undefined")
            putInt("event_nonint", 0)

            if (socialList.author?.verified.orFalse())
                putString(USER_ICON, VERIFIED)
        }
    }

    /**
     * Sends one event per product, so an empty list sends nothing. list_size is read once from the
     * list as passed and is not advanced per product. For example, adding 3 products to a list
     * with totalProducts 5 sends 3 events, each with list_size "5". The product title fills both
     * screen_name and product_name.
     */
    fun trackAddProductToList(
        listToBeAdded: SocialList,
        products: List<ProductListItem>,
        inAfterSales: Boolean
    ) {
        val category = if (inAfterSales) "after sales" else "lists"

        for (product in products) {
            analytics.trackEvent(
                category,
                product.id,
                "add to list",
                eventName = "add_to_wishlist"
            ) {
                putString("screen_name", product.title)
                putString("list_name", listToBeAdded.title)
                putString("list_id", listToBeAdded.id)
                putString("list_type", listToBeAdded.type.convertToAnalyticsListType())
                putString("list_size", listToBeAdded.totalProducts.toString())
                putString("product_name", product.title)
                putString("product_category", product.topLevelCategory)
                putInt("follower_amount", listToBeAdded.followerCount)
            }
        }
    }

    /**
     * Sends a single event. remove_action is "swipe" when the removal came from swipe-to-delete
     * and "remove" otherwise. productCategory may be null and is put as-is.
     */
    fun trackRemoveProductFromList(
        listToBeRemovedFrom: SocialList,
        productSKU: String,
        productTitle: String,
        productCategory: String?,
        inAfterSales: Boolean,
        isFromSwipeToDelete: Boolean
    ) {
        val category = if (inAfterSales) "after sales" else "lists"
        val removeAction = if (isFromSwipeToDelete) "swipe" else "remove"

        analytics.trackEvent(
            category,
            productSKU,
            "remove from list",
            eventName = "remove_from_wishlist"
        ) {
            putString("screen_name", productTitle)
            putString("list_name", listToBeRemovedFrom.title)
            putString("list_id", listToBeRemovedFrom.id)
            putString("list_type", listToBeRemovedFrom.type.convertToAnalyticsListType())
            putString("list_size", listToBeRemovedFrom.totalProducts.toString())
            putString("product_name", productTitle)
            putString("product_category", productCategory)
            putString("remove_action", removeAction)
            putInt("follower_amount", listToBeRemovedFrom.followerCount)
        }
    }

    /**
     * Uses the default details: screen "lijstjes", subtype "my lists", and no follower_amount,
     * because the -1 default suppresses it.
     */
    fun trackTabClick(tabText: String) {
        analytics.trackEvent("clicks", tabText, "open", "open") {
            setSocialListsDetails(bundle = this)
            putString("component", "tab")
        }
    }

    /**
     * Unlike the other list_click events, this one repeats the list id as a list_id parameter and
     * tags the component as "carousel".
     */
    fun trackItemClick(listPosition: Int, socialList: SocialList) {
        analytics.trackEvent(
            "lists",
            socialList.id,
            "list click",
            eventName = "list_click"
        ) {
            setSocialListsDetails(bundle = this, followerCount = socialList.followerCount)
            putString("list_name", socialList.title)
            putString("list_type", socialList.type.convertToAnalyticsListType())
            putString("list_id", socialList.id)
            putInt(LIST_POSITION, listPosition)
            putString("list_author", socialList.authorForTracking)
            putInt("list_size", socialList.totalProducts)
            putString("component", "carousel")
        }
    }

    fun trackDiscoveryButtonClick(buttonText: String) {
        analytics.trackEvent("clicks", buttonText, "link", "link") {
            setSocialListsDetails(bundle = this)
            putString("component", "button")
        }
    }

    /**
     * Screen keys are written inline with screen name "lijstje" instead of going through
     * setSocialListsDetails, whose default name would be "lijstjes".
     */
    fun trackOpenBottomSheet() {
        analytics.trackEvent("clicks", EVENT_LABEL_OPEN_LIST, "open", "open") {
            putString("screen_name", "lijstje")
            putString("screen_type", "lists")
            putString("screen_subtype", "my lists")
            putString("event_value", "undefined")
            putInt("event_nonint", 0)
            putString("component", "option menu")
        }
    }

    fun trackNavigateToAddLabels(menuItemText: String) {
        analytics.trackEvent("clicks", menuItemText, "link", "link") {
            putString("screen_name", "lijstje")
            putString("screen_type", "lists")
            putString("screen_subtype", "my lists")
            putString("event_value", "undefined")
            putInt("event_nonint", 0)
            putString("component", "button")
        }
    }

    /**
     * Overrides only the screen name with "discover", so screen_subtype stays at the default "my
     * lists"; trackShowAllLabelsClicked does the same.
     */
    fun trackPopularLabelClicked(labelName: String) {
        analytics.trackEvent("clicks", labelName, "link", "link") {
            setSocialListsDetails(bundle = this, screenName = "discover")
            putString("component", "label")
        }
    }

    fun trackShowAllLabelsClicked() {
        analytics.trackEvent("clicks", EVENT_LABEL_SHOW_ALL_LABELS, "link", "link") {
            setSocialListsDetails(bundle = this, screenName = "discover")
            putString("component", "button")
        }
    }

    /**
     * Writes the screen keys, event_value and event_nonint that many events share. Callers call it
     * first in their block and then add their own keys. followerCount works as a sentinel: the
     * default -1 leaves follower_amount out, while 0 or any higher count is written, so
     * trackCreateListButton sends 0 and trackTabClick sends no follower_amount key.
     */
    private fun setSocialListsDetails(
        bundle: Bundle,
        screenName: String = "lijstjes",
        screenSubtype: String = "my lists",
        followerCount: Int = -1
    ) {
        bundle.putString("screen_name", screenName)
        bundle.putString("screen_type", "lists")
        bundle.putString("screen_subtype", screenSubtype)
        bundle.putString("event_value", "undefined")
        bundle.putInt("event_nonint", 0)

        // Sometimes empty is provided, and sometimes not, so check if -1 is provided as default value
        if (followerCount > -1) {
            bundle.putInt("follower_amount", followerCount)
        }
    }

    /**
     * An expression when with no else, so every ListResourceType case must be listed; adding a
     * case without a branch here stops the code from compiling.
     */
    private fun convertResourceTypeToScreenName(resourceType: ListResourceType): String =
        when (resourceType) {
            ListResourceType.MyList -> SCREEN_NAME_OWN_LISTS
            ListResourceType.SmartList -> SCREEN_NAME_SMART_LISTS
            ListResourceType.FollowingList -> SCREEN_NAME_FOLLOWING_LISTS
            ListResourceType.PopularList -> SCREEN_NAME_POPULAR_LISTS
        }

    /**
     * The only event here tagged with screen type "groceries" and subtype "productdetails", for
     * the swipe gesture that adds a product to a list.
     */
    fun trackSwipeRightToAddToSocialList() {
        analytics.trackEvent("clicks", "add to list", "swipe", "swipe") {
            putString("event_value", "undefined")
            putInt("event_nonint", 0)
            putString("screen_name", "lijstje")
            putString("screen_type", "groceries")
            putString("screen_subtype", "productdetails")
        }
    }

    fun trackMakePublicMenuOptionClicked(menuItemText: String) {
        analytics.trackEvent("clicks", menuItemText, "link", "link") {
            putString("event_value", "undefined")
            putInt("event_nonint", 0)
            putString("screen_name", "lijstje")
            putString("screen_type", "lists")
            putString("screen_subtype", "my lists")
            putString("component", "button")
        }
    }

    /**
     * listId may be null and is used as both the label and list_id. list_type is fixed to "my
     * lists" rather than derived from a list type.
     */
    fun trackMakeListPublicButtonClicked(
        listId: String?,
        listName: String,
        listAuthor: String,
        listSize: Int,
        followerCount: Int
    ) {
        analytics.trackEvent("lists", listId, "make public", eventName = "make_public") {
            putString("event_value", "undefined")
            putInt("event_nonint", 0)
            putString("screen_name", "lijstje")
            putString("screen_type", "lists")
            putString("screen_subtype", "my lists")
            putString("list_id", listId)
            putString("list_name", listName)
            putString("list_type", "my lists")
            putString("list_author", listAuthor)
            putInt("list_size", listSize)
            putInt("follower_amount", followerCount)
        }
    }

    fun trackSocialListOptInTermsLinkClicked() {
        analytics.trackEvent("clicks", "voorwaarden", "link", "link") {
            putString("event_value", "undefined")
            putInt("event_nonint", 0)
            putString("screen_name", "lijstje")
            putString("screen_type", "lists")
            putString("screen_subtype", "my lists")
            putString("component", "text")
        }
    }

    /**
     * Builds its parameters on the bottom-sheet screen bundle, then merges them into the event
     * with putAll. list_type is computed from SOCIAL_LIST, which gives "my lists". event_nonint is
     * a Boolean false here, where trackMakeListPublicButtonClicked sends an Int 0.
     */
    fun trackMakeListPrivate(
        listId: String?,
        listName: String,
        listAuthor: String,
        listSize: Int,
        followerCount: Int
    ) {
        val bundle = socialListActionBottomSheetScreenEventBundle
        bundle.putString("event_value", "undefined")
        bundle.putBoolean("event_nonint", false)
        bundle.putString("list_id", listId)
        bundle.putString("list_name", listName)
        bundle.putString("list_type", ListType.SOCIAL_LIST.convertToAnalyticsListType())
        bundle.putInt("list_size", listSize)
        bundle.putInt("follower_amount", followerCount)
        bundle.putString("list_author", listAuthor)
        analytics.trackEvent("lists", listId, "make private", eventName = "make_private") {
            putAll(bundle)
        }
    }

    /**
     * The label is always "close", and the message title and text travel as the message_title and
     * message_text parameters.
     */
    private fun trackClosePromotionEvent(messageTitle: String, messageText: String) {
        val bundle = socialListActionBottomSheetScreenEventBundle
        bundle.putString("event_value", "undefined")
        bundle.putBoolean("event_nonint", false)
        bundle.putString("message_text", messageText)
        bundle.putString("message_title", messageTitle)
        analytics.trackEvent("messages", "close", "message close", eventName = "message_close") {
            putAll(bundle)
        }
    }

    /**
     * Closes the label onboarding message, taking its title from the caller and always using the
     * onboarding message text.
     */
    fun trackCloseLabelOnboarding(messageTitle: String) {
        trackClosePromotionEvent(messageTitle, ONBOARDING_LABEL_MESSAGE_TEXT)
    }

    /**
     * Both the title and the text are fixed to the promote-public-list snackbar constants.
     */
    fun trackClosePromotePublicListSnackbar() {
        trackClosePromotionEvent(
            PROMOTE_PUBLIC_LIST_SNACKBAR_MESSAGE_TITE,
            PROMOTE_PUBLIC_LIST_SNACKBAR_MESSAGE_TEXT
        )
    }

    /**
     * The only event here that sets event_nonint to true. The title is used as the event label and
     * is not added as a message_title parameter, unlike in the close event.
     */
    private fun trackPromotionImpression(messageTitle: String, messageText: String) {
        val bundle = socialListActionBottomSheetScreenEventBundle
        bundle.putString("event_value", "undefined")
        bundle.putBoolean("event_nonint", true)
        bundle.putString("message_text", messageText)
        analytics.trackEvent(
            "messages",
            messageTitle,
            "message impression",
            eventName = "message_impression"
        ) {
            putAll(bundle)
        }
    }

    /**
     * Reports the label onboarding message as seen, using the caller's title and the fixed
     * onboarding message text.
     */
    fun trackLabelOnboardingImpression(messageTitle: String) {
        trackPromotionImpression(messageTitle, ONBOARDING_LABEL_MESSAGE_TEXT)
    }

    fun trackPromotePublicListSnackbarImpression(messageTitle: String) {
        trackPromotionImpression(messageTitle, PROMOTE_PUBLIC_LIST_SNACKBAR_MESSAGE_TEXT)
    }

    /**
     * The tapped button's text becomes the label, while the message title and text are fixed to
     * the promote-public-list snackbar constants.
     */
    fun trackTapOKButtonInPublicListSnackbar(buttonText: String) {
        val bundle = socialListActionBottomSheetScreenEventBundle
        bundle.putString("event_value", "undefined")
        bundle.putBoolean("event_nonint", false)
        bundle.putString("message_text", PROMOTE_PUBLIC_LIST_SNACKBAR_MESSAGE_TEXT)
        bundle.putString("message_title", PROMOTE_PUBLIC_LIST_SNACKBAR_MESSAGE_TITE)
        analytics.trackEvent(
            "messages",
            buttonText,
            "message open",
            eventName = "message_open"
        ) {
            putAll(bundle)
        }
    }

    /**
     * Shared by trackListCreated and trackAftersalesListCreated. Here list_size is put as an Int,
     * while the follow events put it as a String.
     */
    private fun trackCreateList(category: String, socialList: SocialList) {
        analytics.trackEvent(category, socialList.id, "create list", "create_list") {
            putString("event_value", "undefined")
            putInt("event_nonint", 0)
            putString("list_name", socialList.title)
            putString("list_type", socialList.type.convertToAnalyticsListType())
            putString("list_author", socialList.authorForTracking)
            putInt("list_size", socialList.totalProducts)
        }
    }

    /**
     * The query may be null; it becomes both the label and search_term, and only screen_type is
     * set among the screen keys.
     */
    fun trackSearchInList(query: String?) {
        analytics.trackEvent("search", query, "query", "query") {
            putString("screen_type", "lists")
            putString("event_value", "undefined")
            putInt("event_nonint", 0)
            putString("search_term", query)
        }
    }

    /**
     * filter_category is added only when a category is supplied, and click_text repeats the filter
     * title.
     */
    fun trackFilterSelected(filterTitle: String, filterCategory: String?) {
        analytics.trackEvent("clicks", filterTitle, "filter", "filter") {
            putString("component", "button")
            putString("click_text", filterTitle)
            putString("screen_name", FILTER_SCREEN_NAME)
            filterCategory?.let { category ->
                putString("filter_category", category)
            }
        }
    }

    /**
     * The label is always "meer"; the expanded group is identified only through filter_category.
     */
    fun trackFilterGroupExpanded(filterCategory: String) {
        analytics.trackEvent("clicks", "meer", "open", "open") {
            putString("component", "drop down")
            putString("screen_name", FILTER_SCREEN_NAME)
            putString("filter_category", filterCategory)
        }
    }

    /**
     * Differs from trackSearchOpenedThroughMenu in its label and component, and it sends no
     * click_text.
     */
    fun trackSearchOpenedThroughIcon() {
        analytics.trackEvent("clicks", "search list", "open", "open") {
            putInt("event_nonint", 0)
            putString("screen_type", "lists")
            putString("component", "icon")
        }
    }

    fun trackSearchOpenedThroughMenu() {
        analytics.trackEvent("clicks", "zoeken, sorteren en filteren", "open", "open") {
            putInt("event_nonint", 0)
            putString("screen_type", "lists")
            putString("component", "button")
            putString("click_text", "zoeken, sorteren en filteren")
        }
    }

    fun trackFilterOpened() {
        analytics.trackEvent("clicks", "filteren", "open", "open") {
            putInt("event_nonint", 0)
            putString("component", "button")
            putString("screen_type", "lists")
            putString("click_text", "filteren")
        }
    }

    /**
     * The label is "sort" while click_text is "sorteren", so the two fields carry different
     * strings for this click.
     */
    fun trackSortOpened() {
        analytics.trackEvent("clicks", "sort", "open", "open") {
            putInt("event_nonint", 0)
            putString("component", "button")
            putString("screen_type", "lists")
            putString("click_text", "sorteren")
        }
    }

    /**
     * The chosen sort option is sent both as the label and as click_text.
     */
    fun trackSortChanged(sortOption: String) {
        analytics.trackEvent("clicks", sortOption, "sort", "sort") {
            putInt("event_nonint", 0)
            putString("component", "button")
            putString("screen_type", "lists")
            putString("click_text", sortOption)
        }
    }

    companion object {
        private const val VERIFIED = "verified"
        private const val USER_ICON = "user_icon"
        private const val EVENT_ACTION_NEW_LIST = "added new list"
        private const val EVENT_ACTION_SELECT_LIST = "select a list"

        private const val EVENT_LABEL_CREATE_LIST = "maak een nieuw lijstje"
        private const val EVENT_LABEL_OPEN_LIST = "open list"
        private const val EVENT_LABEL_SHOW_ALL_LABELS = "bekijk alle labels"

        private const val EVENT_ACTION_REMOVE_LIST = "verwijder lijstje"
        private const val EVENT_ACTION_REMOVE_LIST_CONFIRMED = "bevestig verwijdering van lijstje"
        private const val EVENT_ACTION_REMOVE_LIST_CANCELED = "annuleer verwijdering van lijstje"
        /**
         * Shared by the snackbar close, impression and OK-tap events, so changing them changes all
         * three events.
         */
        private const val PROMOTE_PUBLIC_LIST_SNACKBAR_MESSAGE_TITE =
            "nieuw! lijstjes openbaar maken"
        private const val PROMOTE_PUBLIC_LIST_SNACKBAR_MESSAGE_TEXT =
            "inspireer andere jumbo gebruikers door jouw lijstje openbaar te maken"
        private const val ONBOARDING_LABEL_MESSAGE_TEXT =
            "via het opties menu kun je labels toevoegen aan je lijstje"
        private const val CLOSE_LABEL = "close"

        /**
         * Screen names for the discover carousel and for each ListResourceType case, chosen in
         * convertResourceTypeToScreenName.
         */
        private const val SCREEN_NAME_RECOMMENDED = "aanbevolen lijstjes"
        private const val SCREEN_NAME_OWN_LISTS = "jouw  lijstjes"
        private const val SCREEN_NAME_SMART_LISTS = "voor jou gemaakt"
        private const val SCREEN_NAME_FOLLOWING_LISTS = "lijstjes die jij volgt"
        private const val SCREEN_NAME_POPULAR_LISTS = "populaire lijstjes"

        /**
         * Parameter key shared by trackDetailScreen and trackAddAllProducts for the list's product
         * count.
         */
        private const val ARG_LIST_PRODUCT_COUNT = "list_product_count"
        private const val LIST_POSITION = "list_position"
        private const val FILTER_SCREEN_NAME = "filteren"
    }
}
