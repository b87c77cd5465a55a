/*
 * Turns checkout user actions into analytics calls on the injected FirebaseAnalyticsTracker. Each
 * method picks a category, label, action and optional event name, and fills extra parameters
 * through an extend block. Basket removals carry location, item and quantity details. Order
 * amendment changes all go through one private helper that marks them as order-detail, amend-order
 * events. Button and screen events reuse the ScreenName labels, and the class also serves as the
 * AgeCheckerTrackingHelper. No state is kept between calls, so the methods can be called in any
 * order.
 */
package com.obdalio.feature.checkout

import android.app.Activity
import com.obdalio.agechecker.AgeCheckerTrackingHelper
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.services.product.models.QuantityType
import com.obdalio.storage.basket.LocalBasketItem

class CheckoutTrackingHelper(
    private val tracker: FirebaseAnalyticsTracker
) : AgeCheckerTrackingHelper {
    override fun trackRemovedProductFromBasket(basketProduct: LocalBasketItem.Product) {
        tracker.trackEvent("ecommerce", basketProduct.sku, "remove from basket", "remove_from_cart", {
            // This is integer division, so a zero step size throws ArithmeticException. For
            // example, amount 1500 with step 500 reports quantity 3, while 1200 with step 500
            // reports 2 because the remainder is dropped.
            val stepSize = basketProduct.quantityOption.stepSize

            // Basket removals always report the location state as undefined, with type and subtype
            // both set to basket.
            putString(Keys.LOCATION_STATE, "undefined")
            putString(Keys.LOCATION_TYPE, "basket")
            putString(Keys.LOCATION_SUBTYPE, "basket")

            putString("item_id", basketProduct.sku)
            putString("item_name", basketProduct.title.lowercase())

            // The category key is sent only when the product has a top-level category; otherwise
            // it is left out of the event.
            basketProduct.topLevelCategory?.let { categoryName ->
                putString("item_category", categoryName)
            }

            // Quantity is reported in steps, not in raw amount
            putInt("quantity", (basketProduct.quantityAmount / stepSize))

            // Pieces map to unit, and every other quantity type is reported as weight.
            putString(Keys.QUANTITY_TYPE, if (basketProduct.quantityType == QuantityType.PIECES) Values.UNIT else Values.WEIGHT)

            putString(Keys.REMOVE_ACTION, Values.REMOVE)
        })
    }

    /**
     * Screen names of the legacy checkout screens, as reported in app_view events.
     */
    enum class ScreenName(val value: String) {
        AMEND_ORDER("bestelling wijzigen"),
        REMOVAL_OF_PRODUCTS("producten verwijderen"),
        DATE_OF_BIRTH_SELECTION("geboortedatum invullen"),
    }

    /**
     * Screen views are grouped under the checkout category and labelled by the enum's value.
     */
    fun trackScreen(activity: Activity, screenName: ScreenName) {
        tracker.trackScreen(activity, "checkout", screenName.value)
    }

    fun trackCloseButtonClick(screenName: ScreenName) {
        tracker.trackButtonClick("checkout", screenName.value, "close")
    }

    fun trackAddQuantity(productId: String, productTitle: String) {
        trackQuantityChange(productId, productTitle, "add to cart", "add_to_cart")
    }

    fun trackRemoveQuantity(productId: String, productTitle: String) {
        trackQuantityChange(productId, productTitle, "remove from cart", "remove_from_cart")
    }

    /**
     * Add and remove share this path, which sends only the location and the lowercased title, with
     * no quantity or category unlike basket removal.
     */
    private fun trackQuantityChange(productId: String, productTitle: String, action: String, name: String) {
        tracker.trackEvent("ecommerce", productId, action, name, {
            putString(Keys.LOCATION_TYPE, Values.LOCATION_TYPE_ORDER_DETAIL)
            putString(Keys.LOCATION_SUBTYPE, Values.LOCATION_SUBTYPE_AMEND_ORDER)
            putString("item_name", productTitle.lowercase())
        })
    }

    fun trackImportBasketToOrderClick() {
        // The label equals Screen.ADD_BASKET_TO_ORDER but is written here as a literal.
        tracker.trackButtonClick("checkout", "mandje toevoegen aan bestelling", "import basket")
    }

    fun trackImportEmptyBasketMessageShown(title: String, message: String) {
        // This is logged with no event name, and the title serves both as the event label and as a
        // parameter next to the message.
        tracker.trackEvent("checkout", title, "message shown", extend = {
            putString(Keys.MESSAGE_TITLE, title)
            putString(Keys.MESSAGE_TEXT, message)
        })
    }

    fun trackImportEmptyBasketConfirmClick(title: String, message: String, buttonText: String) {
        tracker.trackButtonClick("checkout", buttonText, "message button click", extend = {
            putString(Keys.MESSAGE_TITLE, title)
            putString(Keys.MESSAGE_TEXT, message)
        })
    }

    fun trackProductRemoved(orderProduct: OrderProduct) {
        // A removed order line is reported like a single quantity decrease in the amend-order
        // flow.
        trackRemoveQuantity(orderProduct.product.id, orderProduct.product.title)
    }

    /**
     * A product without an old line counts as added; otherwise the direction follows the amount.
     */
    fun trackProductQuantityChanges(oldProduct: OrderProduct?, newProduct: OrderProduct) {
        // With an old amount of 3 and a new one of 2, a removal is reported. Equal amounts, such
        // as 3 and 3, fall into the else branch and are reported as an add.
        val oldAmount = oldProduct?.quantity?.amount ?: 0
        if (newProduct.quantity.amount < oldAmount) {
            trackRemoveQuantity(newProduct.product.id, newProduct.product.title)
        } else {
            trackAddQuantity(newProduct.product.id, newProduct.product.title)
        }
    }

    fun trackDateOfBirthEditConfirmation(ageInYears: Int) {
        // The age is sent as the button label rather than as a parameter.
        tracker.trackButtonClick("checkout", ageInYears.toString(), "date of birth confirmed")
    }

    fun trackTransitionToDateOfBirthFromRemovalOfProducts() {
        tracker.trackButtonClick("checkout", ScreenName.DATE_OF_BIRTH_SELECTION.value, "change date of birth")
    }

    fun trackAgeCheckerRemovalOfProducts() {
        tracker.trackButtonClick("checkout", ScreenName.REMOVAL_OF_PRODUCTS.value, "remove products")
    }
}
