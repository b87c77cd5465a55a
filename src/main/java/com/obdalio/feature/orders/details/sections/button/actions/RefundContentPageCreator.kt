/*
 * Builds the refund page's header blocks for one order: an intro with the pickup date and order
 * id, an h3 heading, explanatory text, a primary link to a refund URL containing the order id, and
 * a closing empty text block.
 */
package com.obdalio.feature.orders.details.sections.button.actions

import android.content.res.Resources
import com.obdalio.base.extensions.toInstant
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.libraries.l10n.R
import com.obdalio.service.contentpage.api.dto.ContentPageLink
import com.obdalio.service.contentpage.api.dto.ContentPageObject
import com.obdalio.service.contentpage.api.dto.ContentPageText
import com.obdalio.service.contentpage.api.dto.ContentPageTitle
import com.obdalio.service.contentpage.api.dto.LinkStyle
import com.obdalio.services.order.dto.Order

internal class RefundContentPageCreator {

    companion object {
        const val PAGE_KEY = "service/product-refund"
        const val TITLE_ELEMENT_SIZE = "h3"
    }

    fun createHeader(resources: Resources, orderId: String, orderPickedUp: Long, orderType: Order.OrderType): List<ContentPageObject> {
        val retValue: MutableList<ContentPageObject> = mutableListOf()
        // Pattern d MMMM yyyy prints the day unpadded, the full month name and a four-digit year.
        val formattedDate = DateFormatUtil.getDutchFormatter("d MMMM yyyy")
            .format(orderPickedUp.toInstant())

        // Any order type other than DELIVERY gets the pickup wording.
        val messageId = if (orderType == Order.OrderType.DELIVERY) R.string.order_refund_delivery_text else R.string.order_refund_pickup_text
        retValue.add(
            ContentPageText(
                text = resources.getString(messageId, formattedDate, orderId)
            )
        )

        retValue.add(
            ContentPageTitle(
                title = resources.getString(R.string.order_refund_header_text),
                titleElement = TITLE_ELEMENT_SIZE,
                linkURL = null
            )
        )

        retValue.add(
            ContentPageText(
                text = resources.getString(R.string.order_refund_text)
            )
        )

        retValue.add(
            ContentPageLink(
                label = resources.getString(R.string.order_refund_external_button_text),
                link = resources.getString(R.string.order_refund_url, orderId),
                style = LinkStyle.PRIMARY
            )
        )
        // An empty text entry closes the list, so the link is never the last element.
        retValue.add(
            ContentPageText(
                text = ""
            )
        )

        return retValue
    }
}
