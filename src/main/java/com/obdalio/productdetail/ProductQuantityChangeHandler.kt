/*
 * Handles a quantity change on a retail set item by updating the shopping list inside a coroutine
 * tied to the fragment's view lifecycle. A BasketException from that update becomes an error
 * dialog, and pressing its OK button refreshes the fragment's adapter so the list is redrawn after
 * the failed change.
 */
package com.obdalio.productdetail

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.obdalio.services.basket.BasketException
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.basket.errors.BasketErrorHelper
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.models.Quantity
import kotlinx.coroutines.launch

internal class ProductQuantityChangeHandler(
        private val fragment: RetailSetFragment
) : (ProductListItem, Quantity, BasketTrackingHelper.BasketProductTrackingInfo, Int) -> Unit {
    override fun invoke(product: ProductListItem, quantity: Quantity, productTrackingInfo: BasketTrackingHelper.BasketProductTrackingInfo, index: Int) {
        // The view lifecycle scope cancels the update if the fragment's view is destroyed while
        // the call is still running.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            try {
                fragment.shoppingListRepository.updateProduct(
                        product,
                        quantity,
                        productTrackingInfo.withDefaultLocation("product detail")
                )
            } catch (e: BasketException) {
                // Only BasketException is caught here, so other failures propagate out of the
                // coroutine; the dialog's error info is built from the exception by the shared
                // factory.
                val dialog = JumboErrorDialogOkFragment.newInstance(
                        BasketErrorHelper.basketErrorInfoFactory.create(e),
                        object : JumboErrorDialogOkFragment.ErrorDialogListener {
                            override fun onOk(dialog: DialogInterface, error: CafException) {
                                fragment.refreshAdapter()
                            }
                        })
                // Only show the error dialog while the activity is still alive
                if (!fragment.requireActivity().isFinishing) {
                    // commitAllowingStateLoss lets the dialog be added even after the activity
                    // saved its state, where a plain commit would throw.
                    fragment.requireActivity()
                            .supportFragmentManager
                            .beginTransaction()
                            .add(dialog, "errordialog")
                            .commitAllowingStateLoss()
                }
            }
        }
    }
}
