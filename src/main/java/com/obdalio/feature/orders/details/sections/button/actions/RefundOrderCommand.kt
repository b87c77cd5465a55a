/*
 * Button command that opens the refund content page: it rebuilds the header blocks from the order
 * id, pickup time and order type on every tap and passes them with a fixed page key and title.
 */
package com.obdalio.feature.orders.details.sections.button.actions

import androidx.fragment.app.Fragment
import com.obdalio.base.core.Text
import com.obdalio.services.order.dto.Order
import com.obdalio.libraries.l10n.R
import org.koin.core.component.get

class RefundOrderCommand(
    private val orderId: String,
    private val orderPickedUp: Long,
    private val orderType: Order.OrderType,
    override val buttonTitle: Text
) : OrderCommand() {

    /**
     * Resolved from Koin when the command is constructed, not on tap.
     */
    private val refundContentPageCreator: RefundContentPageCreator = get()

    override val navigationAction: (Fragment) -> Unit
        get() = { fragment: Fragment ->
            orderNavigation.navigateToContentPage(
                context = fragment.requireActivity(),
                pageKey = RefundContentPageCreator.PAGE_KEY,
                pageTitle = fragment.getString(R.string.order_refund_title),
                header = refundContentPageCreator.createHeader(fragment.resources, orderId, orderPickedUp, orderType),
                footer = emptyList()
            )
        }
}
