/*
 * Button command that asks for confirmation before cancelling an order; only the dialog's positive
 * button sends a CancelOrder event with the order id on the shared order event bus.
 */
package com.obdalio.feature.orders.details.sections.button.actions

import androidx.fragment.app.Fragment
import com.obdalio.base.core.Text
import com.obdalio.feature.orders.details.OrderDetailsEvent
import com.obdalio.libraries.l10n.R
import com.obdalio.uicomponent.error.showDialog

class CancelOrderCommand(
    private val orderId: String,
    override val buttonTitle: Text
) : OrderCommand() {

    override val navigationAction: (Fragment) -> Unit
        get() = { fragment: Fragment ->
            fragment.requireActivity().showDialog(
                titleResId = R.string.cancel_order_dialog_title,
                messageResId = R.string.cancel_order_dialog_message,
                positiveButtonText = R.string.cancel_order_accept,
                onPositiveButtonClicked = { cancelOrder() },
                negativeButtonText = R.string.core_button_no,
                onNegativeButtonClicked = { }
            )
            Unit
        }

    private fun cancelOrder() {
        orderDetailsEventBus.send(OrderDetailsEvent.CancelOrder(orderId))
    }
}
