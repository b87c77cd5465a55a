/*
 * Button command that starts reusing an order by passing the fragment's activity and the order id
 * to order navigation.
 */
package com.obdalio.feature.orders.details.sections.button.actions

import androidx.fragment.app.Fragment
import com.obdalio.base.core.Text

class ReuseOrderCommand(
    private val orderId: String,
    override val buttonTitle: Text
) : OrderCommand() {

    override val navigationAction: (Fragment) -> Unit
        get() = { fragment: Fragment ->
            orderNavigation.navigateToOrderReuse(fragment.requireActivity(), orderId)
        }
}
