/*
 * Builds the message row of an order's details: build picks a text from the order's status and
 * wraps it in a MessageViewModel that holds a new MutableLiveData.
 */
package com.obdalio.feature.orders.details.sections.message

import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.feature.orders.details.sections.OrderDetailsSection
import com.obdalio.libraries.l10n.R
import com.obdalio.services.order.getCutoffTime
import com.obdalio.services.order.dto.Order
import com.obdalio.uicomponent.views.MessageViewModel
import org.koin.core.component.KoinComponent

class MessageSection : OrderDetailsSection, KoinComponent {

    override fun build(order: Order): ListItemViewModel {
        val message = getMessage(order)
        return MessageViewModel(MutableLiveData(message))
    }

    /**
     * OPEN orders show the cutoff-time text; any other status uses orderDetailMessage, or the
     * delivery-unknown text when that is null.
     */
    private fun getMessage(order: Order) = when(order.status) {
        Order.OrderStatus.OPEN -> Text.of(R.string.order_cutoff_date, order.getCutoffTime())
        else -> order.orderDetailMessage ?: Text.of(R.string.order_delivery_unknown)
    }
}
