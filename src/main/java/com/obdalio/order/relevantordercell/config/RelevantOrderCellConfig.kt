/*
 * Describes each state of an order summary cell as one fixed set of display values: title,
 * subtitle, icon, header, button look, banner, a loading flag and a reload flag. Each subtype
 * passes only the values it changes to the sealed base constructor, and the base defaults fill in
 * the rest. Objects cover states with fixed text, and data classes cover states whose text comes
 * in at runtime. Because the hierarchy is sealed, a consumer can branch over every state with an
 * exhaustive `when`.
 */
package com.obdalio.order.relevantordercell.config

import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.services.shoppingmode.Mode
import com.obdalio.libraries.resources.R as ResourcesR

/**
 * Unless a subtype overrides them, the defaults give a "your orders" header, a visible PRIMARY
 * button with no text or icon, no banner, and the primary_lighten_90 banner colour. `title` is
 * open so that Reservation can redeclare it as its own constructor property.
 */
sealed class RelevantOrderCellConfig(
    open val title: Text,
    val subtitle: Text,
    val iconId: Int = 0,
    val headerTextId: Int = R.string.roc_header_your_orders,
    val buttonVisible: Boolean = true,
    val buttonStyle: RelevantOrderCellButtonStyle = RelevantOrderCellButtonStyle.PRIMARY,
    val buttonText: Text? = null,
    val buttonIconId: Int = 0,
    val hasBanner: Boolean = false,
    val bannerColor: Int = ResourcesR.color.primary_lighten_90,
    val bannerText: Text? = null,
    val loading: Boolean = false,
    val shouldTriggerReload: Boolean = false
) {

    object NewOrder : RelevantOrderCellConfig(
        title = Text.of(R.string.roc_title_create_an_order),
        subtitle = Text.of(R.string.roc_subtitle_make_reservation),
        headerTextId = R.string.roc_header_create_an_order,
        buttonText = Text.of(R.string.roc_button_create_an_order)
    )

    /**
     * Same as NewOrder except for the business subtitle and an added pre-reserved banner, which
     * uses the default banner colour.
     */
    object NewB2BOrder : RelevantOrderCellConfig(
        title = Text.of(R.string.roc_title_create_an_order),
        subtitle = Text.of(R.string.roc_subtitle_make_b2b_reservation),
        headerTextId = R.string.roc_header_create_an_order,
        buttonText = Text.of(R.string.roc_button_create_an_order),
        hasBanner = true,
        bannerText = Text.of(R.string.roc_subtitle_b2b_prereserved)
    )

    /**
     * Empty title and subtitle with `loading` set; every other value, including a visible button
     * with null text, stays at the base default.
     */
    object Loading : RelevantOrderCellConfig(
        title = Text.EMPTY,
        subtitle = Text.EMPTY,
        loading = true
    )

    /**
     * Differs from NewOrder only in its subtitle.
     */
    object LoggedOut : RelevantOrderCellConfig(
        title = Text.of(R.string.roc_title_create_an_order),
        subtitle = Text.of(R.string.roc_subtitle_logged_out),
        headerTextId = R.string.roc_header_create_an_order,
        buttonText = Text.of(R.string.roc_button_create_an_order)
    )

    /**
     * `cutoffTime` is passed as the format argument of the cut-off banner string, while
     * `deliveryTime` is shown unchanged as the subtitle.
     */
    data class OrderOpen(val deliveryTime: String, val cutoffTime: String) : RelevantOrderCellConfig(
        title = Text.of(R.string.roc_title_open_order),
        subtitle = Text.of(deliveryTime),
        iconId = ResourcesR.drawable.ic_clock_filled_green,
        buttonText = Text.of(R.string.roc_button_amend_an_order),
        hasBanner = true,
        bannerText = Text.of(R.string.roc_banner_cut_off_time, cutoffTime)
    )

    /**
     * Leaves `buttonText` null, so the SECONDARY button carries only the chevron icon, and the
     * banner switches to the amend colour.
     */
    data class AmendOrderMode(val deliveryTime: String) : RelevantOrderCellConfig(
        title = Text.of(R.string.roc_title_open_order),
        subtitle = Text.of(deliveryTime),
        iconId = ResourcesR.drawable.ic_clock_filled_green,
        buttonStyle = RelevantOrderCellButtonStyle.SECONDARY,
        buttonIconId = ResourcesR.drawable.ic_chevron_right,
        hasBanner = true,
        bannerColor = ResourcesR.color.amend_order_background_color,
        bannerText = Text.of(R.string.roc_banner_amend_order_mode)
    )

    /**
     * Hides the button entirely and shows an amend-coloured error banner, but unlike Error it does
     * not request a reload.
     */
    object AmendOrderModeError : RelevantOrderCellConfig(
        title = Text.of(R.string.roc_title_amend_order_mode_error),
        subtitle = Text.of(R.string.roc_subtitle_amend_order_mode_error),
        buttonVisible = false,
        hasBanner = true,
        bannerColor = ResourcesR.color.amend_order_background_color,
        bannerText = Text.of(R.string.roc_banner_amend_order_mode_error)
    )

    /**
     * `mode` picks two values: Mode.BASKET gives the basket error title and the primary_lighten_90
     * banner, and any other mode gives the amend title and the amend colour. Error is the only
     * config that sets `shouldTriggerReload`.
     */
    data class Error(private val mode: Mode) : RelevantOrderCellConfig(
        title = Text.of(if (mode == Mode.BASKET) R.string.roc_header_error_title else R.string.roc_header_amend_error_title),
        subtitle = Text.of(R.string.roc_header_error_subtitle),
        buttonVisible = false,
        hasBanner = true,
        bannerColor = if (mode == Mode.BASKET) ResourcesR.color.primary_lighten_90 else ResourcesR.color.amend_order_background_color,
        bannerText = Text.of(R.string.roc_header_error_banner),
        shouldTriggerReload = true
    )

    /**
     * The `expiryTime` text is used as the banner directly, and `time` is wrapped as the subtitle.
     */
    data class Reservation(
        override val title: Text,
        val time: String,
        val expiryTime: Text
    ) : RelevantOrderCellConfig(
        title = title,
        subtitle = Text.of(time),
        buttonStyle = RelevantOrderCellButtonStyle.SECONDARY,
        buttonIconId = ResourcesR.drawable.ic_chevron_right,
        hasBanner = true,
        bannerText = expiryTime
    )

    /**
     * No icon and no banner; only the SECONDARY chevron button sets it apart from the base
     * defaults.
     */
    data class OrderProcessing(
        val titleText: Text,
        val subtitleText: Text
    ) : RelevantOrderCellConfig(
        title = titleText,
        subtitle = subtitleText,
        buttonStyle = RelevantOrderCellButtonStyle.SECONDARY,
        buttonIconId = ResourcesR.drawable.ic_chevron_right
    )

    /**
     * Differs from OrderReadyHd only in its pickup icon and its barcode button icon.
     */
    data class OrderReadyPup(
        val titleText: Text,
        val subtitleText: Text
    ) : RelevantOrderCellConfig(
        title = titleText,
        subtitle = subtitleText,
        iconId = ResourcesR.drawable.ic_pickup,
        buttonStyle = RelevantOrderCellButtonStyle.SECONDARY,
        buttonIconId = ResourcesR.drawable.ic_barcode_v2
    )

    /**
     * Uses a van icon with the chevron button; like OrderReadyPup, it takes both texts from the
     * caller.
     */
    data class OrderReadyHd(
        val titleText: Text,
        val subtitleText: Text
    ) : RelevantOrderCellConfig(
        title = titleText,
        subtitle = subtitleText,
        iconId = ResourcesR.drawable.ic_delivery_van,
        buttonStyle = RelevantOrderCellButtonStyle.SECONDARY,
        buttonIconId = ResourcesR.drawable.ic_chevron_right
    )
}
