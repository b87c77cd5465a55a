/*
 * A sealed set of delivery states for a relevant-order cell, each turning one time string into a
 * localized subtitle. Every subclass uses the same default title and fills its own subtitle string
 * resource with that time as the only format argument. Callers choose a subclass and read the
 * title and subtitle from it.
 */
package com.obdalio.order.relevantordercell.config

import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R

/**
 * The title is set only by this default, so every subclass shown gets the same title. Both
 * properties are nullable, although no subclass here passes null.
 */
sealed class RelevantOrderCellDeliveryInfo(
    val title: Text? = Text.of(R.string.roc_title_hd_ready_order),
    val subtitle: Text?
) {
    data class Early(val deliveryTime: String) : RelevantOrderCellDeliveryInfo(
        subtitle = Text.of(
            R.string.roc_subtitle_hd_ready_early_order,
            deliveryTime
        )
    )

    data class OnTime(val deliveryTime: String) : RelevantOrderCellDeliveryInfo(
        subtitle = Text.of(
            R.string.roc_subtitle_hd_ready_order,
            deliveryTime
        )
    )

    data class Planned(val deliveryTime: String) : RelevantOrderCellDeliveryInfo(
        subtitle = Text.of(
            R.string.roc_subtitle_hd_processing_order_today,
            deliveryTime
        )
    )

    data class Late(val deliveryTime: String) : RelevantOrderCellDeliveryInfo(
        subtitle = Text.of(
            R.string.roc_subtitle_hd_ready_late_order,
            deliveryTime
        )
    )

    data class OutOfSlot(val deliveryTime: String) : RelevantOrderCellDeliveryInfo(
        subtitle = Text.of(
            R.string.roc_subtitle_hd_ready_very_late_order,
            deliveryTime
        )
    )

    /**
     * This class takes plannedEndTime instead of deliveryTime, but passes it the same way.
     * Data-class equality also depends on the class, so Unknown("10:00") is not equal to
     * Late("10:00").
     */
    data class Unknown(val plannedEndTime: String) : RelevantOrderCellDeliveryInfo(
        subtitle = Text.of(
            R.string.roc_subtitle_hd_ready_unknown_delivery_order,
            plannedEndTime
        )
    )
}
