/*
 * Holds one immutable snapshot of what the order screen renders: the order, loading and placing
 * progress, errors, service-code sheet results, dialog and snackbar flags, and the cut-off time.
 * Updates are made by copying with changed fields.
 */
package com.obdalio.order.ui.models

import androidx.compose.ui.graphics.vector.ImageVector
import com.obdalio.services.account.user.UserProfile
import com.obdalio.uicompose.model.ScreenErrorModel
import java.time.OffsetDateTime

/**
 * A new instance starts with isLoading true and no order, so the default is a loading screen;
 * nullable visibility flags stay null until set, which differs from false.
 */
data class OrderUiState(
    val order: Order? = null,
    val isLoading: Boolean = true,
    val screenErrorModel: ScreenErrorModel? = null,
    val isBtwDisclaimerVisible: Boolean? = null,
    val isPriceDisclaimerVisible: Boolean? = null,
    val isCreditCardLogosVisible: Boolean? = null,
    val userType: UserProfile.UserType? = null,
    val saveChangesText: Int? = null,
    val isPlacingOrder: Boolean = false,
    val error: OrderUiError? = null,
    val showServiceCodeBottomSheet: Boolean = false,
    val isServiceCodeError: Boolean = false,
    val isServiceCodeSuccess: Boolean = false,
    val isLoadingServiceCode: Boolean = false,
    val showConfirmExitDialog: Boolean = false,
    val serviceCodeDiscount: String = "",
    val removingServiceCodeSuccess: Boolean = false,
    val removingServiceCodeError: Boolean = false,
    val snackbarIcon: ImageVector? = null,
    val showSnackbar: Boolean = false,
    val returnToBasketWithUnavailableProducts: Boolean = false,
    val cutOffTime: OffsetDateTime? = null,
)
