/*
 * Extension functions that change the profile screen's ProfileUiState held in a MutableStateFlow,
 * each through update so the copy is applied against the latest value. updateProfile reads the
 * notification flags already in state, so flags set by updatePreferences survive a later profile
 * load.
 */
@file:JvmName("ProfileUiStateKt")

package com.obdalio.myjumbo.profile.ui.models

import com.obdalio.configuration.preferences.orderalarm.OrderAlarmTime
import com.obdalio.services.account.ecommerce.PaymentMethod
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Starting a load also clears any earlier error flag.
 */
internal fun MutableStateFlow<ProfileUiState>.loading() = update {
    it.copy(
        isLoading = true,
        isError = false,
    )
}

internal fun MutableStateFlow<ProfileUiState>.updateOrderAlarm(alarmTime: OrderAlarmTime?) = update {
    it.copy(orderAlarmTime = alarmTime)
}

internal fun MutableStateFlow<ProfileUiState>.showLogoutDialog() = update {
    it.copy(showLogoutConfirmationDialog = true)
}

internal fun MutableStateFlow<ProfileUiState>.hideLogoutDialog() = update {
    it.copy(showLogoutConfirmationDialog = false)
}

/**
 * A null flag becomes false, since only true compares equal to true.
 */
internal fun MutableStateFlow<ProfileUiState>.updatePreferences(isTransactional: Boolean?, isCommercial: Boolean?) = update {
    it.copy(userProfile = it.userProfile.copy(transactionalNotificationsEnabled = isTransactional == true, commercialNotificationsEnabled = isCommercial == true))
}

internal fun MutableStateFlow<ProfileUiState>.showError() = update {
    it.copy(
        isLoading = false,
        isError = true,
    )
}

internal fun MutableStateFlow<ProfileUiState>.updateProfile(userProfile: com.obdalio.services.account.user.UserProfile) = update {
    // Current notification flags are passed in so a profile refresh keeps them.
    val mappedProfile = userProfile.mapToUi(isTransactional = it.userProfile.transactionalNotificationsEnabled, isCommercial = it.userProfile.commercialNotificationsEnabled)

    // Credit info hides for PIN payers; PIN instructions show only when method is PIN and
    // requestedMethod is non-empty and not "pin" in any letter case, so "PIN" gives false and
    // "card" gives true.
    it.copy(
        isLoading = false,
        userProfile = mappedProfile,
        isCreditInfoVisible = userProfile.payment?.method != PaymentMethod.PIN,
        isPinMethodInstructionsVisible = userProfile.payment?.method == PaymentMethod.PIN && userProfile.payment?.requestedMethod?.isNotEmpty() == true && userProfile.payment?.requestedMethod?.lowercase() != PaymentMethod.PIN.toString().lowercase(),
    )
}

internal fun MutableStateFlow<ProfileUiState>.hideCookiesSection() = update {
    it.copy(showCookiesSection = false)
}
