/*
 * Describes each order button's look as a closed set of configs. Each config holds title text, a
 * primary or secondary style, an optional wrapped-text flag, and top and bottom margins that
 * default to none. Fixed buttons are singleton objects. The reuse and time-slot configs are data
 * classes filled in by the caller, so equal arguments give equal configs.
 */
package com.obdalio.feature.orders.details.sections.button

import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.uicomponent.views.Margin

sealed class OrderButtonConfig(
    val title: Text,
    val style: OrderButtonStyle,
    val wrappedText: Boolean = false,
    val top: Margin = Margin.NONE,
    val bottom: Margin = Margin.NONE,
) {
    object CancelOrderButtonConfig : OrderButtonConfig(
        Text.of(R.string.cancel_order),
        OrderButtonStyle.SECONDARY,
        top = Margin.SMALL,
        bottom = Margin.SMALL,
    )

    object RefundOrderButtonConfig : OrderButtonConfig(
        Text.of(R.string.order_button_request_refund),
        OrderButtonStyle.SECONDARY,
        top = Margin.SMALL,
        bottom = Margin.X_SMALL,
    )

    object ServiceCodeButtonConfig : OrderButtonConfig(
        Text.of(R.string.order_button_add_service_code),
        OrderButtonStyle.SECONDARY,
        top = Margin.SMALL,
    )

    /**
     * Only config whose style and margins vary. OrderButtonViewModel compares configs with ==, so
     * two instances built with the same values count as equal.
     */
    data class ReuseOrderButtonConfig(
        val buttonStyle: OrderButtonStyle,
        val topMargin: Margin = Margin.NONE,
        val bottomMargin: Margin = Margin.NONE,
    ) : OrderButtonConfig(
        Text.of(R.string.order_button_reuse_order),
        buttonStyle,
        top = topMargin,
        bottom = bottomMargin,
    )

    /**
     * TimeSlotSection picks the title resource id from the order type. The style and top margin
     * stay fixed.
     */
    data class TimeSlotButtonConfig(val titleId: Int) :
        OrderButtonConfig(
            Text.of(titleId),
            OrderButtonStyle.SECONDARY,
            top = Margin.SMALL,
        )

    object OpenBarcodeButtonConfig : OrderButtonConfig(
        Text.of(R.string.button_show_barcode),
        OrderButtonStyle.PRIMARY,
        top = Margin.SMALL,
        bottom = Margin.SMALL,
    )

    object AmendOrderButtonConfig : OrderButtonConfig(
        Text.of(R.string.button_change_products),
        OrderButtonStyle.PRIMARY,
        top = Margin.SMALL,
    )
}
