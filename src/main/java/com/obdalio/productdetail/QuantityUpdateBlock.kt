package com.obdalio.productdetail

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.obdalio.services.basket.BasketException
import com.obdalio.services.basket.errors.BasketErrorHelper
import com.obdalio.services.product.data.Product
import com.obdalio.services.product.models.Quantity
import com.obdalio.uicomponent.views.quantityselector.Quantity as SelectorQuantity
import kotlinx.coroutines.CoroutineScope

/**
 * Writes the quantity chosen on the detail page to the shopping list. oldQuantity is the amount
 * the list held before, null when the product was not on it yet.
 */
internal class QuantityUpdateBlock(
    private val fragment: ProductDetailFragment,
    private val product: Product,
    private val newQuantity: SelectorQuantity,
    private val oldQuantity: Int?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            fragment.shoppingListRepository.updateProduct(
                product,
                Quantity(newQuantity.type.type, newQuantity.value),
                fragment.viewModel.buildTrackingInfo(product)
            )
        } catch (e: BasketException) {
            val dialog = JumboErrorDialogOkFragment.newInstance(
                BasketErrorHelper.basketErrorInfoFactory.create(e),
                null
            )
            // The dialog is only added while the activity is still alive.
            if (!fragment.requireActivity().isFinishing) {
                fragment.requireActivity()
                    .supportFragmentManager
                    .beginTransaction()
                    .add(dialog, "errordialog")
                    .commitAllowingStateLoss()
            }
        }
    }
}
