/*
 * Builds the texts shown when the amend cutoff for an order has passed, filling in the order start
 * time and a formatted cutoff time.
 */
package com.obdalio.shoppingmode.cancellation.amendorder

import com.obdalio.base.core.Text
import com.obdalio.base.extensions.toInstant
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.libraries.l10n.R
import com.obdalio.network.model.AmendOrderErrorData

class AmendOrderCutoffMessage(
    data: AmendOrderErrorData
) : AmendOrderErrorMessage() {

    override val title: Text = Text.of(R.string.amend_order_cutoff_passed_title)
    override val message: Text = createCutOffMessage(data)

    private fun createCutOffMessage(data: AmendOrderErrorData): Text {
        val startTime = getOrderStartTime(data)
        // A cutoff of zero or below yields an empty string for that placeholder instead of a date.
        val cutOffTime = if (data.cutOffDateTime > 0) {
            // This gives the full weekday, day of month, full month name and 24-hour time.
            DateFormatUtil.getDutchFormatter("EEEE d MMMM HH:mm").format(data.cutOffDateTime.toInstant())
        } else {
            ""
        }
        return Text.of(R.string.amend_order_cutoff_passed_message, startTime, cutOffTime)
    }
}
