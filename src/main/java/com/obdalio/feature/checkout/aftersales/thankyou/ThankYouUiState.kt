/*
 * Models the order thank-you screen and provides extension functions that change it inside a
 * MutableStateFlow. Each helper calls update, which retries copy against the current value, so
 * changes made from different coroutines at once are not lost. The derived flags showSwitch,
 * shouldDisableSwitch and orderDateMessage are computed from the constructor fields whenever a
 * copy is built, so they change only through new copies. Loading stops when either an error or the
 * user notification settings arrive.
 */
package com.obdalio.feature.checkout.aftersales.thankyou

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import com.obdalio.libraries.l10n.R
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.Order.OrderType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Stable
data class ThankYouUiState(
    val isNotificationSwitchChecked: Boolean,
    val dateText: String,
    val cutoffAlert: String,
    @DrawableRes val iconId: Int,
    val areOrderNotificationsEnabled: Boolean,
    val isLoading: Boolean,
    val orderType: OrderType,
    val showError: Boolean,
    val areNotificationsSettingsEnabledForApp: Boolean = true,
    val isFinished: Boolean = false,
    val showDialog: Boolean = false,
    val areCommercialNotificationsEnabled: Boolean = true
) {
    /**
     * The switch is shown only while order notifications are off; for example, a false
     * areOrderNotificationsEnabled gives a true showSwitch.
     */
    val showSwitch: Boolean = areOrderNotificationsEnabled.not()

    /**
     * This is true only for delivery orders where both order notifications and app-level
     * notifications are on.
     */
    val shouldDisableSwitch: Boolean = areOrderNotificationsEnabled &&
        areNotificationsSettingsEnabledForApp && orderType == OrderType.DELIVERY

    /**
     * Holds a string resource id. Delivery orders get the enabled or disabled message according to
     * notification status, and any other order type gets pup_email_message.
     */
    val orderDateMessage = when {
        orderType == Order.OrderType.DELIVERY && areOrderNotificationsEnabled -> {
            R.string.thank_you_notifications_enabled_message
        }
        orderType == Order.OrderType.DELIVERY && !areOrderNotificationsEnabled -> {
            R.string.thank_you_notifications_disabled_message
        }
        else -> R.string.pup_email_message
    }
}

internal fun MutableStateFlow<ThankYouUiState>.showLoading() {
    update { it.copy(isLoading = true) }
}

internal fun MutableStateFlow<ThankYouUiState>.updateShowError() {
    // Ends loading and raises the error together in one atomic copy.
    update { it.copy(isLoading = false, showError = true) }
}

internal fun MutableStateFlow<ThankYouUiState>.updateUserNotificationSettings(
    isTransactional: Boolean,
    isCommercial: Boolean
) {
    // Sets both notification kinds and ends loading together, leaving showError as it was.
    update {
        it.copy(
            areOrderNotificationsEnabled = isTransactional,
            isLoading = false,
            areCommercialNotificationsEnabled = isCommercial
        )
    }
}

internal fun MutableStateFlow<ThankYouUiState>.showDialog() {
    update { it.copy(showDialog = true) }
}

internal fun MutableStateFlow<ThankYouUiState>.hideDialog() {
    update { it.copy(showDialog = false) }
}
/**
 * Changes only the app-level setting, which feeds into shouldDisableSwitch.
 */
internal fun MutableStateFlow<ThankYouUiState>.updateNotificationSettings(
    enabled: Boolean
) {
    update { it.copy(areNotificationsSettingsEnabledForApp = enabled) }
}

internal fun MutableStateFlow<ThankYouUiState>.updateSwitchClicked(isChecked: Boolean) {
    update { it.copy(isNotificationSwitchChecked = isChecked) }
}

/**
 * None of these helpers ever resets isFinished back to false.
 */
internal fun MutableStateFlow<ThankYouUiState>.updateFinish() {
    update { it.copy(isFinished = true) }
}
