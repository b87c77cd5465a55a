/*
 * Describes what a promotion tab requests and what it shows when empty, as a sealed choice between
 * a basket tab and an order-amendment tab. Each subclass builds its empty-state text from its date
 * and passes that same date on as activeOn.
 */
package com.obdalio.promotions.tabs

import com.obdalio.base.core.Text
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.libraries.l10n.R
import java.time.LocalDate

sealed class PromotionTabConfig private constructor(
    val tabId: String,
    val periodId: String,
    val emptyText: Text,
    val activeOn: LocalDate?
) {

    class Basket(
        tabId: String, periodId: String,
        date: LocalDate?
    ) : PromotionTabConfig(
        tabId = tabId, periodId = periodId,
        emptyText = if (date == null) {
            /**
             * Without a date the generic empty text is used. With a date, the reservation text
             * gets it formatted with the full weekday and month names.
             */
            Text.of(R.string.promotion_tab_empty_state)
        } else {
            val dateString = date.format(DateFormatUtil.getDutchFormatter("EEEE d MMMM"))
            Text.of(R.string.promotion_tab_empty_state_reservation, dateString)
        },
        activeOn = date
    )

    /**
     * The empty text picks delivery or pickup wording from isDelivery and always includes the
     * filter date.
     */
    class AmendOrder(
        tabId: String, periodId: String,
        val amendOrderFilterDate: LocalDate,
        val isDelivery: Boolean
    ) : PromotionTabConfig(
        tabId = tabId, periodId = periodId,
        emptyText = Text.of(if (isDelivery) R.string.promotion_tab_empty_state_order_date_delivery else R.string.promotion_tab_empty_state_order_date_pickup, DateFormatUtil.getDutchFormatter("EEEE d MMMM").format(amendOrderFilterDate)),
        activeOn = amendOrderFilterDate
    )
}
