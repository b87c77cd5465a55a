/*
 * An abstract list-row view model that turns a ShoppingListItem, optional ProductPrices and an
 * Availability into display properties for the inverted product item layout, with heart and trash
 * swipe backgrounds. Availability drives most visibility flags: an unavailable item shows the
 * replace option, hides quantity and disables the quantity selector. Prices prefer the promotional
 * value over the regular one. Feature toggles hide the unit price and choose a red promotional
 * price colour. Each time the row is bound, onBind recolours the price and collapses the quantity
 * selector.
 */
package com.obdalio.product

import androidx.databinding.ViewDataBinding
import com.obdalio.base.core.ListItemPayloadViewModel
import com.obdalio.base.extensions.getColorCompat
import com.obdalio.base.extensions.getColorFromAttr
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.product.databinding.ListitemProductInvertedBinding
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.extensions.getSupSurcharge
import com.obdalio.services.product.models.ShoppingListItem
import com.obdalio.uicomponent.interfaces.ItemClickable
import com.obdalio.uicomponent.lister.OnBind
import com.obdalio.uicomponent.lister.swipe.SwipableLeft
import com.obdalio.uicomponent.lister.swipe.SwipableRight
import com.obdalio.uicomponent.lister.swipe.SwipeBackgroundData
import com.obdalio.uicomponent.views.quantityselector.Quantity
import com.obdalio.uicomponent.views.quantityselector.QuantityOption
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView.InitData
import com.obdalio.uicomponent.views.quantityselector.QuantityType
import org.koin.core.component.inject
import com.obdalio.libraries.l10n.R as Labels
import com.obdalio.libraries.resources.R as ResourcesR

abstract class ShoppingListProductViewModel(
    val product: ShoppingListItem,
    val subjectForRemoval: Boolean,
    val unavailabilityReason: String,
    val onRemove: (ProductInvertedViewModel) -> Unit,
    private val prices: ProductPrices?,
    override val availability: Availability,
    open val navigateToSup: () -> Unit = {},
    open val dismissSnackbars: () -> Unit = {},
) : ProductInvertedViewModel(), ListItemPayloadViewModel, SwipableRight, SwipableLeft,
    ItemClickable, OnBind {

    override val swipeRightBackground =
        SwipeBackgroundData(stringResource = Labels.string.swipe_add_to_List, iconResource = ResourcesR.drawable.ic_heart)
    override val swipeLeftBackground = SwipeBackgroundData(
        stringResource = Labels.string.swipe_delete,
        iconResource = ResourcesR.drawable.ic_trash,
        activeColor = ResourcesR.color.prominent
    )
    override val sku = product.sku
    override val primaryImageUrl =
        product.primaryImageUrl
    override val title = product.title
    override val quantityDescription = product.quantityDescription
    // The regular price is kept as the old price and only counts as visible when a promotional
    // price also exists.
    override val oldPrice = prices?.price?.formattedStringWithoutCurrencySymbol
    override val oldPriceVisible: Boolean get() = prices?.promotionalPrice != null && priceContainerVisible
    // The promotional price wins when present. For example, a promo of 1.99 over a regular 2.49
    // displays 1.99. With no prices at all the result is null.
    override val displayPrice =
        prices?.promotionalPrice?.displayPrice ?: prices?.price?.displayPrice
    override val unitPriceStringRes = prices?.unitPrice?.getStringResource()
    override val unitPrice = prices?.unitPrice?.price?.formattedStringWithoutCurrencySymbol
    // A missing unit price counts as 0L. For example, an amount of 0 or null hides the details,
    // while 120 shows them if the item is available and the toggle allows it.
    override val quantityDetailsVisible: Boolean
        get() = availability.isAvailable && (prices?.unitPrice?.price?.amount
            ?: 0L) > 0L && !featureToggleRepository.hidePricePerUnitEnabled

    override val stockLimit: Int? get() = availability.stockLimit
    // An unavailable item never reports exceeding the limit. For example, with limit 3 and
    // quantity 5 on an available item the result is true, and with quantity 3 it is false.
    override val exceedingStockLimit: Boolean
        get() = when (val limit = stockLimit) {
            null -> false
            else -> unavailableVisible.not() && limit < product.quantityAmount
        }
    override val unavailableVisible: Boolean get() = !availability.isAvailable
    override val quantityVisible: Boolean
        get() = !unavailableVisible && !product.quantityDescription.isNullOrEmpty()
    override val replaceVisible: Boolean get() = !availability.isAvailable
    override val productSupSurcharge: String? = product.surcharges.getSupSurcharge()
    override val quantitySelectorVisible: Boolean = true
    // Closing the selector while over the stock limit dismisses snackbars first, then runs the
    // parent's close handling.
    override val onQuantitySelectorClosed: () -> Unit = {
        if (exceedingStockLimit) {
            dismissSnackbars()
        }
        super.onQuantitySelectorClosed()
    }
    // The repository is injected lazily through Koin and is only read inside getters and onBind.
    // It is therefore resolved on first access, not during construction.
    private val featureToggleRepository: FeatureToggleRepository by inject()
    // Navigation only happens when the item carries a SUP surcharge.
    override fun showSupInfo() {
        if (productSupSurcharge != null) {
            navigateToSup.invoke()
        }
    }

    override fun onBind(binding: ViewDataBinding) {
        // Bindings of any other layout are left untouched.
        if (binding !is ListitemProductInvertedBinding) return
        // Both branches set a colour. Because of this, a binding that was red for an earlier item
        // gets the theme colour back when the promotion, old price or toggle condition fails.
        if (oldPriceVisible && !oldPrice.isNullOrBlank() && featureToggleRepository.isRedPromotionPriceEnabled) {
            binding.tvPrice.setTextColor(binding.root.context.getColorCompat(ResourcesR.color.prominent))
        } else {
            binding.tvPrice.setTextColor(
                binding.tvPrice.context.getColorFromAttr(
                    com.google.android.material.R.attr.colorSecondary
                )
            )
        }
        // Manually close QS when view is bound
        qsExtended.value = false
    }

    // This is evaluated once at construction. The enabled flag reflects availability at that
    // moment, and option and quantity types are mapped by their string form through
    // QuantityType.forType.
    override val qsInitData: InitData = InitData(
        option = QuantityOption(
            QuantityType.forType(product.quantityOption.type.toString()),
            product.quantityOption.stepSize,
            product.quantityOption.minimumValue,
            product.quantityOption.maximumValue
        ),
        quantity = Quantity(QuantityType.forType(product.quantityType.toString()), product.quantityAmount),
        isEnabled = unavailableVisible.not(),
    )
    override val layoutId: Int = R.layout.listitem_product_inverted
}
