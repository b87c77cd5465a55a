/*
 * Turns the current order response, reservation and checkout-check result into the one
 * RelevantOrderCell to show, or null when no cell fits. createRelevantOrderCell picks a branch by
 * a fixed priority. Order responses then pass down through response state, order status and the
 * amend flag. Reservations become a cell built from localized texts. Login and user type are read
 * from AccountDao at call time.
 */
package com.obdalio.order.relevantordercell

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.Text
import com.obdalio.base.extensions.capitalizeFirstChar
import com.obdalio.base.utils.isToday
import com.obdalio.libraries.checkout.checks.PreCheckoutValidationResult
import com.obdalio.libraries.l10n.R
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.order.amendorder.repository.OrderResponse
import com.obdalio.services.order.dto.Order
import com.obdalio.services.shoppingmode.ShoppingModeState
import org.koin.core.component.KoinComponent
import java.util.Date

class RelevantOrderCellFactory(
    private val accountDao: AccountDao,
    private val shoppingModeState: ShoppingModeState,
) : KoinComponent {

    fun createRelevantOrderCell(
        relevantOrderResponse: OrderResponse? = null,
        reservation: TimeSlot? = null,
        preCheckoutValidationResult: PreCheckoutValidationResult? = null,
    ): RelevantOrderCell? {
        // Branches are checked top to bottom: a reservation beats an order response, so a Success
        // response plus a non-null reservation still gives a Reservation cell. The account checks
        // only run when neither input applies.
        return when {
            relevantOrderResponse != null && reservation == null -> createRelevantOrderCellByResponse(relevantOrderResponse)
            reservation != null -> createRelevantOrderCellByReservation(reservation)
            preCheckoutValidationResult is PreCheckoutValidationResult.IncompleteProfile -> RelevantOrderCell.NewOrderIncompleteProfile(
                preCheckoutValidationResult.userProfile
            )

            // This branch needs a login, so a logged-out non-B2C user falls through to LoggedOut.
            accountDao.userType != UserProfile.UserType.B2C && accountDao.isLoggedIn -> RelevantOrderCell.NewB2BOrder

            accountDao.isLoggedIn.not() -> RelevantOrderCell.LoggedOut

            else -> RelevantOrderCell.NewOrder
        }
    }

    fun createErrorRelevantOrderCell(): RelevantOrderCell.Error {
        // Takes the app mode's current value at the moment the error cell is built.
        val appMode = shoppingModeState.currentAppMode.value.mode
        return RelevantOrderCell.Error(appMode)
    }

    private fun createRelevantOrderCellByResponse(relevantOrderResponse: OrderResponse): RelevantOrderCell? =
        when (relevantOrderResponse) {
            // Idle and Loading both show the loading cell, while FetchAdditionalData returns null,
            // so no cell is shown for that state.
            OrderResponse.Idle -> RelevantOrderCell.Loading
            OrderResponse.Loading -> RelevantOrderCell.Loading
            OrderResponse.FetchAdditionalData -> null
            is OrderResponse.Success -> createRelevantOrderCellByStatus(
                relevantOrderResponse
            )

            is OrderResponse.Error -> RelevantOrderCell.AmendOrderError
        }

    private fun createRelevantOrderCellByStatus(relevantOrderResponse: OrderResponse.Success): RelevantOrderCell? {
        // Only OPEN, PROCESSING, READY_TO_PICKUP and READY_TO_DELIVER produce a cell; any other
        // status returns null.
        return when (relevantOrderResponse.order.status) {
            Order.OrderStatus.OPEN -> createRelevantOrderCellForOpenOrder(
                relevantOrderResponse.order,
                relevantOrderResponse.currentlyAmended
            )

            Order.OrderStatus.PROCESSING -> RelevantOrderCell.OrderProcessing(relevantOrderResponse.order)
            Order.OrderStatus.READY_TO_PICKUP -> RelevantOrderCell.OrderReadyPup(relevantOrderResponse.order)
            Order.OrderStatus.READY_TO_DELIVER -> RelevantOrderCell.OrderReadyHd(relevantOrderResponse.order)
            else -> null
        }
    }

    private fun createRelevantOrderCellForOpenOrder(
        relevantOrder: Order,
        currentlyAmended: Boolean,
    ): RelevantOrderCell {
        return when {
            // An open order that is being amended gets the amend cell instead of the plain
            // open-order cell.
            currentlyAmended -> RelevantOrderCell.AmendOrder(relevantOrder)
            else -> RelevantOrderCell.OrderOpen(relevantOrder)
        }
    }

    private fun createRelevantOrderCellByReservation(reservation: TimeSlot): RelevantOrderCell {
        val title = Text.of(
            if (reservation.type == TimeSlot.Type.HOME_DELIVERY) R.string.roc_title_hd_reservation else R.string.roc_title_pup_reservation,
        )
        val time = reservation.getFullTimeSlotDeliveryTime().capitalizeFirstChar()
        // A null expiresAt falls back to now, which counts as today, so the latest-time banner is
        // chosen with the empty string that getExpiryTime returns. An expiry later today is shown
        // as HH:mm, and one on another day gets the reservation label with an "EE d MMM HH:mm"
        // time.
        val banner = Text.of(
            if ((reservation.expiresAt ?: Date()).isToday())
                R.string.roc_banner_reservation_latest_time
            else
                R.string.shoppingList_label_reservation,
            reservation.getExpiryTime(),
        )

        return RelevantOrderCell.Reservation(
            title = title,
            time = time,
            expiryTime = banner,
        )
    }
}
