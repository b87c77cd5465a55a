package com.obdalio.shoppingmode.manager.ui.helpers

import android.view.View

import com.obdalio.libraries.l10n.R
import com.obdalio.services.product.analytics.ProductTracking
import com.obdalio.uicomponent.views.custom_snackbar.Dismissable
import com.obdalio.uicomponent.views.custom_snackbar.IndefiniteSnackbar

/**
 * Helper to handle the logic around the individual and full clear snack bar messages.
 */
interface ClearSnackbarHandler<T : ProductTracking> {

    /**
     * Provides a [ProductTracking] instance that gets used to track the clear events associated with the relevant scope object.
     */
    val tracker: T

    /**
     * Shows a snackbar with undo capability for clear product.
     *
     * @param view The view that can be used to find a parent to attach the snackbar to.
     * @param clearEvent The [ClearEvent] being triggered.
     * @param onUnClearBasket Handles undoing the clear event.
     * @return The [Dismissable] representing the active snackbar.
     */
    fun showSnackbar(
        view: View,
        clearEvent: ClearEvent,
        onUnClearBasket: () -> Unit,
    ): Dismissable {
        // Only full clears are tracked when shown; an individual clear records nothing here.
        if (clearEvent is ClearEvent.FullClear) {
            tracker.trackClear(clearEvent.eventValue, clearEvent.numberOfItems)
        }
        // The count picks the plural form and is also the number shown, e.g. IndividualClear gives
        // the "1" form.
        val text = view.context.getString(
            R.string.shopping_list_cleared_undo,
            view.context.resources.getQuantityString(
                R.plurals.products_plural_foundProducts_format,
                clearEvent.numberOfItems,
                clearEvent.numberOfItems.toString(),
            ),
        )
        val undoText = view.context.getString(R.string.snackbar_undo)
        val snackbar = IndefiniteSnackbar.makeSnackbarWithActionButton(
            view = view,
            message = text,
            positiveButtonText = undoText,
        ) {
            // Undo is tracked for both event kinds, before the caller's undo runs.
            tracker.trackUndoClear()
            onUnClearBasket()
        }
        snackbar.show()

        // Returned after show() so the caller holds the live snackbar and can dismiss it.
        return snackbar
    }
}
