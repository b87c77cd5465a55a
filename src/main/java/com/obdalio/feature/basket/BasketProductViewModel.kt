/*
 * Turns one locally stored basket product, plus optional remote product info, into the display
 * state for an inverted product list item. Visibility flags and prices are computed once at
 * construction, so a fresh instance is needed whenever either source changes. The list compares
 * old and new instances through the same-item, same-contents and payload checks, then calls onBind
 * to colour the price. Swipe right is offered only to logged-in accounts, while swipe left is
 * always enabled.
 */
package com.obdalio.feature.basket

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.ListItemPayloadViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.getColorCompat
import com.obdalio.base.extensions.getColorFromAttr
import com.obdalio.product.ProductInvertedViewModel
import com.obdalio.product.databinding.ListitemProductInvertedBinding
import com.obdalio.remoteconfig.FirebaseRemoteConfigDataSource
import com.obdalio.services.basket.data.RemoteProductInfo
import com.obdalio.storage.basket.LocalBasketItem
import com.obdalio.uicomponent.interfaces.ItemClickable
import com.obdalio.uicomponent.lister.OnBind
import com.obdalio.uicomponent.lister.swipe.SwipableLeft
import com.obdalio.uicomponent.lister.swipe.SwipableRight
import com.obdalio.uicomponent.lister.swipe.SwipeBackgroundData
import com.obdalio.uicomponent.views.quantityselector.Quantity
import com.obdalio.uicomponent.views.quantityselector.QuantityOption
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView
import com.obdalio.uicomponent.views.quantityselector.QuantityType
import org.koin.core.component.get

class BasketProductViewModel(
    val localBasketProduct: LocalBasketItem.Product,
    val remoteProductInfo: RemoteProductInfo? = null,
    override val onQuantityChanged: (Int) -> Unit,
) : ProductInvertedViewModel(),
    ListItemPayloadViewModel,
    SwipableRight,
    SwipableLeft,
    ItemClickable,
    OnBind {

    /**
     * Koin lookups run only on first use. For example, the account lookup happens when swipe-right
     * enablement is first checked, not when the item is created.
     */
    private val accountDao by lazy { get<AccountDao>() }
    private val navigation by lazy { get<BasketNavigation>() }
    private val remoteConfig by lazy { get<FirebaseRemoteConfigDataSource>() }

    override val swipeRightBackground =
        SwipeBackgroundData(R.string.swipe_add_to_List, R.drawable.ic_heart)

    override val swipeLeftBackground =
        SwipeBackgroundData(R.string.swipe_delete, R.drawable.ic_trash, R.color.prominent)

    override fun isSwipeRightEnabled(): Boolean = accountDao.isLoggedIn

    override fun isSwipeLeftEnabled(): Boolean = true

    /**
     * Prices are shown only when the remote info describes the quantity that is in the basket. For
     * example, if the basket holds 2 of a unit but the remote quantity amount is 1, the price
     * container stays hidden. The unit check compares the local quantity type's string form with
     * the remote unit string.
     */
    override val priceContainerVisible =
        remoteProductInfo != null && remoteProductInfo.available
            && remoteProductInfo.quantity.unit == localBasketProduct.quantityType.toString()
            && remoteProductInfo.quantity.amount == localBasketProduct.quantityAmount

    /**
     * Requires a promotional amount, and is also false whenever the price container itself is
     * hidden.
     */
    override val oldPriceVisible =
        remoteProductInfo?.prices?.promotionalPrice?.amount != null && priceContainerVisible

    /**
     * A missing unit price counts as 0, which hides the quantity details.
     */
    override val quantityDetailsVisible =
        remoteProductInfo != null && remoteProductInfo.available &&
            (remoteProductInfo.prices?.unitPrice?.price?.amount ?: 0L) > 0

    override val sku = localBasketProduct.sku

    override val primaryImageUrl = localBasketProduct.primaryImageUrl

    override val title = localBasketProduct.title

    override val quantityDescription = localBasketProduct.quantityDescription

    override val unavailabilityReason = remoteProductInfo?.unavailabilityReason

    /**
     * During a promotion, displayPrice below uses the promotional price, so this regular price
     * becomes the struck-through old one. Without a promotion, both values come from the same
     * regular price.
     */
    override val oldPrice = remoteProductInfo?.prices?.price?.formattedStringWithoutCurrencySymbol

    override val displayPrice =
        remoteProductInfo?.prices?.promotionalPrice?.displayPrice ?: remoteProductInfo?.prices?.price?.displayPrice

    override val unitPriceStringRes = remoteProductInfo?.prices?.unitPrice?.getStringResource()

    override val unitPrice = remoteProductInfo?.prices?.unitPrice?.price?.formattedStringWithoutCurrencySymbol

    /**
     * With no remote info the item counts as available. Both unavailableVisible and replaceVisible
     * also need remote info, so nothing is flagged until remote data arrives.
     */
    override val available = remoteProductInfo?.available ?: true

    override val unavailableVisible = remoteProductInfo != null && !remoteProductInfo.available

    override val quantityVisible =
        !unavailableVisible && !localBasketProduct.quantityDescription.isNullOrEmpty()

    override val quantitySelectorVisible = true

    override val replaceVisible = remoteProductInfo != null && !remoteProductInfo.available

    override val layoutId = R.layout.listitem_product_inverted

    /**
     * Both option and quantity types are mapped through their string form into QuantityType.
     */
    private val qsOption = QuantityOption(
        type = QuantityType.forType(localBasketProduct.quantityOption.type.toString()),
        stepSize = localBasketProduct.quantityOption.stepSize,
        minimumValue = localBasketProduct.quantityOption.minimumValue,
        maximumValue = localBasketProduct.quantityOption.maximumValue
    )
    /**
     * The selector starts at the basket's stored amount and type, limited by the option above.
     */
    override val qsInitData = QuantitySelectorView.InitData(
        qsOption,
        Quantity(
            type = QuantityType.forType(localBasketProduct.quantityType.toString()),
            value = localBasketProduct.quantityAmount
        )
    )

    override fun onReplacePressed(view: View) = navigation.navigateToUnavailableProductReplacement(
        context = view.context,
        sku = localBasketProduct.sku,
        title = localBasketProduct.title
    )

    /**
     * The SKU identifies the row, so a quantity or price change updates the row instead of
     * replacing it.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean =
        newItem is BasketProductViewModel && newItem.localBasketProduct.sku == localBasketProduct.sku

    /**
     * Relies on equals of both the remote info and the local item.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean =
        newItem is BasketProductViewModel
            && remoteProductInfo == newItem.remoteProductInfo
            && localBasketProduct == newItem.localBasketProduct

    /**
     * Returns null only for other item types. If nothing tracked differs, it returns an empty
     * bundle.
     */
    override fun getChangePayload(newItem: ListItemViewModel): Bundle? {
        if (newItem is BasketProductViewModel) {
            val bundle = Bundle()
            if (priceContainerVisible != newItem.priceContainerVisible) {
                bundle.putBoolean(Payload.PRICE.name, true)
            }
            // A quantity change adds no payload while qsExtended.value is true.
            if (localBasketProduct.quantityAmount != newItem.localBasketProduct.quantityAmount &&
                !qsExtended.value
            ) {
                bundle.putBoolean(Payload.QUANTITY.name, true)
            }
            return bundle
        }
        return null
    }

    override fun onBind(binding: ViewDataBinding) {
        // Other binding types are ignored.
        if (binding !is ListitemProductInvertedBinding) return

        // Promotional prices are shown in red when the remote config enables it
        if (oldPriceVisible && !oldPrice.isNullOrBlank() && remoteConfig.isRedPromotionPriceEnabled) {
            binding.tvPrice.setTextColor(binding.root.context.getColorCompat(R.color.prominent_darken_20))
        } else {
            // Both branches set a colour, so a red price from an earlier bind of the same binding
            // never carries over to an item that is not on promotion.
            binding.tvPrice.setTextColor(binding.tvPrice.context.getColorFromAttr(R.attr.colorSecondary))
        }
    }
}
