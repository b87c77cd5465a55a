/*
 * Renders the profile screen as a Compose scaffold whose body is chosen from ProfileUiState: an
 * error view with retry, a full-screen progress bar, or a scrolling column of profile sections
 * separated by dividers. The composable holds no state of its own. Every switch value and visible
 * choice is read from uiState, and every user action is handed back through a callback parameter.
 * The logout dialog shows only while uiState.showLogoutConfirmationDialog is true, so the logout
 * flow depends on whatever owns uiState switching that flag. ProfileError builds the error body
 * from fixed string resources.
 */
package com.obdalio.myjumbo.profile.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obdalio.base.core.Text
import com.obdalio.myjumbo.profile.ui.components.AddAlarmItem
import com.obdalio.myjumbo.profile.ui.components.AllergensItem
import com.obdalio.myjumbo.profile.ui.components.DeleteAccountItem
import com.obdalio.myjumbo.profile.ui.components.EditAlarmItem
import com.obdalio.myjumbo.profile.ui.components.MyStoreItem
import com.obdalio.myjumbo.profile.ui.components.PreferencesCenterItem
import com.obdalio.myjumbo.profile.ui.components.PrivacyItem
import com.obdalio.myjumbo.profile.ui.components.PushPreferencesItem
import com.obdalio.myjumbo.profile.ui.models.ProfileUiState
import com.obdalio.uicompose.buttons.ChatButton
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.components.JumboTopBar
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.model.ScreenErrorModel
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.TopAppBarActionIcon

/**
 * Stateless entry point for the profile screen. The optional header and isEditMyStoreIconVisible
 * have defaults. All other parameters are callbacks or state that the caller must supply.
 * navigateToEditAllergens is the only callback that receives an argument from the screen itself:
 * the Android Context of this composition.
 */
@Composable internal fun ProfileScreen(
    header: @Composable (() -> Unit)? = null,
    userInformationSection: @Composable () -> Unit,
    onBackPressed: () -> Unit,
    onRetry: () -> Unit,
    onOpenChat: () -> Unit,
    logout: () -> Unit,
    cancelLogout: () -> Unit,
    onPrivacyUpdated: (Boolean) -> Unit,
    navigateToPrivacy: () -> Unit,
    navigateToEditCookies: () -> Unit,
    onTransactionalNotificationsClicked: (Boolean) -> Unit,
    onCommercialNotificationsClicked: (Boolean) -> Unit,
    navigateToAlarmScreen: () -> Unit,
    deleteAlarm: () -> Unit,
    navigateToPreferencesCenter: () -> Unit,
    navigateToAccountDeletion: () -> Unit,
    showLogoutConfirmation: () -> Unit,
    navigateToEditHomeStore: () -> Unit,
    uiState: ProfileUiState,
    isEditMyStoreIconVisible: Boolean = true,
    navigateToEditAllergens: (Context) -> Unit
) {
    // The Context is read here, during composition, because the allergens click lambda runs
    // outside composition and cannot read LocalContext itself.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            JumboTopBar(
                title = stringResource(id = com.obdalio.libraries.l10n.R.string.myJumbo_screenTitle_profile),
                navigationIcon = {
                    TopAppBarActionIcon(
                        onClick = { onBackPressed() },
                        painter = painterResource(id = com.obdalio.libraries.resources.R.drawable.ic_back_button),
                        contentDescription = null,
                        tint = KompasTheme.colors.colorBlack
                    )
                },
                elevation = 0.dp
            )
        },
        floatingActionButton = {
            if (uiState.isChatEnabled) {
                // The chat button is drawn only when isChatEnabled is true. Otherwise the floating
                // action button slot stays empty.
                ChatButton(onOpenChat)
            }
        },
        content = { padding ->
            val top = padding.calculateTopPadding()
            val bottom = padding.calculateBottomPadding()

            if (uiState.showLogoutConfirmationDialog) {
                // The dialog sits outside the when block below, so it can appear over the error,
                // loading or content state alike. Both dialog buttons only call back. Hiding the
                // dialog relies on uiState changing.
                LogoutConfirmationDialog(
                    onLogout = logout,
                    onCancel = cancelLogout
                )
            }

            when {
                // Error is tested first, so when isError and isLoading are both true the error
                // view wins and the progress bar is not shown.
                uiState.isError -> ProfileError(
                    onRetry = onRetry
                )

                // The progress bar replaces the whole content area while loading, hiding any
                // profile data already in uiState.
                uiState.isLoading -> {
                    FullScreenProgressBar(backgroundColor = KompasTheme.colors.colorWhite)
                }

                else -> {
                    // The scaffold's top and bottom insets are applied after verticalScroll. This
                    // makes them padding on the scrolled content, not on the viewport, so they
                    // scroll along with the sections.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(
                                rememberScrollState()
                            )
                            .padding(top = top, bottom = bottom),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The header and its divider appear together or not at all. With a null
                        // header, userInformationSection becomes the first item and no divider
                        // appears above it.
                        header?.also {
                            it()
                            KompasDivider()
                        }

                        userInformationSection()

                        KompasDivider()

                        // The store row's edit icon follows isEditMyStoreIconVisible, which
                        // defaults to true.
                        MyStoreItem(
                            isEditIconVisible = isEditMyStoreIconVisible,
                            storeAddress = uiState.userProfile.storeAddress,
                            onEditClicked = navigateToEditHomeStore
                        )

                        KompasDivider()

                        // The privacy switch shows uiState.userProfile.isPrivacyEnabled. A tap
                        // only passes the new Boolean to onPrivacyUpdated, so the switch changes
                        // only once uiState does.
                        PrivacyItem(
                            isPrivacyEnabled = uiState.userProfile.isPrivacyEnabled,
                            showCookiesSection = uiState.showCookiesSection,
                            onPrivacySwitchClicked = onPrivacyUpdated,
                            onPrivacyStatementClicked = navigateToPrivacy,
                            onEditCookiesClicked = navigateToEditCookies
                        )

                        KompasDivider()

                        // Both notification switches work the same way: they display userProfile
                        // values and report taps through their own callbacks, without changing
                        // anything locally.
                        PushPreferencesItem(
                            transactionalNotificationsEnabled = uiState.userProfile.transactionalNotificationsEnabled,
                            commercialNotificationsEnabled = uiState.userProfile.commercialNotificationsEnabled,
                            onTransactionalNotificationsClicked = onTransactionalNotificationsClicked,
                            onCommercialNotificationsClicked = onCommercialNotificationsClicked
                        )

                        KompasDivider()

                        // A non-null orderAlarmTime shows the edit row with delete. A null value
                        // shows the add row. EditAlarmItem returns Unit, not null, so the run
                        // branch executes only when orderAlarmTime is null. Creating and editing
                        // both lead to navigateToAlarmScreen.
                        uiState.orderAlarmTime?.let { alarmTime ->
                            EditAlarmItem(
                                alarmTime = alarmTime,
                                onEditAlarm = navigateToAlarmScreen,
                                onDeleteAlarm = deleteAlarm
                            )
                        } ?: run {
                            AddAlarmItem(
                                onCreateAlarm = { navigateToAlarmScreen() }
                            )
                        }

                        KompasDivider()

                        // The click passes the Context captured at the top of ProfileScreen.
                        AllergensItem(
                            onClick = { navigateToEditAllergens(context) },
                            modifier = Modifier
                        )

                        KompasDivider()

                        PreferencesCenterItem(
                            onClicked = navigateToPreferencesCenter
                        )

                        KompasDivider()

                        DeleteAccountItem(
                            onClicked = navigateToAccountDeletion
                        )

                        KompasDivider()

                        // This button does not log out. It only asks for the confirmation dialog.
                        // The actual logout runs only through the dialog's onLogout.
                        SecondaryButton(
                            onClick = showLogoutConfirmation,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(KompasTheme.padding.m),
                            text = stringResource(id = com.obdalio.libraries.l10n.R.string.myJumbo_label_logout)
                        )
                    }
                }
            }
        }
    )
}

/**
 * Fills the available space and centres the error view vertically. A tap on the retry button is
 * passed straight to onRetry.
 */
@Composable
private fun ProfileError(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        ErrorView(
            errorModel = ScreenErrorModel(
                title = Text.of(com.obdalio.libraries.l10n.R.string.error_state_main_text),
                subtitle = Text.of(com.obdalio.libraries.l10n.R.string.myJumbo_dialog_error_profileInformation),
                buttonTitle = Text.of(com.obdalio.libraries.l10n.R.string.error_state_button_text),
                onRetry = onRetry
            )
        )
    }
}
