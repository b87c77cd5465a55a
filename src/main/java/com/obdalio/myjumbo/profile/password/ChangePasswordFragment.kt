/*
 * Shows the change-password screen in Compose, driven by the view model's UI state. The fragment
 * collects that state and passes the email and loading flag to the screen. A back press pops the
 * navigation back stack, and a reset request goes to the view model. When showError is set, a
 * scrim and an error dialog cover the screen, and both of the dialog's actions call
 * onErrorDismissed.
 */
package com.obdalio.myjumbo.profile.password

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.ComposeNavigatorFragment
import com.obdalio.uicompose.dialogs.KompasDialog
import com.obdalio.uicompose.theme.KompasTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordFragment : ComposeNavigatorFragment<ChangePasswordViewModel>() {

    /**
     * The view model comes from Koin's viewModel delegate and is scoped to this fragment.
     */
    override val viewModel: ChangePasswordViewModel by viewModel()

    @Composable
    override fun FragmentContent() {
        // collectAsState triggers a recomposition on every emission, so a change to showError adds
        // or removes the error overlay.
        val uiState by viewModel.uiState.collectAsState()
        KompasTheme {
            ChangePasswordScreen(
                emailAddress = uiState.emailAddress,
                isLoading = uiState.isLoading,
                onBackPressed = {
                    findNavController().popBackStack()
                },
                onResetPassword =
                viewModel::onResetPassword
            )
            // The overlay is drawn after the screen inside the same theme, so it sits on top of it
            // until the view model clears showError.
            if (uiState.showError) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(KompasTheme.colors.colorScrim),
                    contentAlignment = Alignment.TopStart
                ) {
                    val title = stringResource(R.string.change_password_error_dialog_title)
                    val message = stringResource(R.string.change_password_error_dialog_message)
                    val buttonText = stringResource(R.string.change_password_error_dialog_btn_text)
                    // The button and an outside dismissal both route to onErrorDismissed, so the
                    // dialog closes only through that state change.
                    KompasDialog(
                        title = title,
                        message = message,
                        positiveButtonText = buttonText,
                        onPositiveAction = viewModel::onErrorDismissed,
                        onDismissRequest = viewModel::onErrorDismissed
                    )
                }
            }
        }
    }
}
