package com.obdalio.product.extensions

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.obdalio.network.core.CallResult
import com.obdalio.product.R
import com.obdalio.product.RetailSetViewModel
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.basket.ShoppingBasket
import com.obdalio.services.basket.errors.BasketErrorInfoFactory
import com.obdalio.services.product.ProductRepository
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * add a retail set to a shopping list.
 * if the given set doesn't contain the products, asynchronously load it and then add the loaded products to the list
 *
 * @param retailSetViewModel model that will be added
 * @param basketErrorInfoFactory will convert any exception into an ErrorInfo to display in dialog
 * @param activity activity where the request came from
 * @param view view object to be used to show feedback
 * @param trackingInfo the tracking data of the product that is being added
 * @param position the position of the product in the shopping list
 */
fun ShoppingBasket.bindQSAddRetailSet(retailSetViewModel: RetailSetViewModel,
                                      basketErrorInfoFactory: BasketErrorInfoFactory,
                                      activity: FragmentActivity,
                                      view: View,
                                      trackingInfo: BasketTrackingHelper.ProductTrackingInfo,
                                      position: Int) {

    // Only exceptions thrown synchronously reach the catch below. Failures inside the launched
    // coroutine are caught there.
    try {
        val products = retailSetViewModel.retailSetProducts
        // An empty list means the set's products are not loaded yet, so the details are fetched by
        // id first.
        if (products.isEmpty()) {
            // This scope is not bound to the activity, so finishing the activity does not cancel
            // the request.
            CoroutineScope(EmptyCoroutineContext + SupervisorJob()).launch {
              try {
                val productService: ProductRepository = this@bindQSAddRetailSet.getKoin().scopeRegistry.rootScope.get()

                val response = productService.getProductDetails(retailSetViewModel.id)
                // A failed call or a null value adds nothing and shows no feedback.
                if (response is CallResult.Success && response.value != null) {
                    // A null product list becomes empty, so the snackbar reports 0 items.
                    val productList = response.value!!.retailSetProducts ?: emptyList()

                    this@bindQSAddRetailSet.addRetailSetProducts(
                        productList,
                        addAllItems = true,
                        trackingInfo.copy(
                            listId = retailSetViewModel.id,
                            listName = retailSetViewModel.title),
                        position
                    )

                    // show a feedback that the products are added
                    showSnackbar(view, productList.size)
                }
              } catch (e: CafException) {
                  onRetailSetError(basketErrorInfoFactory.create(e), activity)
              }
            }

        } else {
            // The products are already present, so they are added without a network call.
            this.addRetailSetProducts(
                products,
                addAllItems = true,
                trackingInfo.copy(
                    listId = retailSetViewModel.id,
                    listName = retailSetViewModel.title),
                position
            )

            // show a feedback that the products are added
            showSnackbar(view, products.size)
        }
    } catch (e: CafException) {
        //show a dialog to indicate the error
        val errorInfo = basketErrorInfoFactory.create(e)
        onRetailSetError(errorInfo, activity)
    }
}

private fun onRetailSetError(errorInfo: ErrorInfo, activity: FragmentActivity) {
    val dialog = JumboErrorDialogOkFragment.newInstance(errorInfo,
        object : JumboErrorDialogOkFragment.ErrorDialogListener {
            // Pressing OK only dismisses the dialog.
            override fun onOk(dialog: DialogInterface, errorInfo: CafException) {

            }
        })
    // Commit allowing state loss avoids IllegalStateException after the state is saved.
    if (!activity.isFinishing) {
        activity.supportFragmentManager.beginTransaction()
            .add(dialog, "errordialog")
            .commitAllowingStateLoss()
    }
}

private fun showSnackbar(view: View, size: Int) {
    val feedbackMessage = view.resources.getString(
        R.string.set_items_add_to_shopping_list_verification_text,
        size
    )

    Snackbar.make(view, feedbackMessage, Snackbar.LENGTH_LONG)
        .show()
}
