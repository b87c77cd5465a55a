/*
 * Button command that opens the barcode screen for one order, passing the fragment's context and
 * the order id to order navigation.
 */
package com.obdalio.feature.orders.details.sections.button.actions

import androidx.fragment.app.Fragment
import com.obdalio.base.core.Text

class OpenBarcodeCommand(
    private val orderId: String,
    override val buttonTitle: Text
) : OrderCommand() {

    override val navigationAction: (Fragment) -> Unit
        get() = { fragment: Fragment ->
            orderNavigation.navigateToShowBarcode(fragment.requireContext(), orderId)
        }
}
