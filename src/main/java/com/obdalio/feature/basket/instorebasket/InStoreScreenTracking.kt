/*
 * Sends analytics events for the in-store basket screen. It covers ticking a product, removing
 * marked items, and tapping the menu entry that deletes checked products. The three screen
 * properties give the tracking interface its screen identity. Each track method builds an
 * AnalyticsEvent from EventBasicData, optional component and label, and an extend block. That
 * block fills the event Bundle through the private Bundle extension helpers below, and the event
 * is then handed to adapter.trackEvent. The helpers use apply, so each returns the same Bundle and
 * the calls inside extend all write to one parameter set.
 */
package com.obdalio.feature.basket.instorebasket

import android.os.Bundle
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseAnalyticsKey
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withEventComponent
import com.obdalio.base.firebase.withEventLabel
import com.obdalio.base.firebase.withItems
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.feature.basket.basket.BasketAnalyticsKey
import com.obdalio.feature.basket.basket.InStoreScreenName
import com.obdalio.feature.basket.basket.InStoreScreenSubType
import com.obdalio.feature.basket.basket.InStoreScreenType
import com.obdalio.services.product.models.QuantityType
import java.util.Locale

private const val LOCATION_TYPE_BASKET = "basket"

private const val LOCATION_SUB_TYPE_BASKET = "basket note"

private const val UNIT = "unit"

private const val WEIGHT = "weight"

private const val REMOVE = "remove"

private const val SELECTED = "selected"

private const val UNSELECTED = "unselected"

private const val DELETE_CHECKED_LABEL = "Verwijder afgevinkte producten"

class InStoreScreenTracking :
    FirebaseAnalyticsScreenTracking<InStoreScreenName, InStoreScreenType, InStoreScreenSubType> {
  /**
   * Each read builds a new instance, because these are getters, not stored values.
   */
  override val screenName: InStoreScreenName get() = InStoreScreenName()
  override val screenType: InStoreScreenType get() = InStoreScreenType()
  override val screenSubType: InStoreScreenSubType get() = InStoreScreenSubType()

  private fun Bundle.withProductId(productId: String) = apply {
    putString(BaseAnalyticsKey.Values.PRODUCT_ID.value, productId)
  }

  /**
   * The checkbox state is sent as the string "selected" or "unselected", not as a boolean.
   */
  private fun Bundle.withCheckbox(checked: Boolean) = apply {
    putString(BasketAnalyticsKey.CHECKBOX.value,
              if (checked) SELECTED else UNSELECTED)
  }

  private fun Bundle.withItemName(itemName: String) = apply {
    putString(BaseAnalyticsKey.Values.ITEM_NAME.value, itemName)
  }

  private fun Bundle.withItemId(itemId: String) = apply {
    putString(BaseAnalyticsKey.Values.ITEM_ID.value, itemId)
  }

  private fun Bundle.withQuantity(quantity: Int) = apply {
    putInt(BaseAnalyticsKey.Values.QUANTITY.value, quantity)
  }

  /**
   * Only PIECES maps to "unit"; every other QuantityType is reported as "weight".
   */
  private fun Bundle.withQuantityType(quantityType: QuantityType) = apply {
    putString(BaseAnalyticsKey.Values.QUANTITY_TYPE.value,
              if (quantityType == QuantityType.PIECES) UNIT else WEIGHT)
  }

  private fun Bundle.withRemoveAction() = apply {
    putString(BasketAnalyticsKey.REMOVE_ACTION.value, REMOVE)
  }

  /**
   * The location state is always the shared undefined value. Type and subtype are fixed to the
   * basket constants, so every removal event reports the same location.
   */
  private fun Bundle.withLocationState() = apply {
    putString(BaseAnalyticsKey.Values.LOCATION_STATE.value, BaseAnalyticsKey.Values.UNDEFINED.value)
  }

  private fun Bundle.withLocationType() = apply {
    putString(BaseAnalyticsKey.Values.LOCATION_TYPE.value, LOCATION_TYPE_BASKET)
  }

  private fun Bundle.withLocationSubType() = apply {
    putString(BaseAnalyticsKey.Values.LOCATION_SUBTYPE.value, LOCATION_SUB_TYPE_BASKET)
  }

  private fun Bundle.withItemCategory(category: String) = apply {
    putString(BaseAnalyticsKey.Values.ITEM_CATEGORY.value, category)
  }

  /**
   * The label is the product name lowercased with the device's default locale, so for example
   * "Melk" becomes "melk", and the result can differ between locales. This is the only method here
   * that passes screenTracking = this.
   */
  fun trackProductChecked(checked: Boolean, productName: String, productId: String) {
    adapter.trackEvent(
        AnalyticsEvent(
            eventBasic = EventBasicData(
                BaseEventName.Values.CHECK,
                BaseEventAction.Values.CHECK,
                BaseEventCategory.Values.CLICKS
            ),
            screenTracking = this,
            extend = {
              withUndefinedEventValue()
              withNonInteractionEventValue()
              withEventComponent(BaseEventComponent.Values.IMAGE)
              withEventLabel(productName.toLowerCase(Locale.getDefault()))
              withProductId(productId)
              withCheckbox(checked)
            },
        ))
  }

  /**
   * Sends one event per marked item, so an empty list sends nothing and three items send three
   * events. The item id serves as both the event label and the item id parameter. Quantity,
   * quantity type and top-level category are added only when non-null; a missing value is left out
   * rather than sent as a default.
   */
  fun trackRemoveFromBasket(markedItems: List<CheckableCell>) {
    for (item in markedItems) {
      adapter.trackEvent(
          AnalyticsEvent(
              eventBasic = EventBasicData(
                  name = BaseEventName.Values.REMOVE_FROM_CART,
                  action = BaseEventAction.Values.REMOVE_FROM_BASKET,
                  category = BaseEventCategory.Values.ECOMMERCE),
              eventLabel = item.id,
              extend = {
                withLocationState()
                withLocationType()
                withLocationSubType()
                withItemId(item.id)
                withItemName(item.title)

                item.quantity?.let { withQuantity(it) }
                item.quantityType?.let { withQuantityType(it) }
                item.topLevelCategory?.let { withItemCategory(it) }
                withRemoveAction()
              }
          )
      )
    }
  }

  /**
   * Sends a single event for the whole deletion. The count goes in as a string, so 3 is sent as
   * "3". The fixed label constant is used both as the event label and as the click text.
   */
  fun trackRemoveCheckedItems(checkedItemsCount: Int) {
    adapter.trackEvent(
        AnalyticsEvent(
            eventBasic = EventBasicData(
                name = BaseEventName.Values.LINK_CLICK,
                action = BaseEventAction.Values.LINK,
                category = BaseEventCategory.Values.CLICKS
            ),
            component = BaseEventComponent.Values.TEXT_MENU,
            eventLabel = DELETE_CHECKED_LABEL,
            extend = {
              withClickText(DELETE_CHECKED_LABEL)
              withItems(checkedItemsCount.toString())
              withNonInteractionEventValue()
            },
        ))
  }
}
