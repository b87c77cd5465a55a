/*
 * Abstract base for inverted product view models. Subclasses supply product, price, stock and
 * visibility values plus quantity and replace actions. The base owns qsExtended, which the
 * quantity selector open and close callbacks switch. A ProductTrackingHelper is injected lazily
 * through Koin for subclasses. Payload names the two kinds of partial update, price and quantity.
 */
package com.obdalio.product

import android.view.View

import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.services.product.data.Availability
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class ProductInvertedViewModel : KoinComponent {

    /**
     * Starts false, becomes true when the selector opens and false when it closes.
     */
    val qsExtended = NonNullMutableLiveData(false)

    abstract val sku: String?
    abstract val primaryImageUrl: String?
    abstract val title: String?
    abstract val quantityDetailsVisible: Boolean
    abstract val quantityDescription: String?
    abstract val quantitySelectorVisible: Boolean
    abstract val qsInitData: QuantitySelectorView.InitData?
    abstract val onMaxAmountReached: (Int) -> Unit
    abstract val onQuantityChanged: (Int) -> Unit
    val onQuantitySelectorOpened: () -> Unit = { qsExtended.value = true }
    /**
     * This is open, so an override that does not reset qsExtended leaves it true.
     */
    open val onQuantitySelectorClosed: () -> Unit = { qsExtended.value = false }
    abstract val quantityVisible: Boolean
    abstract val unavailableVisible: Boolean
    abstract val replaceVisible: Boolean
    abstract val displayPrice: CharSequence?
    abstract val priceContainerVisible: Boolean
    abstract val unitPrice: String?
    abstract val unitPriceStringRes: Int?
    abstract val oldPriceVisible: Boolean
    abstract val oldPrice: String?
    abstract val productSupSurcharge: String?
    abstract val stockLimit: Int?
    abstract val exceedingStockLimit: Boolean
    abstract val availability: Availability?

    abstract fun onReplacePressed(view: View)
    abstract fun showSupInfo()
    abstract fun remove()

    /**
     * Resolved from Koin on first access, not at construction.
     */
    protected val productTrackingHelper by inject<ProductTrackingHelper>()

    enum class Payload {
        PRICE, QUANTITY
    }
}
