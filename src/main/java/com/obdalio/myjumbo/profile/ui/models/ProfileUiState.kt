package com.obdalio.myjumbo.profile.ui.models

import com.obdalio.configuration.preferences.orderalarm.OrderAlarmTime

/**
 * Ui state containing the user profile data.
 */
data class ProfileUiState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val showCookiesSection: Boolean = true,
    val userProfile: UserProfile = UserProfile(),
    val showLogoutConfirmationDialog: Boolean = false,
    val orderAlarmTime: OrderAlarmTime? = null,
    val isCreditInfoVisible: Boolean = true,
    val isPinMethodInstructionsVisible: Boolean = false,
    val isChatEnabled: Boolean = false
)
