/*
 * Builds the business sub-account profile screen by passing a shared ProfileScreen its callbacks
 * and a user information section. Back and logout go to lambdas from the caller, and every other
 * action goes to a MyProfileViewModel method. The displayed data comes from the uiState parameter,
 * not from the view model, so the caller decides what is shown. A private composable renders the
 * screen with sample data.
 */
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
 * The model default comes from Koin through koinViewModel(), so callers can omit it as long as a
 * Koin context exists.
 */
@Composable
fun B2BSubProfileScreen(
    model: MyProfileViewModel = koinViewModel(),
    onBackPressed: () -> Unit,
    onLogout: () -> Unit,
    uiState: ProfileUiState
) {
    // Logout is split in two: showLogoutConfirmation and cancelLogout go to the model, while the
    // confirmed logout calls the caller's onLogout.
    ProfileScreen(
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
        navigateToEditAllergens = model::navigateToEditAllergens,
        userInformationSection = {
            with(uiState.userProfile) {
                CredentialsItem(
                    email = email,
                    onEditClicked = model::navigateToEditCredentials
                )
                KompasDivider()
                // Contact details are passed with isEditable = false, and the user's branch fills
                // branchName.
                ContactItem(
                    isEditable = false,
                    name = name,
                    gender = gender,
                    branchName = branch,
                    phoneNumber = phoneNumber,
                    onEditClicked = model::navigateToEditContactInfo
                )
                KompasDivider()
                // orEmpty() turns a null address or null instructions into empty strings before
                // they are displayed.
                DeliveryInfoItem(
                    deliveryAddress = deliveryAddress.orEmpty(),
                    deliveryInstructions = deliveryInstructions.orEmpty(),
                    onEditClicked = model::navigateToEditDelivery
                )
            }
        },
        uiState = uiState,
        isEditMyStoreIconVisible = false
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
        transactionalNotificationsEnabled = true,
        commercialNotificationsEnabled = true,
    )
    val uiState = ProfileUiState(
        userProfile = userProfile
    )
    KompasTheme {
        // No model is passed here, so koinViewModel() must resolve one wherever this renders.
        B2BSubProfileScreen(
            onBackPressed = {},
            onLogout = {},
            uiState = uiState
        )
    }
}
