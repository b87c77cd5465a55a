package com.obdalio.feature.checkout.confirmation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Error

import com.obdalio.base.core.Text
import com.obdalio.feature.checkout.confirmation.mappers.OrderMapper
import com.obdalio.libraries.checkout.statemachine.models.CheckoutType
import com.obdalio.libraries.l10n.R
import com.obdalio.order.ui.mappers.getAmendOrderCtaTextResource
import com.obdalio.order.ui.mappers.getNewOrderCtaTextResource
import com.obdalio.order.ui.models.OrderUiError
import com.obdalio.order.ui.models.OrderUiState
import com.obdalio.order.ui.models.ServiceCode
import com.obdalio.services.account.user.Address
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.order.dto.Order
import com.obdalio.uicompose.model.ScreenErrorModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Resets the UI state to its initial (loading) state.
 */
internal fun MutableStateFlow<OrderUiState>.updateIsLoading() {
    // Replaces the whole state with a fresh default instead of copying it, so any mapped order,
    // error, snackbar or bottom-sheet flag from before is discarded.
    update {
        OrderUiState()
    }
}

/**
 * Update UI state to lock the UI until the order is placed.
 */
internal fun MutableStateFlow<OrderUiState>.updateIsPlacingOrder() {
    update {
        it.copy(isPlacingOrder = true)
    }
}

/**
 * Updates the UI state with the order confirmation details.
 *
 * This function maps the provided order data to a UI state and updates the current state.
 * It also determines the appropriate call-to-action (CTA) text based on the order type
 * (new or amended) and user type.
 *
 * @param orderDto The [Order] containing the order details.
 * @param deliveryAddress The [Address] for delivery, or `null` if not applicable.
 * @param userType The [UserProfile.UserType] of the current user.
 * @param mapper The [OrderMapper] used to convert the order data to a UI state.
 * @param checkoutType The [CheckoutType] indicating whether this is a new or amended order.
 * @param showServiceCode A flag indicating whether the service code bottom sheet is shown.
 */
internal fun MutableStateFlow<OrderUiState>.updateWithOrderConfirmation(
    orderDto: Order,
    deliveryAddress: Address?,
    userType: UserProfile.UserType,
    mapper: OrderMapper,
    checkoutType: CheckoutType?,
    orderStartTime: Long?,
    orderEndTime: Long?,
    showServiceCode: Boolean
) {
    // Mapping runs before and outside update, so it happens once even if update has to retry its
    // lambda after a concurrent change.
    val orderUiState = mapper.mapToUi(
        orderDto = orderDto,
        deliveryAddress = deliveryAddress,
        orderStartTime = orderStartTime,
        orderEndTime = orderEndTime
    )
    // Both the placed and the amended flags are set to true whatever the checkout type is.
    update { state ->
        state.copy(
            isLoading = false,
            error = null,
            order = orderUiState,
            saveChangesText = if (checkoutType == CheckoutType.CHECKOUT) {
                // Only CHECKOUT gets the new-order text; any other type, and also null, falls
                // through to the amend text.
                orderDto.getNewOrderCtaTextResource(userType)
            } else orderDto.getAmendOrderCtaTextResource(userType),
            isPlacingOrder = false,
            showServiceCodeBottomSheet = showServiceCode
        )
    }
}

/**
 * Updates the UI state to indicate that the user has chosen to return to the basket.
 */
internal fun MutableStateFlow<OrderUiState>.updateWithReturnToBasket() {
    update {
        it.copy(returnToBasketWithUnavailableProducts = true)
    }
}

/**
 * Updates the UI state to reflect an error and provides a retry mechanism.
 *
 * This function sets the UI state to indicate an error and provides a callback
 * for the user to retry the failed operation.
 *
 * @param onRetry A lambda function to be invoked when the user chooses to retry.
 */
internal fun MutableStateFlow<OrderUiState>.updateIsError(onRetry: () -> Unit) {
    // Keeps the current order and other fields and only replaces the screen error. The retry
    // callback is held in state until the next update.
    update {
        it.copy(
            isLoading = false,
            screenErrorModel = ScreenErrorModel(
                Text.of(R.string.error_state_main_text),
                Text.of(R.string.error_state_sub_text),
                Text.of(R.string.error_state_button_text),
                onRetry = onRetry
            ),
            isPlacingOrder = false
        )
    }
}

/**
 * Update the UI State with an error.
 *
 * This function sets the UI state to indicate an error has occurred,
 * providing details about the error encountered.
 *
 * @param error The [OrderUiError] object containing details about the error.
 */
internal fun MutableStateFlow<OrderUiState>.updateWithError(error: OrderUiError) {
    // Sets orderUiError, not error, so any existing screen error is left in place.
    update {
        it.copy(
            isLoading = false,
            isPlacingOrder = false,
            error = error
        )
    }
}

/**
 * Updates the UI state to display the service code bottom sheet.
 */
internal fun MutableStateFlow<OrderUiState>.updateShowServiceCodeBottomSheet() {
    update {
        it.copy(showServiceCodeBottomSheet = true)
    }
}

/**
 * Updates the UI state to hide the service code bottom sheet.
 */
internal fun MutableStateFlow<OrderUiState>.updateHideServiceCodeBottomSheet() {
    // Resetting error, success and loading here means the sheet starts clean when it is shown
    // again.
    update {
        it.copy(
            showServiceCodeBottomSheet = false,
            isServiceCodeError = false,
            isServiceCodeSuccess = false,
            isLoadingServiceCode = false
        )
    }
}

/**
 * Updates the UI state to reflect an error in the service code bottom sheet.
 *
 * This function sets the UI state to show an error in the service code bottom sheet.
 */
internal fun MutableStateFlow<OrderUiState>.updateShowErrorInServiceCodeBottomSheet() {
    update {
        it.copy(
            isServiceCodeError = true,
            isServiceCodeSuccess = false,
            isLoadingServiceCode = false
        )
    }
}

/**
 * Updates the UI state with a successful service code application.
 *
 * This function updates the UI state to reflect the application of a service code,
 * including the updated order discount and the total discount amount.
 */
internal fun MutableStateFlow<OrderUiState>.updateServiceCodeSuccess(
    orderDto: Order,
    mapper: OrderMapper,
    deliveryAddress: Address?,
    orderStartTime: Long?,
    orderEndTime: Long?,
    serviceCode: String,
) {
    // The mapping here is inside the update lambda, so it may run more than once if another update
    // lands concurrently.
    update { state ->
        val order = mapper.mapToUi(
            orderDto = orderDto,
            deliveryAddress = deliveryAddress,
            orderStartTime = orderStartTime,
            orderEndTime = orderEndTime
        )
        // Get the coupon based on the service code for getting the discount amount.
        val discount = orderDto.buildCouponList()
            .firstOrNull { it.voucherCode == serviceCode }
            ?.price
            ?.formattedStringWithoutCurrencySymbol

        // totalDiscount is always overwritten. When no coupon's voucherCode exactly equals
        // serviceCode, or the match has no price, it falls back to an empty string.
        state.copy(
            order = order,
            isServiceCodeError = false,
            isServiceCodeSuccess = true,
            isLoadingServiceCode = false,
            serviceCodeDiscount = discount.orEmpty()
        )
    }
}

/**
 * Update the UI state to reset the service code.
 *
 * This function resets the service code in the UI state, allowing the user to enter a new one.
 */
internal fun MutableStateFlow<OrderUiState>.updateResetServiceCode() {
    update {
        it.copy(
            isServiceCodeError = false,
            isServiceCodeSuccess = false,
            isLoadingServiceCode = false
        )
    }
}

/**
 * Updates the UI state to indicate that the service code is currently being loaded.
 */
internal fun MutableStateFlow<OrderUiState>.updateLoadingServiceCode() {
    // Clears any previous error or success so they are not shown at the same time as the loading
    // state.
    update {
        it.copy(
            isServiceCodeError = false,
            isServiceCodeSuccess = false,
            isLoadingServiceCode = true
        )
    }
}

/**
 * Update the UI state to indicate that a service code is being removed.
 */
internal fun MutableStateFlow<OrderUiState>.updateIsRemovingServiceCode(serviceCode: String) {
    update { state ->
        val currentServiceCodes = state.order?.serviceCodes
        // If the order exists but has null serviceCodes, they become an empty list. If the order
        // is null, the list is unused and order stays null.
        val updatedList = if (state.order != null && currentServiceCodes != null) {
            currentServiceCodes
                .map {
                    // Every code is rewritten, so only entries whose code matches are flagged and
                    // any earlier flag on another code is cleared. Duplicate codes would all be
                    // flagged.
                    it.copy(isLoading = it.code == serviceCode)
                }
        } else {
            emptyList()
        }
        state.copy(
            order = state.order?.copy(
                serviceCodes = updatedList
            ),
            isServiceCodeError = false,
            isServiceCodeSuccess = false,
            isLoadingServiceCode = false,
            removingServiceCodeSuccess = false,
            removingServiceCodeError = false
        )
    }
}

/**
 * Update the UI state after successfully removing a service code.
 */
internal fun MutableStateFlow<OrderUiState>.updateIsRemovingServiceCodeSuccess(
    orderDto: Order,
    mapper: OrderMapper,
    deliveryAddress: Address?,
    orderStartTime: Long?,
    orderEndTime: Long?
) {
    update {
        val order = mapper.mapToUi(
            orderDto = orderDto,
            deliveryAddress = deliveryAddress,
            orderStartTime = orderStartTime,
            orderEndTime = orderEndTime
        )
        // The service code list comes from the freshly mapped order, not from the list that was
        // flagged while removing.
        it.copy(
            order = order,
            removingServiceCodeSuccess = true,
            showSnackbar = true,
            snackbarIcon = Icons.Default.Check,
            removingServiceCodeError = false
        )
    }
}

/**
 * Update the UI state to indicate that there was an error while removing a service code.
 */
internal fun MutableStateFlow<OrderUiState>.updateIsRemovingServiceCodeError() {
    update { state ->
        val currentServiceCodes = state.order?.serviceCodes
        val updatedList = if (state.order != null && currentServiceCodes != null) {
            currentServiceCodes
                .map {
                    // Clears the removing flag on every code, not only on the one that failed.
                    it.copy(isLoading = false) // Revert back to the same list
                }
        } else {
            emptyList()
        }
        // Shows the snackbar in its error form. The Error icon goes into snackbarSuccessIcon and
        // snackbarError is set to true.
        state.copy(
            order = state.order?.copy(
                serviceCodes = updatedList
            ),
            removingServiceCodeSuccess = false,
            showSnackbar = true,
            snackbarIcon = Icons.Default.Error,
            removingServiceCodeError = true
        )
    }
}

/**
 * Clears the snackbar from the UI state.
 */
internal fun MutableStateFlow<OrderUiState>.clearSnackbar() {
    // Only visibility is reset. The icon and snackbarError keep their last values until the next
    // snackbar update sets them.
    update {
        it.copy(
            showSnackbar = false
        )
    }
}

/**
 * Toggles the visibility of the confirm exit dialog in the UI state.
 */
internal fun MutableStateFlow<OrderUiState>.toggleShowConfirmDialog() {
    // The new value is computed from the current one inside update, so two concurrent toggles both
    // apply and cancel out.
    update {
        it.copy(
            showConfirmExitDialog = !it.showConfirmExitDialog
        )
    }
}
