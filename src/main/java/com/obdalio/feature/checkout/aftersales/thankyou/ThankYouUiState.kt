package com.obdalio.feature.checkout.aftersales.thankyou

import com.obdalio.libraries.l10n.R
import com.obdalio.services.order.dto.Order

data class ThankYouUiState(
    val isNotificationSwitchChecked: Boolean,
    val orderDate: String,
    val orderCutoffDate: String,
    val icon: Int,
    val areOrderNotificationsEnabled: Boolean,
    val isLoading: Boolean,
    val orderType: Order.OrderType,
    val showErrorDialog: Boolean,
    val areNotificationsSettingsEnabledForApp: Boolean = false,
    val finish: Boolean = false,
    val showNotificationDialog: Boolean = false,
    val areCommercialNotificationsEnabled: Boolean = false
) {
    /**
     * Declared in the body, so it is left out of equals and hashCode and recomputed by copy().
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
