/*
 * Turns list-related user actions into analytics events and screen views sent through
 * FirebaseAnalyticsTracker. The top-level extensions map a list's type, smart-list kind and public
 * or owned state into tracking strings, and addSocialListTrackingInfo copies them into basket
 * tracking info. Most public methods of SocialListTrackingHelper send a single event, filling its
 * Bundle inside the extend lambda, while trackAddProductToList sends one event per product. Shared
 * screen fields come from setSocialListsDetails, createScreenEventBundle or the bottom-sheet
 * bundle helper. The class keeps no state besides the tracker, so its methods may be called in any
 * order.
 */
package com.obdalio.services.lists.analytics

import android.app.Activity
import android.os.Bundle
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.base.firebase.ScreenTrackingData
import com.obdalio.base.firebase.createScreenEventBundle
import com.obdalio.base.logger.Log
import com.obdalio.product.extensions.getBadgeNames
import com.obdalio.product.extensions.getStickerNames
import com.obdalio.product.extensions.getTagNames
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.lists.data.ListResourceType
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.product.data.ProductListItem
import org.koin.java.KoinJavaComponent

/**
 * Maps the data-layer ListType to the analytics list_type string. Any type without a branch yields
 * an empty string rather than failing.
 */
internal fun ListType.convertToAnalyticsListType(): String =
    when (this) {
        // Fully qualified because this package has its own ListType object, and its simple name
        // clashes with the imported data ListType.
        ListType.SOCIAL_LIST -> com.obdalio.services.lists.analytics.ListType.MY_LISTS
        ListType.FAVORITES -> "favorieten"
        ListType.JUMBO_LIST -> "jumbo lists"
        ListType.SMART_LIST -> "smart lists"
        else -> ""
    }

/**
 * Returns a copy of the basket tracking info with the three location fields taken from the list.
 * The receiver itself keeps its old values.
 */
internal fun BasketTrackingHelper.BasketProductTrackingInfo.addSocialListTrackingInfo(socialList: SocialList) =
    copy(
        locationType = socialList.locationType(),
        locationSubtype = socialList.locationSubtype(),
        locationState = socialList.locationState()
    )

/**
 * SOCIAL_LIST, FAVORITES and JUMBO_LIST all report as lists, and SMART_LIST reports separately.
 * Any other type gives an empty string.
 */
internal fun SocialList.locationType() =
    when (type) {
        ListType.SOCIAL_LIST, ListType.FAVORITES, ListType.JUMBO_LIST -> "lists"
        ListType.SMART_LIST -> "smart lists"
        else -> ""
    }

// A public list is "owned" when it was created by the signed-in customer.
private fun SocialList.locationState() =
    when {
        // The account is looked up in Koin on every call, so Koin must already be started with an
        // AccountDao definition. A null isPublic counts as a private list.
        isPublic.orFalse() -> if (userID == KoinJavaComponent.getKoin().get<AccountDao>().customerID) "public owned" else "public non-owned"
        else -> "private list"
    }

/**
 * Matching ignores case: WeeklyMix lowercases to weeklymix and becomes weekly mix. An unknown
 * value is returned exactly as given, not lowercased.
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
 * For SMART_LIST the subtype comes from smartListType and is null when that field is null. Types
 * without a branch give an empty string.
 */
internal fun SocialList.locationSubtype(): String? =
    when (type) {
        ListType.SOCIAL_LIST -> "customer"
        ListType.FAVORITES -> "favorites"
        ListType.JUMBO_LIST -> "jumbo"
        ListType.SMART_LIST -> smartListType?.let { smartListTypeToTrackingParameter(it) }
        else -> ""
    }

/**
 * Wraps the tracker. Each method passes category, label, action and event name, then adds
 * parameters inside the extend lambda, whose receiver is the event Bundle.
 */
@Suppress("TooManyFunctions")
class SocialListTrackingHelper(private val analytics: FirebaseAnalyticsTracker) {
    /**
     * Passes followerCount 0, so follower_amount=0 is included. The aftersales variant below sends
     * only the four base fields, with no parameters.
     */
    fun trackCreateListButton() {
        analytics.trackEvent(
            "clicks",
            EVENT_LABEL_CREATE_LIST,
            "link", "link",
            {
                setSocialListsDetails(this, followerCount = 0)
            }
        )
    }

    fun trackAftersalesCreateListButton() {
        analytics.trackEvent("clicks", EVENT_LABEL_CREATE_LIST, "link", "link")
    }

    /**
     * Both created-list events go through trackCreateList and differ only in category: lists here,
     * after sales for the aftersales flow.
     */
    fun trackListCreated(list: SocialList) {
        trackCreateList("lists", list)
    }

    fun trackAftersalesListCreated(list: SocialList) {
        trackCreateList("after sales", list)
    }

    /**
     * The event label is the new list's id. list_description reports only yes or no, and both a
     * null and an empty description count as no.
     */
    private fun trackCreateList(category: String, socialList: SocialList) {
        analytics.trackEvent(category,
            eventLabel = socialList.id,
            eventAction = "create list",
            eventName = "create_list",
            extend = {
                putString("event_value", "undefined")
                putInt("event_nonint", 0)
                putString("list_name", socialList.title)
                putString("list_type", socialList.type.convertToAnalyticsListType())
                putString("list_author", socialList.authorForTracking)
                putString("list_description", if (socialList.description.isNullOrEmpty()) "no" else "yes")
                putInt("list_size", socialList.totalProducts)
            })
    }

    /**
     * Delete and cancel-delete events use the list name as label and add no parameters.
     */
    fun trackDeleteList(listName: String) {
        analytics.trackEvent("my jumbo", listName, EVENT_ACTION_REMOVE_LIST)
    }

    fun trackCancelDeleteList(listName: String) {
        analytics.trackEvent("my jumbo", listName, EVENT_ACTION_REMOVE_LIST_CANCELED)
    }

    /**
     * After-sales list selection: the list name is the label, and no parameters are added.
     */
    fun trackAfterSalesListSelection(listName: String) {
        analytics.trackEvent("after sales", listName, EVENT_ACTION_SELECT_LIST)
    }

    /**
     * Records a screen view rather than an event. It passes the list title and its analytics list
     * type to trackScreen and attaches the product count under ARG_LIST_PRODUCT_COUNT.
     */
    fun trackDetailScreen(activity: Activity, socialList: SocialList) {
        val socialListType = socialList.type.convertToAnalyticsListType()

        analytics.trackScreen(activity = activity,
            "my jumbo",
            socialList.title,
            socialListType,
            {
                putInt(ARG_LIST_PRODUCT_COUNT, socialList.totalProducts)
            }
        )
    }

    /**
     * The title is both the label and list_name, while the id appears only as list_id.
     */
    fun trackDetailsOfList(socialList: SocialList) {
        analytics.trackEvent("lists", socialList.title,
            eventAction = "list click",
            eventName = "list_detail", extend = {
                putString("list_name", socialList.title)
                putString("list_id", socialList.id)
            })
    }

    /**
     * listItemCount is taken from the caller as given and is not read from any list here.
     */
    fun trackAddAllProducts(listName: String, listItemCount: Int) {
        analytics.trackEvent("ecommerce",
            listName,
            "voeg alle producten toe van lijstje",
            "add_all_to_basket",
            {
                putInt(ARG_LIST_PRODUCT_COUNT, listItemCount)
            })
    }

    /**
     * Only the title is sent, as the event label, with no parameters.
     */
    fun trackEditSocialList(socialList: SocialList) {
        analytics.trackEvent("ecommerce", socialList.title,
            "bewerk lijstje")
    }

    /**
     * Forwards to the tracker with screenType placed ahead of screenName, the reverse of this
     * method's own parameter order. Both default to null.
     */
    fun trackScreenBasedOnLatest(activity: Activity, subType: String, screenName: String? = null, screenType: String? = null) {
        analytics.trackScreenBasedOnLatest(activity, subType, screenType, screenName)
    }

    /**
     * Follow and unfollow events are built the same way. follower_amount comes from the list's
     * followerCount through setSocialListsDetails, and list_size is written as a String here,
     * while the click events write it as an Int.
     */
    @Suppress("MagicNumber")
    fun trackFollowList(socialList: SocialList) {
        analytics.trackEvent(
            "lists",
            eventAction = "follow list",
            eventLabel = socialList.id,
            eventName = "follow_list",
            extend = {
                setSocialListsDetails(this, "lijstje", "lists", socialList.followerCount)
                putString("list_name", socialList.title)
                putString("list_type", socialList.type.convertToAnalyticsListType())
                putString("list_author", socialList.authorForTracking)
                putString("list_size", socialList.totalProducts.toString())
            }
        )
    }

    /**
     * Mirrors trackFollowList apart from the action and event name.
     */
    @Suppress("MagicNumber")
    fun trackUnfollowList(socialList: SocialList) {
        analytics.trackEvent(
            "lists",
            eventAction = "unfollow list",
            eventLabel = socialList.id,
            eventName = "unfollow_list",
            extend = {
                setSocialListsDetails(this, "lijstje", "lists", socialList.followerCount)
                putString("list_name", socialList.title)
                putString("list_type", socialList.type.convertToAnalyticsListType())
                putString("list_author", socialList.authorForTracking)
                putString("list_size", socialList.totalProducts.toString())
            }
        )
    }

    /**
     * screen_name depends on which overview section was tapped. user_icon is added only when the
     * author is verified, and a null author counts as not verified.
     */
    @Suppress("MagicNumber")
    fun trackListItemClickFromListsOverview(resourceType: ListResourceType, listPosition: Int, socialList: SocialList) {
        analytics.trackEvent("lists", socialList.id,
            "list click",
            "list_click",
            {
                putString("screen_name", convertResourceTypeToScreenName(resourceType))
                putString("screen_type", "lists")
                putString("screen_subtype", "my lists")
                putString("list_name", socialList.title)
                putString("list_type", socialList.type.convertToAnalyticsListType())
                putInt("list_position", listPosition)
                putString("list_author", socialList.authorForTracking)
                putInt("list_size", socialList.totalProducts)
                putInt("follower_amount", socialList.followerCount)
                putString("event_value", "undefined")
                putInt("event_nonint", 0)
                if (socialList.author?.verified.orFalse()) {
                    putString("user_icon", VERIFIED)
                }
            }
        )
    }

    /**
     * Same parameter set as the overview click, but with the fixed recommended-lists screen name
     * and the discover subtype.
     */
    @Suppress("MagicNumber")
    fun trackCarouselListItemClickFromDiscover(listPosition: Int, socialList: SocialList) {
        analytics.trackEvent("lists", socialList.id,
            "list click",
            "list_click",
            {
                putString("screen_name", SCREEN_NAME_RECOMMENDED)
                putString("screen_type", "lists")
                putString("screen_subtype", "discover")
                putString("list_name", socialList.title)
                putString("list_type", socialList.type.convertToAnalyticsListType())
                putInt("list_position", listPosition)
                putString("list_author", socialList.authorForTracking)
                putInt("list_size", socialList.totalProducts)
                putInt("follower_amount", socialList.followerCount)
                putString("event_value", "undefined")
                putInt("event_nonint", 0)
                if (socialList.author?.verified.orFalse()) {
                    putString("user_icon", VERIFIED)
                }
            }
        )
    }

    /**
     * Screen fields come from createScreenEventBundle rather than literals. event_nonint is
     * written here as the Boolean false instead of the Int 0 used by the neighbouring click
     * events.
     */
    @Suppress("MagicNumber")
    fun trackJumboListItemClickFromDiscover(listPosition: Int, socialList: SocialList) {
        analytics.trackEvent("lists", socialList.id,
            "list click",
            "list_click",
            {
                putAll(analytics.createScreenEventBundle("labels", "lists", "discover"))
                putString("event_value", "undefined")
                putBoolean("event_nonint", false)
                putString("list_name", socialList.title)
                putString("list_type", socialList.type.convertToAnalyticsListType())
                putInt("list_position", listPosition)
                putString("list_author", socialList.authorForTracking)
                putInt("list_size", socialList.totalProducts)
                putInt("follower_amount", socialList.followerCount)
                if (socialList.author?.verified.orFalse()) {
                    putString("user_icon", VERIFIED)
                }
            }
        )
    }

    /**
     * Same as the discover carousel click, except that the screen name is labels.
     */
    @Suppress("MagicNumber")
    fun trackListItemClickFromSearchByLabel(listPosition: Int, socialList: SocialList) {
        analytics.trackEvent("lists", socialList.id,
            "list click",
            "list_click",
            {
                putString("screen_name", "labels")
                putString("screen_type", "lists")
                putString("screen_subtype", "discover")
                putString("list_name", socialList.title)
                putString("list_type", socialList.type.convertToAnalyticsListType())
                putInt("list_position", listPosition)
                putString("list_author", socialList.authorForTracking)
                putInt("list_size", socialList.totalProducts)
                putInt("follower_amount", socialList.followerCount)
                putString("event_value", "undefined")
                putInt("event_nonint", 0)
                if (socialList.author?.verified.orFalse()) {
                    putString("user_icon", VERIFIED)
                }
            }
        )
    }

    /**
     * Sends one event per product, so an empty product list sends nothing. The product id is the
     * label, and the product title doubles as screen_name.
     */
    fun trackAddProductToList(listToBeAdded: SocialList, products: List<ProductListItem>, atlLocation: String) {
        // Unknown locations are tracked as coming from the lists screen
        val category = when (atlLocation) {
            // atlLocation is compared against the companion constants, so only those exact strings
            // select after sales or categories.
            ATL_LOCATION_AFTER_SALES -> "after sales"
            ATL_LOCATION_CATEGORIES -> "categories"
            else -> "lists"
        }
        products.forEach { product ->
            analytics.trackEvent(category, product.id, "add to list", "add_to_wishlist", {
                putString("screen_name", product.title)
                putString("list_name", listToBeAdded.title)
                putString("list_id", listToBeAdded.id)
                putString("list_type", listToBeAdded.type.convertToAnalyticsListType())
                putString("list_size", listToBeAdded.totalProducts.toString())
                putString("product_name", product.title)
                // Badge, sticker and tag names are joined with a pipe; for example, names a and b
                // become a|b.
                putString("badges", product.getBadgeNames().joinToString("|"))
                putString("stickers", product.getStickerNames().joinToString("|"))
                putString("tags", product.getTagNames().joinToString("|"))
                putString("product_category", product.topLevelCategory)
                putInt("follower_amount", listToBeAdded.followerCount)
            })
        }
    }

    /**
     * The category follows inAfterSales, and remove_action records swipe or remove.
     * productCategory may be null and is then stored as null.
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
        val action = if (isFromSwipeToDelete) "swipe" else "remove"

        analytics.trackEvent(category, productSKU, "remove from list", "remove_from_wishlist", {
            putString("screen_name", productTitle)
            putString("list_name", listToBeRemovedFrom.title)
            putString("list_id", listToBeRemovedFrom.id)
            putString("list_type", listToBeRemovedFrom.type.convertToAnalyticsListType())
            putString("list_size", listToBeRemovedFrom.totalProducts.toString())
            putString("product_name", productTitle)
            putString("product_category", productCategory)
            putString("remove_action", action)
            putInt("follower_amount", listToBeRemovedFrom.followerCount)
        })
    }

    /**
     * Uses only the default screen details, so no follower_amount is added.
     */
    fun trackTabClick(tabText: String) {
        analytics.trackEvent("clicks", tabText,
            "open",
            "open",
            {
                setSocialListsDetails(this)
                putString("component", "tab")
            }
        )
    }

    /**
     * Carousel click: the default screen details plus the list's followerCount. list_id is
     * repeated as a parameter besides being the label.
     */
    @Suppress("MagicNumber")
    fun trackItemClick(listPosition: Int, socialList: SocialList) {
        analytics.trackEvent("lists", socialList.id,
            "list click",
            "list_click",
            {
                setSocialListsDetails(this, followerCount = socialList.followerCount)
                putString("list_name", socialList.title)
                putString("list_type", socialList.type.convertToAnalyticsListType())
                putString("list_id", socialList.id)
                putInt("list_position", listPosition)
                putString("list_author", socialList.authorForTracking)
                putInt("list_size", socialList.totalProducts)
                putString("component", "carousel")
            }
        )
    }

    @Suppress("MagicNumber")
    fun trackDiscoveryButtonClick(buttonText: String) {
        analytics.trackEvent("clicks", buttonText,
            "link",
            "link",
            {
                setSocialListsDetails(this)
                putString("component", "button")
            }
        )
    }

    /**
     * screen_subtype is the analytics form of the given type, so an unmapped ListType sends an
     * empty subtype.
     */
    @Suppress("MagicNumber")
    fun trackOpenBottomSheet(listType: ListType) {
        analytics.trackEvent("clicks", EVENT_LABEL_OPEN_LIST,
            "open",
            "open",
            {
                putString("screen_name", "lijstje")
                putString("screen_type", "lists")
                putString("screen_subtype", listType.convertToAnalyticsListType())
                putString("event_value", "undefined")
                putInt("event_nonint", 0)
                putString("component", "option menu")
            }
        )
    }

    fun trackNavigateToAddLabels(menuItemText: String) {
        analytics.trackEvent("clicks", menuItemText,
            "link",
            "link",
            {
                putString("screen_name", "lijstje")
                putString("screen_type", "lists")
                putString("screen_subtype", "my lists")
                putString("event_value", "undefined")
                putInt("event_nonint", 0)
                putString("component", "button")
            }
        )
    }

    /**
     * Popular-label and show-all-labels clicks override only the screen name, setting it to
     * discover. Type and subtype keep their defaults.
     */
    @Suppress("MagicNumber")
    fun trackPopularLabelClicked(labelName: String) {
        analytics.trackEvent("clicks", labelName,
            "link",
            "link",
            {
                setSocialListsDetails(this, screenName = "discover")
                putString("component", "label")
            }
        )
    }

    fun trackShowAllLabelsClicked() {
        analytics.trackEvent("clicks", EVENT_LABEL_SHOW_ALL_LABELS,
            "link",
            "link",
            {
                setSocialListsDetails(this, screenName = "discover")
                putString("component", "button")
            }
        )
    }

    // A negative followerCount leaves follower_amount out of the bundle
    private fun setSocialListsDetails(bundle: Bundle, screenName: String = "lijstjes", screenSubtype: String = "my lists", followerCount: Int = -1) {
        // Callers override only what differs. The create-list button passes 0 and gets
        // follower_amount=0, while tab, discovery-button and label clicks keep -1 and omit the
        // key.
        bundle.putString("screen_name", screenName)
        bundle.putString("screen_type", "lists")
        bundle.putString("screen_subtype", screenSubtype)
        bundle.putString("event_value", "undefined")
        bundle.putInt("event_nonint", 0)
        if (followerCount > -1) {
            bundle.putInt("follower_amount", followerCount)
        }
    }

    /**
     * There is no else branch, so the when must cover every ListResourceType. Adding a new
     * resource type fails compilation until it gets a screen name here.
     */
    private fun convertResourceTypeToScreenName(resourceType: ListResourceType) = when (resourceType) {
        ListResourceType.MyList -> SCREEN_NAME_OWN_LISTS
        ListResourceType.FollowingList -> SCREEN_NAME_FOLLOWING_LISTS
        ListResourceType.PopularList -> SCREEN_NAME_POPULAR_LISTS
        ListResourceType.SmartList -> SCREEN_NAME_SMART_LISTS
    }

    /**
     * Swipe-to-add on product details: fixed label add to list, with groceries screen fields
     * instead of the lists ones.
     */
    fun trackSwipeRightToAddToSocialList() {
        analytics.trackEvent("clicks", "add to list",
            "swipe",
            "swipe",
            {
                putString("event_value", "undefined")
                putInt("event_nonint", 0)
                putString("screen_name", "lijstje")
                putString("screen_type", "groceries")
                putString("screen_subtype", "productdetails")
            }
        )
    }

    fun trackMakePublicMenuOptionClicked(menuItemText: String) {
        analytics.trackEvent("clicks", menuItemText,
            "link", "link",
            {
                putString("event_value", "undefined")
                putInt("event_nonint", 0)
                putString("screen_name", "lijstje")
                putString("screen_type", "lists")
                putString("screen_subtype", "my lists")
                putString("component", "button")
            }
        )
    }

    /**
     * eventLabel is left to the tracker's default. The button text is recorded only as click_text.
     */
    fun trackOnChangeQuantityClicked() {
        analytics.trackEvent("clicks",
            eventAction = "link", eventName = "link",
            extend = {
                putString("event_value", "undefined")
                putInt("event_nonint", 0)
                putString("screen_name", "lijstje")
                putString("screen_type", "lists")
                putString("screen_subtype", "my lists")
                putString("component", "button")
                putString("click_text", "Aantallen aanpassen")
            }
        )
    }

    /**
     * Screen fields are put one by one, and list_type is the literal my lists.
     * trackMakeListPrivate derives the same value from SOCIAL_LIST. A null listId is sent both as
     * the label and as list_id.
     */
    @Suppress("MagicNumber")
    fun trackMakeListPublicButtonClicked(listId: String?, listName: String, listAuthor: String, listSize: Int, followerCount: Int) {
        analytics.trackEvent("lists", listId,
            "make public",
            "make_public",
            {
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
        )
    }

    fun trackSocialListOptInTermsLinkClicked() {
        analytics.trackEvent("clicks", "voorwaarden",
            "link", "link",
            {
                putString("event_value", "undefined")
                putInt("event_nonint", 0)
                putString("screen_name", "lijstje")
                putString("screen_type", "lists")
                putString("screen_subtype", "my lists")
                putString("component", "text")
            }
        )
    }

    /**
     * Builds the bundle first from the bottom-sheet screen fields, then copies it into the event
     * with putAll. SOCIAL_LIST converts to my lists for list_type.
     */
    @Suppress("MagicNumber")
    fun trackMakeListPrivate(listId: String?, listName: String, listAuthor: String, listSize: Int, followerCount: Int) {
        val socialListType = ListType.SOCIAL_LIST.convertToAnalyticsListType()
        val bundle = getSocialListActionBottomSheetScreenEventBundle().apply {
            putString("event_value", "undefined")
            putBoolean("event_nonint", false)
            putString("list_id", listId)
            putString("list_name", listName)
            putString("list_type", socialListType)
            putInt("list_size", listSize)
            putInt("follower_amount", followerCount)
            putString("list_author", listAuthor)
        }
        analytics.trackEvent("lists", listId,
            eventAction = "make private",
            eventName = "make_private",
            extend = { putAll(bundle) }
        )
    }

    /**
     * Shared by the label-onboarding and public-list snackbar close events. The label is always
     * close, and both the title and the text go into the bundle.
     */
    private fun trackClosePromotionEvent(messageTitle: String, messageText: String) {
        val bundle = getSocialListActionBottomSheetScreenEventBundle().apply {
            putString("event_value", "undefined")
            putBoolean("event_nonint", false)
            putString("message_text", messageText)
            putString("message_title", messageTitle)
        }
        analytics.trackEvent("messages", CLOSE_LABEL,
            eventAction = "message close",
            eventName = "message_close",
            extend = {
                putAll(bundle)
            }
        )
    }

    /**
     * Only the title varies here; the message text is the fixed onboarding text.
     */
    fun trackCloseLabelOnboarding(messageTitle: String) {
        trackClosePromotionEvent(messageTitle, ONBOARDING_LABEL_MESSAGE_TEXT)
    }

    fun trackClosePromotePublicListSnackbar() {
        trackClosePromotionEvent(PROMOTE_PUBLIC_LIST_SNACKBAR_MESSAGE_TITE, PROMOTE_PUBLIC_LIST_SNACKBAR_MESSAGE_TEXT)
    }

    /**
     * Impressions set event_nonint to true, unlike the close and open events. The title is carried
     * only as the event label, not as message_title.
     */
    private fun trackPromotionImpression(messageTitle: String, messageText: String) {
        val bundle = getSocialListActionBottomSheetScreenEventBundle().apply {
            putString("event_value", "undefined")
            putBoolean("event_nonint", true)
            putString("message_text", messageText)
        }
        analytics.trackEvent("messages", messageTitle,
            eventAction = "message impression",
            eventName = "message_impression",
            extend = {
                putAll(bundle)
            }
        )
    }

    fun trackLabelOnboardingImpression(messageTitle: String) {
        trackPromotionImpression(messageTitle, ONBOARDING_LABEL_MESSAGE_TEXT)
    }

    fun trackPromotePublicListSnackbarImpression(messageTitle: String) {
        trackPromotionImpression(messageTitle, PROMOTE_PUBLIC_LIST_SNACKBAR_MESSAGE_TEXT)
    }

    /**
     * OK tap on the public-list snackbar: the button text is the label, and the snackbar's fixed
     * title and text are attached.
     */
    fun trackTapOKButtonInPublicListSnackbar(buttonText: String) {
        val bundle = getSocialListActionBottomSheetScreenEventBundle().apply {
            putString("event_value", "undefined")
            putBoolean("event_nonint", false)
            putString("message_text", PROMOTE_PUBLIC_LIST_SNACKBAR_MESSAGE_TEXT)
            putString("message_title", PROMOTE_PUBLIC_LIST_SNACKBAR_MESSAGE_TITE)
        }
        analytics.trackEvent("messages", buttonText,
            eventAction = "message open",
            eventName = "message_open",
            extend = {
                putAll(bundle)
            }
        )
    }

    /**
     * query may be null, in which case both the label and search_term are sent as null.
     */
    fun trackSearchInList(query: String?) {
        analytics.trackEvent("search", query,
            EventAction.QUERY,
            "query",
            {
                putString("screen_type", "lists")
                putString("event_value", "undefined")
                putInt("event_nonint", 0)
                putString("search_term", query)
            }
        )
    }

    /**
     * filter_category is added only when a category is given, so uncategorised filters send no
     * such key.
     */
    fun trackFilterSelected(filterTitle: String, filterCategory: String?) {
        analytics.trackEvent("clicks", filterTitle,
            "filter",
            "filter",
            {
                putString("component", "button")
                putString("click_text", filterTitle)
                putString("screen_name", FILTER_SCREEN_NAME)
                if (filterCategory != null) {
                    putString("filter_category", filterCategory)
                }
            }
        )
    }

    fun trackFilterGroupExpanded(filterCategory: String) {
        analytics.trackEvent("clicks", "meer",
            "open",
            "open",
            {
                putString("component", "drop down")
                putString("screen_name", FILTER_SCREEN_NAME)
                putString("filter_category", filterCategory)
            }
        )
    }

    /**
     * The four open events from here on and trackSortChanged put event_nonint and screen_type but
     * no screen_name.
     */
    fun trackSearchOpenedThroughIcon() {
        analytics.trackEvent("clicks", "search list",
            "open",
            "open",
            {
                putInt("event_nonint", 0)
                putString("screen_type", "lists")
                putString("component", "icon")
            }
        )
    }

    fun trackSearchOpenedThroughMenu() {
        analytics.trackEvent("clicks", "zoeken, sorteren en filteren",
            "open",
            "open",
            {
                putInt("event_nonint", 0)
                putString("screen_type", "lists")
                putString("component", "button")
                putString("click_text", "zoeken, sorteren en filteren")
            }
        )
    }

    fun trackFilterOpened() {
        analytics.trackEvent("clicks", "filteren",
            "open",
            "open",
            {
                putInt("event_nonint", 0)
                putString("component", "button")
                putString("screen_type", "lists")
                putString("click_text", "filteren")
            }
        )
    }

    fun trackSortOpened() {
        analytics.trackEvent("clicks", "sort",
            "open",
            "open",
            {
                putInt("event_nonint", 0)
                putString("component", "button")
                putString("screen_type", "lists")
                putString("click_text", "sorteren")
            }
        )
    }

    /**
     * The chosen sort option serves as both the label and click_text.
     */
    fun trackSortChanged(sortOption: String) {
        analytics.trackEvent("clicks", sortOption,
            "sort",
            "sort",
            {
                putInt("event_nonint", 0)
                putString("component", "button")
                putString("screen_type", "lists")
                putString("click_text", sortOption)
            }
        )
    }

    /**
     * Positions are expected to start at 1. A 0 is logged as an error but still sent, and a null
     * position leaves list_position out.
     */
    fun trackListClick(screen: ScreenTrackingData, list: SocialList, listPosition: Int? = null) {
        if (listPosition != null && listPosition == 0) {
            Log.e("tracking", "trackListClick(..., listPosition=0). First position should be 1, not 0.")
        }
        // Bundles merge in the order screen, list, boilerplate, then position. Bundle.putAll
        // overwrites existing keys, so a later bundle wins on any key they share.
        analytics.trackEvent("lists", eventLabel = list.id,
            eventAction = "list click", eventName = "list_click",
            extend = {
                putAll(analytics.createScreenEventBundle(screen))
                putAll(createListBundle(list))
                putAll(analytics.createBoilerplateBundle())
                if (listPosition != null) {
                    putInt("list_position", listPosition)
                }
            }
        )
    }

    /**
     * Standard list parameters. Here user_icon is always a Boolean, whereas the other click events
     * add the verified string only for verified authors.
     */
    private fun createListBundle(list: SocialList) = Bundle().apply {
        putInt("follower_amount", list.followerCount)
        putString("list_id", list.id)
        putString("list_name", list.title)
        putString("list_type", list.type.convertToAnalyticsListType())
        putInt("list_size", list.totalProducts)
        putString("list_author", list.authorForTracking)
        putBoolean("user_icon", list.author?.verified.orFalse())
    }

    /**
     * Screen fields shared by make-private and every message event, so changing them here changes
     * all of those events together.
     */
    private fun getSocialListActionBottomSheetScreenEventBundle() = analytics.createScreenEventBundle(name = "lijstje", type = "lists", subType = "my lists")

    companion object {
        private const val CLOSE_LABEL = "close"
        private const val FILTER_SCREEN_NAME = "filteren"
        private const val EVENT_LABEL_CREATE_LIST = "maak een nieuw lijstje"
        private const val EVENT_LABEL_SHOW_ALL_LABELS = "bekijk alle labels"
        private const val EVENT_LABEL_OPEN_LIST = "open list"
        private const val EVENT_ACTION_NEW_LIST = "added new list"
        private const val EVENT_ACTION_REMOVE_LIST = "verwijder lijstje"
        private const val EVENT_ACTION_REMOVE_LIST_CONFIRMED = "bevestig verwijdering van lijstje"
        private const val EVENT_ACTION_REMOVE_LIST_CANCELED = "annuleer verwijdering van lijstje"
        private const val EVENT_ACTION_SELECT_LIST = "select a list"
        // Parameter key for the product count, used by the detail screen view and the add-all
        // event.
        private const val ARG_LIST_PRODUCT_COUNT = "list_product_count"
        private const val ONBOARDING_LABEL_MESSAGE_TEXT = "via het opties menu kun je labels toevoegen aan je lijstje"
        private const val PROMOTE_PUBLIC_LIST_SNACKBAR_MESSAGE_TEXT = "inspireer andere jumbo gebruikers door jouw lijstje openbaar te maken"
        private const val PROMOTE_PUBLIC_LIST_SNACKBAR_MESSAGE_TITE = "lijstjes openbaar maken"
        // These must equal the atlLocation strings callers pass to trackAddProductToList. Any
        // other value falls back to the lists category.
        private const val ATL_LOCATION_AFTER_SALES = "after sales"
        private const val ATL_LOCATION_CATEGORIES = "categories"
        private const val SCREEN_NAME_OWN_LISTS = "jouw  lijstjes"
        private const val SCREEN_NAME_FOLLOWING_LISTS = "lijstjes die jij volgt"
        private const val SCREEN_NAME_POPULAR_LISTS = "populaire lijstjes"
        private const val SCREEN_NAME_SMART_LISTS = "voor jou gemaakt"
        private const val SCREEN_NAME_RECOMMENDED = "aanbevolen lijstjes"
        private const val VERIFIED = "verified"
    }
}
