/*
 * Shows a confirmation dialog before logout, with its title, message and button labels taken from
 * localized string resources.
 */
package com.obdalio.myjumbo.profile.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.dialogs.KompasDialog

/**
 * Holds no state of its own; the confirm button calls onLogout and the cancel button calls
 * onCancel, both passed to KompasDialog unchanged.
 */
@Composable
fun LogoutConfirmationDialog(
    modifier: Modifier = Modifier,
    onLogout: () -> Unit,
    onCancel: () -> Unit,
) = KompasDialog(
    title = stringResource(R.string.loginRegistration_dialog_logoutTitle),
    message = stringResource(R.string.loginRegistration_dialog_logoutText),
    positiveButtonText = stringResource(R.string.loginRegistration_button_logout),
    onPositiveAction = onLogout,
    modifier = modifier,
    negativeButtonText = stringResource(R.string.core_button_cancel),
    onNegativeAction = onCancel
)
