package com.obdalio.myjumbo.profile.ui.screens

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
    // Fills the shared ProfileScreen slots with B2C-only content: the conversion header and the
    // credentials, contact and address items, all read from uiState rather than from the view
    // model. Two logout hooks go different ways: onLogoutClicked goes to the view model's
    // showLogoutConfirmation, while onLogoutPressed runs the caller's onLogout, so the logout
    // itself stays with the caller.
    ProfileScreen(
        userTypeContent = {
            UserTypeConversionHeader(
                onConversionClicked = model::navigateToB2BConversion
            )
        },
        credentialsContent = {
            CredentialsItem(
                email = uiState.userProfile.email,
                onEditClicked = model::navigateToEditCredentials,
            )
            KompasDivider()
            ContactItem(
                customerName = uiState.userProfile.name,
                customerGender = uiState.userProfile.gender,
                customerHomeStore = uiState.userProfile.branch,
                customerPhone = uiState.userProfile.phoneNumber,
                onEditClicked = model::navigateToEditContactInfo
            )
            KompasDivider()
            AddressItem(
                address = uiState.userProfile.address,
                onEditClicked = model::navigateToEditAddress,
            )
        },
        onBackPressed = onBackPressed,
        onRetryPressed = model::retry,
        onChatSupportPressed = model::navigateToChatSupport,
        onLogoutPressed = onLogout,
        onCancelLogoutPressed = model::cancelLogout,
        onPrivacyPreferenceUpdated = model::onPrivacyUpdated,
        onPrivacyPolicyClicked = model::navigateToPrivacy,
        onCookiesClicked = model::navigateToEditCookies,
        onOrderNotificationsPreferenceChanged = model::onTransactionalNotificationsClicked,
        onPromoNotificationsPreferenceChanged = model::onCommercialNotificationsClicked,
        onOpenNotificationScreen = model::navigateToAlarmScreen,
        onReminderDeleted = model::deleteAlarm,
        onPreferencesCenterClicked = model::navigateToPreferencesCenter,
        onDeleteAccountClicked = model::navigateToAccountDeletion,
        onLogoutClicked = model::showLogoutConfirmation,
        onEditHomeStore = model::navigateToEditHomeStore,
        uiState = uiState,
        onEditAllergens = model::navigateToEditAllergens
    )
}

@ThemePreviews
@Composable
private fun PreviewB2CScreen() {
    // Gender is not passed, so the preview shows UserProfile's default value for it.
    val userProfile = UserProfile(
        name = "User name",
        email = "email@email.com",
        address = "Examplestraat 1\n1234AB Exampletown\nNetherlands",
        phoneNumber = "+31 612345678",
        branch = "Example Store\nExamplekade 2\nExampletown",
        marketingEnabled = true,
        transactionalEnabled = true,
        convenienceGoodsEnabled = true
    )
    // Only the callbacks and state are passed; the view model comes from the koinViewModel()
    // default.
    KompasTheme {
        B2CProfileScreen(onBackPressed = {}, onLogout = {}, uiState = ProfileUiState(userProfile = userProfile))
    }
}
