/*
 * Handles a quantity selection by reading the loaded product and its current shopping-list
 * quantity, then running QuantityUpdateBlock in a coroutine on the fragment's view lifecycle
 * scope.
 */
package com.obdalio.productdetail

import androidx.lifecycle.lifecycleScope
import com.obdalio.uicomponent.views.quantityselector.Quantity
import kotlinx.coroutines.launch

class QuantityObserver(
    private val fragment: ProductDetailFragment,
) : (Quantity?) -> Unit {
    override fun invoke(newQuantity: Quantity?) {
        newQuantity ?: return
        val product = fragment.viewModel.productLiveData.value
            ?: throw IllegalArgumentException("Product details not initialized")
        val listItem = fragment.shoppingListRepository.findItem(product.id)
        val oldQuantity: Int? = listItem?.quantityAmount
        val block = QuantityUpdateBlock(
            fragment,
            product,
            newQuantity,
            oldQuantity,
        )
        // The coroutine is cancelled when the fragment's view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch { block(this) }
    }
}
