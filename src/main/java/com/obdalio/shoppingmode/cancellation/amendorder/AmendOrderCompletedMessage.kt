/*
 * Builds the title and message texts shown when an order being amended has been closed, with the
 * order start time in the message.
 */
package com.obdalio.shoppingmode.cancellation.amendorder

import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.network.model.AmendOrderErrorData

class AmendOrderCompletedMessage(
    data: AmendOrderErrorData
) : AmendOrderErrorMessage() {

    override val title: Text = Text.of(R.string.amend_order_closed_title)
    override val message: Text = Text.of(R.string.amend_order_closed_message, getOrderStartTime(data))
}
