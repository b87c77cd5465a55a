/*
 * Turns basket, shopping-list and note interactions into analytics events sent through a
 * FirebaseAnalyticsTracker, so callers report what the user did without building event payloads
 * themselves. Most methods make one trackEvent call with fixed strings and a block that writes
 * extra parameters. Product events also write item id, lowercased name, category, quantity and
 * quantity type, and merge a ProductTrackingInfo into the payload via addToBundle. The add/remove
 * family for AbstractSLI items builds its own Bundle for each concrete subtype and passes it to
 * logEvent instead. BasketRepository is read only to count unavailable products for the removal
 * popup, and BasketProductTrackingInfo supplies location and sponsorship data for events that
 * start in the basket.
 */
package com.obdalio.services.basket

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import com.obdalio.base.extensions.putParcelableList
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.basketlegacy.domain.data.products.SLIProduct
import com.obdalio.basketlegacy.domain.data.recipes.SLIIngredient
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI
import com.obdalio.services.product.analytics.ProductTracking
import com.obdalio.services.product.analytics.ProductTrackingInfo
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.models.QuantityType
import com.obdalio.services.product.models.ShoppingListItem
import com.obdalio.storage.basket.LocalBasketItem

/**
 * The override methods fulfil ProductTracking; the remaining public methods are basket-specific
 * entry points that each log one fixed kind of interaction.
 */
class BasketTrackingHelper(private val tracker: FirebaseAnalyticsTracker, private val basketRepository: BasketRepository) : ProductTracking {
    fun trackScreen(activity: Activity) {
        tracker.trackScreen(activity, "checkout", "mandje", "basket")
    }

    fun trackMenuButtonClick() {
        // Opening the list from the options menu and from the in-store icon both use action
        // "open", but they differ in label and in component.
        tracker.trackEvent("clicks", "boodschappenlijst", "open", "open") {
            putString("component", "option menu")
        }
    }

    fun trackInStoreButton() {
        tracker.trackEvent("clicks", "grocery list", "open", "open") {
            putString("component", "icon")
        }
    }

    fun trackOnMenuItemClicked(menuItemTitle: String) {
        tracker.trackEvent("clicks", menuItemTitle, "link", "link") {
            putString("component", "text")
        }
    }

    override fun trackClear(eventValue: Long, numberOfItems: Int) {
        // The item count goes out as the string label, while the basket value is sent separately
        // as event_value, so both arrive in one event.
        tracker.trackEvent("ecommerce", numberOfItems.toString(), "empty basket", "empty_cart") {
            putLong("event_value", eventValue)
        }
    }

    fun trackCloseMenuEvent() {
        tracker.trackEvent("clicks", "boodschappenlijst", "close", "close")
    }

    override fun trackUndoClear() {
        tracker.trackEvent("clicks", "ongedaan maken", "link", "link") {
            putString("component", "button")
        }
    }

    fun trackMovClosed() {
        tracker.trackEvent("messages", "minimum order value", "message close", "message_close")
    }

    fun trackMovBannerShown() {
        // The banner impression is flagged event_nonint, while its close event above carries no
        // such flag.
        tracker.trackEvent("messages", "minimum order value", "message impression", "message_impression") {
            putBoolean("event_nonint", true)
        }
    }

    fun trackProductQuantityChangeInsideBasket(old: LocalBasketItem.Product, new: LocalBasketItem.Product, auctionId: String?) {
        // Basket edits always report location basket/basket and an available product. Sponsorship
        // comes only from auctionId: a non-null id gives isSponsored true and null gives false.
        // The old item contributes only its quantity, which becomes previousQuantityAmount.
        trackProductQuantityChange(product = new, productInfo = BasketProductTrackingInfo(locationType = "basket", locationSubtype = "basket", isAvailable = true, isSponsored = auctionId != null, auctionId = auctionId), previousQuantityAmount = old.quantityAmount)
    }

    override fun trackRetailSetProductAdd(product: ProductListItem, productInfo: ProductTrackingInfo) {
        // The label and item_id are both the product id. quantity is bundleProductQuantity, and
        // quantity_type is "unit" only when the option's unit string equals the string form of
        // QuantityType.PIECES; otherwise it is "weight".
        tracker.trackEvent("ecommerce", product.id, "add to basket", "add_to_cart") {
            productInfo.addToBundle(this)
            putString("item_id", product.id)
            putString("item_name", product.title.lowercase())
            product.topLevelCategory?.let { category -> putString("item_category", category) }
            putInt("quantity", product.bundleProductQuantity)
            putString("quantity_type", if (product.quantityOption.unit == QuantityType.PIECES.toString()) "unit" else "weight")
        }
    }

    override fun trackRetailSetAddedToCart(products: List<ProductListItem>, trackingInfo: ProductTrackingInfo) {
        tracker.trackEvent("ecommerce", null, "add to basket", "add_to_cart") {
            // The null label reports the set as a whole. Each product is converted with toProduct,
            // keyed by its own id, into a parcelable list stored under retail_set_products after
            // the tracking info is added.
            val retailSetProducts = products.mapIndexed { _, product -> product.toProduct(product.id) }

            trackingInfo.addToBundle(this)

            putParcelableList("retail_set_products", retailSetProducts)
        }
    }

    override fun trackProductQuantityChange(product: ShoppingListItem, productInfo: ProductTrackingInfo?, previousQuantityAmount: Int?) {
        // A null previous amount counts as 0, so a first add is an add. Equal amounts count as a
        // removal: previous 2 and new 2 give remove_from_cart with remove_action "remove", while
        // previous 1 and new 3 give add_to_cart.
        val isAdd = product.quantityAmount > (previousQuantityAmount ?: 0)
        tracker.trackEvent("ecommerce", product.sku, if (isAdd) "add to basket" else "remove from basket", if (isAdd) "add_to_cart" else "remove_from_cart") {
            // Tracking info is written first, so the item fields below replace any keys of the
            // same name that it set.
            productInfo?.addToBundle(this)

            putString("item_id", product.sku)
            putString("item_name", product.title.lowercase())
            product.topLevelCategory?.let { category -> putString("item_category", category) }
            // quantity is fixed at 1 whatever the size of the change; the earlier state travels in
            // previous_quantity instead.
            putInt("quantity", 1)
            putString("quantity_type", if (product.quantityType == QuantityType.PIECES) "unit" else "weight")
            putInt("previous_quantity", previousQuantityAmount ?: 0)

            if (!isAdd) {
                putString("remove_action", "remove")
            }
        }
    }


    override fun trackProductReplacement(
        replacedListItem: ShoppingListItem,
        replacedTrackingInfo: ProductTrackingInfo?,
        replacedListItemAmount: Int,
        newListItem: ShoppingListItem,
        newTrackingInfo: ProductTrackingInfo,
        previousNewListItemAmount: Int?
    ) {
        // The label is the replaced item's sku, while the item_* fields describe the new item. The
        // replaced item appears again as assistanceProductId and assistanceProductName, and its
        // amount as previous_quantity. currency is null when the new tracking info has no price.
        tracker.trackEvent("ecommerce", replacedListItem.sku, "productSwap", "productSwap") {
            newTrackingInfo.addToBundle(this)

            putString("item_id", newListItem.sku)
            putString("item_name", newListItem.title.lowercase())
            newListItem.topLevelCategory?.let { category -> putString("item_category", category) }
            putInt("quantity", 1)
            putInt("total_quantity", 1)
            putString("quantity_type", if (newListItem.quantityType == QuantityType.PIECES) "unit" else "weight")
            putInt("previous_quantity", replacedListItemAmount)
            putString("currency", newTrackingInfo.prices?.price?.currencyType?.currencyCode)
            putString("assistanceProductId", replacedListItem.sku)
            putString("assistanceProductName", replacedListItem.title.lowercase())
        }
    }

    fun trackSwipeToDeleteProduct(basketProduct: LocalBasketItem.Product) {
        tracker.trackEvent("ecommerce", basketProduct.sku, "remove from basket", "remove_from_cart") {
            // stepSize turns the stored amount into steps: quantityAmount 500 with stepSize 250
            // reports quantity 2, and because integer division truncates, 600 also reports 2.
            val quantity = basketProduct.quantityOption.stepSize
            // Location keys are written directly rather than through a tracking info object, fixed
            // to the basket with an "undefined" state.
            putString("location_state", "undefined")
            putString("location_type", "basket")
            putString("location_subtype", "basket")
            putString("item_id", basketProduct.sku)
            putString("item_name", basketProduct.title.lowercase())
            basketProduct.topLevelCategory?.let { category -> putString("item_category", category) }
            putInt("quantity", basketProduct.quantityAmount / quantity)
            putString("quantity_type", if (basketProduct.quantityType == QuantityType.PIECES) "unit" else "weight")
            putString("remove_action", "swipe")
        }
    }

    fun trackAddVagueTerm(title: String) {
        // The note text is both the label and note_text; only adding a note also records
        // screen_name and the button component.
        tracker.trackEvent("notes", title, "add note", "add_note") {
            putString("screen_name", "ingredienten")
            putString("note_text", title)
            putString("component", BaseEventComponent.Values.BUTTON.value)
        }
    }

    fun trackRemoveVagueTerm(title: String) {
        tracker.trackEvent("notes", title, "remove note", "remove_note") {
            putString("note_text", title)
        }
    }

    fun trackSearchVagueTerm(title: String) {
        tracker.trackEvent("search", title, "search note", "search_note") {
            putString("note_text", title)
        }
    }

    fun trackConfirmRemoveNotes(dialogTitle: String, dialogMessage: String) {
        // Showing the confirmation dialog is logged as a non-interactive impression labelled with
        // the dialog title; the cancel and confirm handlers below log close and open, labelled
        // with the pressed button's text.
        tracker.trackEvent("messages", dialogTitle, "push notification impression", "push_notification_impression") {
            putBoolean("event_nonint", true)
            putString("message_text", dialogMessage)
        }
    }

    fun trackCancelRemoveNotes(buttonText: String, dialogTitle: String, dialogMessage: String) {
        tracker.trackEvent("messages", buttonText, "push notification close", "push_notification_close") {
            putString("message_title", dialogTitle)
            putString("message_text", dialogMessage)
        }
    }


    fun trackRemoveNotes(buttonText: String, dialogTitle: String, dialogMessage: String) {
        tracker.trackEvent("messages", buttonText, "push notification open", "push_notification_open") {
            putString("message_title", dialogTitle)
            putString("message_text", dialogMessage)
        }
    }


    /**
     * forceQuantity makes the event carry the item's full quantity amount instead of 1; only adds
     * can request it, since removals always pass false.
     */
    fun trackAddToBasket(product: AbstractSLI, atbLocation: String, position: Int, atbSubtype: String? = null, forceQuantity: Boolean = false) {
        trackAtbEvent(product = product,
            atbLocation = atbLocation,
            position = position,
            atbevent = AtbEvents.ADD,
            atbSubtype = atbSubtype,
            forceQuantity = forceQuantity)
    }

    fun trackRemoveFromBasket(product: AbstractSLI, atbLocation: String, position: Int, atbSubtype: String? = null) {
        trackAtbEvent(product = product,
            atbLocation = atbLocation,
            position = position,
            atbevent = AtbEvents.REMOVE,
            atbSubtype = atbSubtype,
            forceQuantity = false)
    }

    /**
     * The payload depends on the runtime type of product: SLIProduct and SLIIngredient add price
     * and currency, while the fallback branch adds only identity, quantity, category and location.
     * item_list and location_type both hold atbLocation, and location_subtype is left out, not set
     * to null, when no subtype is given.
     */
    private fun trackAtbEvent(
        product: AbstractSLI, atbLocation: String, position: Int, atbevent: AtbEvents,
        atbSubtype: String? = null, forceQuantity: Boolean, trackingInfoBasket: BasketProductTrackingInfo? = null

    ) {
        val bundle = when (product) {
            is SLIProduct -> Bundle().apply {
                putString("item_id", product.id)
                putString("item_name", product.title.lowercase())
                putString("item_category", product.categoryDescription)
                // The amount is divided by 100, so 249 becomes 2.49; a missing price writes 0.0
                // instead of leaving the key out.
                putFloat("price", (product.data.prices?.price?.amount ?: 0L) / 100f)
                putInt("quantity", if (forceQuantity) product.quantity.amount else 1)
                // Only the unit "grams" counts as weight; every other unit is reported as "unit".
                putString("quantity_type", if (product.quantity.unit == "grams") "weight" else "unit")
                putString("currency", product.data.prices?.price?.currencyType?.currencyCode)
                putString("item_list", atbLocation)
                putString("location_type", atbLocation)
                if (atbSubtype != null) {
                    putString("location_subtype", atbSubtype)
                }
                putInt("position", position)
            }

            is SLIIngredient -> Bundle().apply {
                putString("item_id", product.id)
                putString("item_name", product.title.lowercase())
                putString("item_category", product.categoryDescription)
                putInt("quantity", if (forceQuantity) product.quantity.amount else 1)
                putString("quantity_type", if (product.quantity.unit == "grams") "weight" else "unit")
                putString("currency", product.price?.currencyType?.currencyCode)
                // Price and value are written only when the ingredient has a price. value
                // multiplies the per-unit price by the reported quantity: amount 150 with a forced
                // quantity of 3 gives price 1.5 and value 4.5.
                product.price?.let { price ->
                    val procePerUnit = price.amount / 100f
                    putFloat("price", procePerUnit)
                    putFloat("value", procePerUnit * (if (forceQuantity) product.quantity.amount else 1))
                }
                putString("item_list", atbLocation)
                putString("location_type", atbLocation)
                if (atbSubtype != null)
                    putString("location_subtype", atbSubtype)
                putInt("position", position)
            }

            else -> Bundle().apply {
                putString("item_id", product.id)
                // In this branch title is nullable, so item_name may be stored as null.
                putString("item_name", product.title?.lowercase())
                putInt("quantity", if (forceQuantity) product.quantity.amount else 1)
                putString("item_category", product.categoryDescription)
                putString("item_list", atbLocation)
                putString("location_type", atbLocation)
                if (atbSubtype != null) {
                    putString("location_subtype", atbSubtype)
                }
                putInt("position", position)
            }
        }.also {
            trackingInfoBasket?.addToBundle(it)

        }

        // These events skip trackEvent and go straight to logEvent under the names add_to_cart and
        // remove_from_cart.
        when (atbevent) {
            AtbEvents.ADD -> tracker.logEvent("add_to_cart", bundle)
            AtbEvents.REMOVE -> tracker.logEvent("remove_from_cart", bundle)
        }
    }

    /**
     * Selects which of the two event names trackAtbEvent logs.
     */
    private enum class AtbEvents { ADD, REMOVE }

    fun trackOnActionButtonsClicked(buttonText: String?) {
        tracker.trackEvent("clicks", buttonText, "open", "open") {
            putString("component", "button")
        }
    }

    fun trackOpenAmendOrderFromLocation(currentLocation: String) {
        tracker.trackEvent("clicks", currentLocation, "open", "open") {
            putString("component", "button")
            putString("click_text", "aanpassen")
        }
    }

    fun trackSwipeRightToAddToSocialList() {
        tracker.trackEvent("clicks", "add to list", "swipe", "swipe") {
            putString("event_value", "undefined")
            putInt("event_nonint", 0)
            putString("screen_name", "lijstje")
            putString("screen_type", "groceries")
            putString("screen_subtype", "productdetails")
        }
    }

    fun trackBasketShare() {
        // The click is logged before the share-button impression. Both carry event_value
        // "undefined"; event_nonint is 0 for the click and 1 for the impression.
        tracker.trackEvent("clicks", "whatsapp", "open", "open") {
            putString("event_value", "undefined")
            putInt("event_nonint", 0)
            putString("component", "icon")
        }
        trackBasketShareImpression()
    }

    private fun trackBasketShareImpression() {
        tracker.trackEvent("impressions", "whatsapp button", "impression", "component_impression") {
            putString("event_value", "undefined")
            putInt("event_nonint", 1)
        }
    }

    fun trackNotOrderableRemovalPopup(resources: Resources) {
        // The size of the unavailable list picks the plural form and is also passed as the format
        // argument, so 3 products yield the plural text containing "3". The label is localized
        // text from resources, not a fixed string.
        val subtitle = basketRepository.unavailableProducts.let {
            resources.getQuantityString(com.obdalio.libraries.l10n.R.plurals.unavailable_products_dialog_subtitle, it.size, it.size.toString())
        }
        tracker.trackEvent("messages", subtitle, "message impression", "message_impression") {
            putBoolean("amend_order_flow", false)
        }
    }

    fun trackReplaceProduct() {
        tracker.trackEvent("clicks", "vervang", "button clicks", "click") {
            putBoolean("amend_order_flow", false)
        }
    }

    /**
     * The defaults describe an available, unsponsored product with no location. A data class copy
     * is shallow, so copies made by copy or withDefaultLocation share the same extras list.
     */
    data class BasketProductTrackingInfo(
        override val locationType: String? = null,
        override val locationSubtype: String? = null,
        override val prices: ProductPrices? = null,
        override val locationState: String? = null,
        override val brand: String? = null,
        override val extraParams: Map<String, String> = emptyMap(),
        override val position: Int? = null,
        override val tags: List<String>? = null,
        override val badges: List<String>? = null,
        override val bundleId: String? = null,
        override val bundleName: String? = null,
        override val isAvailable: Boolean = true,
        override val unavailabilityReason: String? = null,
        override val stickers: List<String>? = null,
        override val extras: MutableList<(bundle: Bundle) -> Unit> = arrayListOf(),
        override val isSponsored: Boolean = false,
        override val auctionId: String? = null
    ) : ProductTrackingInfo {

        /**
         * Creates a copy of the instance with the default locationType and locationSubtype values, if not null.
         *
         * @param locationType The default location type value.
         * @param locationSubtype The default location subtype value.
         * @return A copy with the default values set.
         */
        fun withDefaultLocation(locationType: String? = null, locationSubtype: String? = null): BasketProductTrackingInfo {
            // Values already set take priority: a locationType of "search" stays "search" when
            // "basket" is offered, while a null locationType becomes "basket".
            return copy(locationType = this.locationType ?: locationType, locationSubtype = this.locationSubtype ?: locationSubtype)
        }
    }
}
