/*
 * Builds the B2C version of the profile screen by passing B2C-specific content into the shared
 * ProfileScreen. The header slot offers conversion to B2B. The user information slot shows
 * credentials, contact and address items, all read from uiState.userProfile. Clicks in these
 * items, and most other screen actions, go to MyProfileViewModel methods. Only back navigation and
 * logout go to the caller's callbacks. A private preview renders the screen with a sample profile.
 */
package com.obdalio.myjumbo.profile.ui.screens

import com.obdalio.uicompose.theme.LightDarkPreviewTheme
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel

import com.obdalio.myjumbo.profile.MyProfileViewModel
import com.obdalio.myjumbo.profile.ui.components.AddressItem
import com.obdalio.myjumbo.profile.ui.components.ContactItem
import com.obdalio.myjumbo.profile.ui.components.CredentialsItem
import com.obdalio.myjumbo.profile.ui.components.UserTypeConversionHeader
import com.obdalio.myjumbo.profile.ui.models.ProfileUiState
import com.obdalio.myjumbo.profile.ui.models.UserProfile
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.theme.KompasTheme

/**
 * B2C User Profile screen composable
 * Shows user profile information and controls for B2C users
 *
 * @param model view model with UI logic
 * @param onBackPressed callback for back navigation
 * @param onLogout callback for logout button
 * @param uiState UI state to display
 */
@Composable
fun B2CProfileScreen(
    model: MyProfileViewModel = koinViewModel(),
    onBackPressed: () -> Unit,
    onLogout: () -> Unit,
    uiState: ProfileUiState
) {
    // Only onBackPressed and logout reach the caller. Showing and cancelling the logout
    // confirmation go to the view model, so the confirmation flow lives in the model and the
    // caller only sees the confirmed logout. Each edit button in the information section routes to
    // its own navigateToEdit method, and dividers separate the three items.
    ProfileScreen(
        header = {
            UserTypeConversionHeader(
                onChangeUserTypeClicked = model::navigateToB2BConversion
            )
        },
        userInformationSection = {
            CredentialsItem(
                email = uiState.userProfile.email,
                onEditClicked = model::navigateToEditCredentials,
            )
            KompasDivider()
            ContactItem(
                name = uiState.userProfile.name,
                gender = uiState.userProfile.gender,
                branchName = uiState.userProfile.branch,
                phoneNumber = uiState.userProfile.phoneNumber,
                onEditClicked = model::navigateToEditContactInfo
            )
            KompasDivider()
            AddressItem(
                address = uiState.userProfile.address,
                onEditClicked = model::navigateToEditAddress,
            )
        },
        onBackPressed = onBackPressed,
        onRetry = model::retry,
        onOpenChat = model::navigateToChatSupport,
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
        showLogoutConfirmation = model::showLogoutConfirmation,
        navigateToEditHomeStore = model::navigateToEditHomeStore,
        uiState = uiState,
        navigateToEditAllergens = model::navigateToEditAllergens
    )
}

/**
 * Renders the screen with fixed sample data and no-op callbacks for design-time inspection.
 */
@LightDarkPreviewTheme
@Composable
private fun PreviewB2CScreen() {
    // Gender is not set here, so ContactItem receives UserProfile's default for it. Address and
    // branch contain line breaks to show multi-line text.
    val userProfile = UserProfile(
        name = "User name",
        email = "email@email.com",
        address = "Examplestraat 1\n1234AB Exampletown\nNetherlands",
        phoneNumber = "+31 612345678",
        branch = "Example Store\nExamplekade 2\nExampletown",
        isPrivacyEnabled = true,
        transactionalNotificationsEnabled = true,
        commercialNotificationsEnabled = true
    )
    KompasTheme {
        // No model is passed, so it comes from the koinViewModel() default, and uiState wraps only
        // the sample profile.
        B2CProfileScreen(onBackPressed = {}, onLogout = {}, uiState = ProfileUiState(userProfile = userProfile))
    }
}
