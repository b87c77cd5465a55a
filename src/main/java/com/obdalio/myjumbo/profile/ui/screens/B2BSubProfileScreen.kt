package com.obdalio.myjumbo.profile.ui.screens

import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel
import com.obdalio.myjumbo.profile.MyProfileViewModel
import com.obdalio.myjumbo.profile.ui.components.ContactItem
import com.obdalio.myjumbo.profile.ui.components.CredentialsItem
import com.obdalio.myjumbo.profile.ui.components.DeliveryInfoItem
import com.obdalio.myjumbo.profile.ui.models.ProfileUiState
import com.obdalio.myjumbo.profile.ui.models.UserProfile
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Profile data comes from the uiState parameter, not from the view model; the model only supplies
 * the actions.
 */
@Composable
fun B2BSubProfileScreen(
    model: MyProfileViewModel = koinViewModel(),
    onBackPressed: () -> Unit,
    onLogout: () -> Unit,
    uiState: ProfileUiState
) {
    // Logout is two-step: onLogoutClicked asks the view model to show a confirmation, and only the
    // caller's onLogout performs the logout itself.
    ProfileScreen(
        onBackClicked = onBackPressed,
        retry = model::retry,
        navigateToChat = model::navigateToChatSupport,
        logout = onLogout,
        cancelLogout = model::cancelLogout,
        onPrivacyUpdated = model::onPrivacyUpdated,
        navigateToPrivacy = model::navigateToPrivacy,
        navigateToEditCookies = model::navigateToEditCookies,
        onTransactionalNotificationsClicked = model::onTransactionalNotificationsClicked,
        onCommercialNotificationsClicked = model::onCommercialNotificationsClicked,
        navigateToAlarmScreen = model::navigateToAlarmScreen,
        deleteAlarm = model::deleteAlarm,
        navigateToPreferencesCenter = model::navigateToPreferencesCenter,
        navigateToAccountDeletion = model::navigateToAccountDeletion,
        onLogoutClicked = model::showLogoutConfirmation,
        navigateToEditHomeStore = model::navigateToEditHomeStore,
        navigateToEditAllergies = model::navigateToEditAllergens,
        content = {
            with(uiState.userProfile) {
                CredentialsItem(
                    email = email,
                    navigateToEditCredentials = model::navigateToEditCredentials
                )
                KompasDivider()
                // Keep this flag in step with the isB2BMainUser passed to ProfileScreen below, as
                // both describe the same sub user.
                ContactItem(
                    isB2BMainUser = false,
                    name = name,
                    gender = gender,
                    homeStore = branch,
                    phoneNumber = phoneNumber,
                    navigateToEditContactInfo = model::navigateToEditContactInfo
                )
                KompasDivider()
                // Null address or instructions are passed as empty strings, so this item always
                // receives text.
                DeliveryInfoItem(
                    address = deliveryAddress.orEmpty(),
                    notes = deliveryInstructions.orEmpty(),
                    navigateToEditDelivery = model::navigateToEditDelivery
                )
            }
        },
        uiState = uiState,
        isB2BMainUser = false
    )
}

@Composable
private fun PreviewB2BSubScreen() {
    val userProfile = UserProfile(
        email = "email@email.com",
        name = "User name",
        phoneNumber = "+31 612345678",
        deliveryAddress = "Examplestraat 1\n" +
                "1000AA Sampletown\n" +
                "Exampleland",
        branch = "Example Store\n" +
                "Teststraat 2\n" +
                "Sampletown",
        onlineOrdering = true,
        transactionalNotifications = true,
        commercialNotifications = true,
    )
    // Only userProfile is set; every other state field keeps its default.
    val uiState = ProfileUiState(
        userProfile = userProfile
    )
    KompasTheme {
        // No model is passed, so the screen gets one from Koin through its default argument.
        B2BSubProfileScreen(
            onBackPressed = {},
            onLogout = {},
            uiState = uiState
        )
    }
}
