/*
 * Models each state of the relevant-order cell as a subtype that fixes, at construction, the
 * display config, the call-to-action command and an optional cell-click command. Object subtypes
 * carry no data. The order-based subtypes derive their config text from the Order and pass that
 * order into their commands. A caller picks one state and reads all three values from the base
 * class.
 */
package com.obdalio.order.relevantordercell

import com.obdalio.base.core.Text
import com.obdalio.base.extensions.capitalizeFirstChar
import com.obdalio.order.relevantordercell.actions.AmendOrderStrategy
import com.obdalio.order.relevantordercell.actions.ErrorStrategy
import com.obdalio.order.relevantordercell.actions.IncompleteProfileStrategy
import com.obdalio.order.relevantordercell.actions.LoadingStrategy
import com.obdalio.order.relevantordercell.actions.LoggedOutStrategy
import com.obdalio.order.relevantordercell.actions.OrderDetailsStrategy
import com.obdalio.order.relevantordercell.actions.OrderOpenStrategy
import com.obdalio.order.relevantordercell.actions.OrderReadyPupStrategy
import com.obdalio.order.relevantordercell.actions.RelevantOrderCellCommand
import com.obdalio.order.relevantordercell.actions.ReservationStrategy
import com.obdalio.order.relevantordercell.actions.UpdateReservationStrategy
import com.obdalio.order.relevantordercell.config.RelevantOrderCellConfig
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.fullTimeSlotDeliveryTime
import com.obdalio.services.order.dto.rocCutOffDayAndTime
import com.obdalio.services.shoppingmode.Mode

/**
 * cellClickAction defaults to null. Only OrderOpen, OrderReadyHd, OrderReadyPup and
 * OrderProcessing set it, each to OrderDetailsStrategy with the order, so callers must handle a
 * cell with no click action.
 */
sealed class RelevantOrderCell(val config: RelevantOrderCellConfig, val ctaAction: RelevantOrderCellCommand, val cellClickAction: RelevantOrderCellCommand? = null){
     object Loading : RelevantOrderCell (
        config = RelevantOrderCellConfig.Loading,
        ctaAction = RelevantOrderCellCommand(LoadingStrategy)
    )

    object LoggedOut : RelevantOrderCell(
        config = RelevantOrderCellConfig.LoggedOut,
        ctaAction = RelevantOrderCellCommand(LoggedOutStrategy)
    )

    /**
     * The mode is passed into the config, so the error content can differ per shopping mode.
     */
    data class Error(val mode: Mode) : RelevantOrderCell(
        config = RelevantOrderCellConfig.Error(mode),
        ctaAction = RelevantOrderCellCommand(ErrorStrategy)
    )

    /**
     * NewOrder and NewB2BOrder share ReservationStrategy and differ only in their config.
     */
    object NewOrder : RelevantOrderCell(
        config = RelevantOrderCellConfig.NewOrder,
        ctaAction = RelevantOrderCellCommand(ReservationStrategy)
    )

    object NewB2BOrder : RelevantOrderCell(
        config = RelevantOrderCellConfig.NewB2BOrder,
        ctaAction = RelevantOrderCellCommand(ReservationStrategy)
    )

    /**
     * This reuses the NewOrder config, so it renders like NewOrder, but its CTA runs
     * IncompleteProfileStrategy with the profile. The private profile still counts in data-class
     * equality.
     */
    data class NewOrderIncompleteProfile(private val userProfile: UserProfile) : RelevantOrderCell(
        config = RelevantOrderCellConfig.NewOrder,
        ctaAction = RelevantOrderCellCommand(IncompleteProfileStrategy(userProfile))
    )

    /**
     * Unlike AmendOrder, this error state builds AmendOrderStrategy with no order attached.
     */
    object AmendOrderError :
        RelevantOrderCell(
            config = RelevantOrderCellConfig.AmendOrderModeError,
            ctaAction = RelevantOrderCellCommand(AmendOrderStrategy),
        )

    /**
     * The slot delivery time gets its first character capitalized, and the config also receives
     * the cut-off. The CTA and the cell click carry the same order but use different strategies.
     */
    data class OrderOpen(val order: Order) : RelevantOrderCell(
        config = RelevantOrderCellConfig.OrderOpen(order.fullTimeSlotDeliveryTime.capitalizeFirstChar(), order.rocCutOffDayAndTime),
        ctaAction = RelevantOrderCellCommand(OrderOpenStrategy, order),
        cellClickAction = RelevantOrderCellCommand(OrderDetailsStrategy, order)
    )

    data class AmendOrder(val order: Order) : RelevantOrderCell(
        config = RelevantOrderCellConfig.AmendOrderMode(order.fullTimeSlotDeliveryTime.capitalizeFirstChar()),
        ctaAction = RelevantOrderCellCommand(AmendOrderStrategy, order),
    )

    /**
     * A null rocTitle or rocSubtitle becomes Text.EMPTY, so the config never receives null. Here
     * both the CTA and the click open order details.
     */
    data class OrderReadyHd(val order: Order) : RelevantOrderCell(
        config = RelevantOrderCellConfig.OrderReadyHd(order.rocTitle ?: Text.EMPTY, order.rocSubtitle ?: Text.EMPTY),
        ctaAction = RelevantOrderCellCommand(OrderDetailsStrategy, order),
        cellClickAction = RelevantOrderCellCommand(OrderDetailsStrategy, order)
    )

    /**
     * Among the ready and processing states, only pickup has its own CTA strategy; the click still
     * opens details.
     */
    data class OrderReadyPup(val order: Order) : RelevantOrderCell(
        config = RelevantOrderCellConfig.OrderReadyPup(order.rocTitle ?: Text.EMPTY, order.rocSubtitle ?: Text.EMPTY),
        ctaAction = RelevantOrderCellCommand(OrderReadyPupStrategy, order),
        cellClickAction = RelevantOrderCellCommand(OrderDetailsStrategy, order)
    )

    data class OrderProcessing(val order: Order) : RelevantOrderCell(
        config = RelevantOrderCellConfig.OrderProcessing(order.rocTitle ?: Text.EMPTY, order.rocSubtitle ?: Text.EMPTY),
        ctaAction = RelevantOrderCellCommand(OrderDetailsStrategy, order),
        cellClickAction = RelevantOrderCellCommand(OrderDetailsStrategy, order)
    )

    /**
     * No order is involved here: the config is built from the caller's title, time and expiry, and
     * the CTA updates the reservation.
     */
    data class Reservation(val title: Text, val time: String, val expiryTime: Text) : RelevantOrderCell(
        config = RelevantOrderCellConfig.Reservation(title, time, expiryTime),
        ctaAction = RelevantOrderCellCommand(UpdateReservationStrategy)
    )
}
