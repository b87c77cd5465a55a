/*
 * Renders the business-customer profile screen by wrapping the shared ProfileScreen and supplying
 * a B2B-specific user information section. The caller's back and logout callbacks are forwarded as
 * given, while the other actions this call passes are bound as method references on
 * MyProfileViewModel, which defaults to a Koin-resolved instance. The information section reads
 * uiState.userProfile and stacks credentials, company, contact, invoice, delivery and payment
 * items separated by dividers. A preview builds a sample profile and state and renders the screen
 * inside KompasTheme.
 */
package com.obdalio.myjumbo.profile.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.myjumbo.profile.MyProfileViewModel
import com.obdalio.myjumbo.profile.ui.components.CompanyInfoItem
import com.obdalio.myjumbo.profile.ui.components.ContactItem
import com.obdalio.myjumbo.profile.ui.components.CredentialsItem
import com.obdalio.myjumbo.profile.ui.components.DeliveryInfoItem
import com.obdalio.myjumbo.profile.ui.components.InvoiceItem
import com.obdalio.myjumbo.profile.ui.components.PaymentInfoItem
import com.obdalio.myjumbo.profile.ui.models.ProfileUiState
import com.obdalio.myjumbo.profile.ui.models.UserProfile
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.theme.KompasTheme
import org.koin.androidx.compose.koinViewModel

/**
 * What is displayed comes from the uiState parameter rather than from the view model, so the
 * caller controls the shown state; the model here only receives user actions and navigation
 * requests.
 */
@Composable
fun B2BProfileScreen(
    model: MyProfileViewModel = koinViewModel(),
    onBackPressed: () -> Unit,
    onLogout: () -> Unit,
    uiState: ProfileUiState,
) {
    // Nullable profile fields are turned into empty strings before reaching the items; for
    // example, a null kvkNumber becomes "" for CompanyInfoItem. Credentials, contact, invoice and
    // delivery items get edit callbacks that call the model's navigation methods, while this call
    // passes no edit callback to the company or payment items. Payment visibility flags come from
    // uiState rather than from the profile.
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
        uiState = uiState,
        navigateToEditAllergens = model::navigateToEditAllergens,
        userInformationSection = {
            val profile = uiState.userProfile

            CredentialsItem(
                email = profile.email,
                onEditClicked = { model.navigateToEditCredentials() },
            )
            KompasDivider()
            CompanyInfoItem(
                kvkNumber = profile.kvkNumber ?: "",
                name = profile.company,
                address = profile.address,
            )
            KompasDivider()
            ContactItem(
                name = profile.name,
                gender = profile.gender,
                branchName = profile.branch,
                phoneNumber = profile.phoneNumber,
                onEditClicked = { model.navigateToEditContactInfo() },
            )
            KompasDivider()
            InvoiceItem(
                debtorNumber = profile.debtorNumber ?: "",
                address = profile.invoiceAddress ?: "",
                email = profile.invoiceEmail ?: "",
                reference = profile.invoiceReference ?: "",
                onEditClicked = { model.navigateToEditInvoice() },
            )
            KompasDivider()
            DeliveryInfoItem(
                deliveryAddress = profile.deliveryAddress ?: "",
                deliveryInstructions = profile.deliveryInstructions ?: "",
                onEditClicked = { model.navigateToEditDelivery() },
            )
            KompasDivider()
            PaymentInfoItem(
                isCreditInfoVisible = uiState.isCreditInfoVisible,
                isPinMethodInstructionsVisible = uiState.isPinMethodInstructionsVisible,
                paymentMethod = profile.paymentMethod,
                creditLimit = profile.creditLimit ?: "",
                spendingLimit = profile.spendingLimit ?: "",
                lastUpdateTime = profile.creditLastUpdateTime,
            )
        },
    )
}

@Preview
@Composable
private fun PreviewB2BScreen() {
    // Fields not named here keep UserProfile's defaults, so the invoice, delivery and company rows
    // show whatever those defaults yield, with nulls mapped to empty strings.
    val profile = UserProfile(
        email = "email@email.com",
        name = "User name",
        phoneNumber = "+31 612345678",
        address = "Examplestraat 1\n1234AB Sampletown\nNetherlands",
        storeAddress = "Example Store\nSamplelaan 2\nSampletown",
        transactionalNotificationsEnabled = true,
        commercialNotificationsEnabled = true,
    )
    val uiState = ProfileUiState(userProfile = profile, isChatEnabled = true)

    KompasTheme {
        // No model argument is passed, so the default koinViewModel() is evaluated and rendering
        // depends on a Koin context being available.
        B2BProfileScreen(
            onBackPressed = {},
            onLogout = {},
            uiState = uiState,
        )
    }
}
