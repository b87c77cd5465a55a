/*
 * Shows a two-step Compose flow for deleting the account: an explanation screen, then a password
 * confirmation screen, inside a themed scaffold with a close button. Two navigation controllers
 * are in play. The fragment's own controller leaves the whole flow, and an inner NavHost
 * controller moves between the two steps. The view model's uiState decides the loading state, the
 * error dialog overlay and the success toast. The entered password goes to
 * viewModel.confirmPassword, and dismissErrorDialog clears the error flag.
 */
package com.obdalio.myjumbo.profile.deleteaccount

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController

import com.obdalio.base.core.Text
import com.obdalio.uicomponent.views.showConfirmToast
import com.obdalio.uicompose.ComposeNavigatorFragment
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.dialogs.BaseKompasDialog
import com.obdalio.uicompose.icons.IconClose
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.JumboTopAppBar

import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteAccountFragment :
    ComposeNavigatorFragment<AccountDeletionViewModel>() {

    companion object {
        /**
         * These route strings are the inner NavHost's destination names, and ACCOUNT_DELETION is
         * its start destination.
         */
        object Routes {
            const val ACCOUNT_DELETION = "account_deletion"
            const val CONFIRM_ACCOUNT_DELETION = "confirm_account_deletion"
        }
    }

    /**
     * Koin's viewModel delegate resolves the view model lazily, on first access, and scopes it to
     * this fragment.
     */
    override val viewModel: AccountDeletionViewModel by viewModel()

    @Composable
    override fun FragmentContent() {
        KompasTheme {
            // This remembered controller only navigates inside the NavHost below, so its back
            // stack holds at most the two steps.
            val navController = rememberNavController()
            // Every emission of uiState recomposes this content, and both destinations and the
            // overlays read this same snapshot.
            val accountDeletionUiState by viewModel.uiState.collectAsState()
            Scaffold(
                topBar = {
                    JumboTopAppBar(
                        title = {
                            DeleteAccountTitle()
                        },
                        modifier = Modifier
                            .padding(
                                start = KompasTheme.padding.s,
                                end = KompasTheme.padding.m,
                            )
                            .fillMaxWidth(),
                        navigationIcon = {
                            IconClose(
                                modifier = Modifier.size(dimensionResource(com.obdalio.libraries.resources.R.dimen.padding_m)),
                                onClick = {
                                    findNavController().navigateUp()
                                },
                            )
                        },
                        backgroundColor = KompasTheme.colors.colorWhite,
                        elevation = 0.dp,
                    )
                },
                content = { padding ->
                    NavHost(
                        navController = navController,
                        startDestination = Routes.ACCOUNT_DELETION,
                        modifier = Modifier.padding(padding),
                    ) {
                        // Continue pushes the confirmation step onto the inner stack, while Cancel
                        // pops the fragment itself through the outer controller.
                        composable(Routes.ACCOUNT_DELETION) {
                            AccountDeletionScreen(
                                onContinue = { navController.navigate(Routes.CONFIRM_ACCOUNT_DELETION) },
                                onCancel = { findNavController().navigateUp() },
                            )
                        }
                        // Here Cancel pops only the inner stack, so it returns to the first step
                        // instead of closing the fragment.
                        composable(Routes.CONFIRM_ACCOUNT_DELETION) {
                            ConfirmAccountDeletionScreen(
                                showError = accountDeletionUiState.showErrorDialog,
                                isLoading = accountDeletionUiState.isLoading,
                                onConfirmPassword = viewModel::confirmPassword,
                                onCancel = { navController.navigateUp() },
                            )
                        }
                    }
                },
            )
            // The dialog stays up for as long as showErrorDialog is true, and closing it only asks
            // the view model to reset that flag. The full-size Box paints a scrim behind the
            // dialog.
            if (accountDeletionUiState.showErrorDialog) {
                Box(modifier = Modifier.fillMaxSize().background(KompasTheme.colors.colorScrim)){
                    BaseKompasDialog(
                        title = stringResource(com.obdalio.libraries.l10n.R.string.dialog_delete_account_error_title),
                        message = stringResource(com.obdalio.libraries.l10n.R.string.dialog_delete_account_error_message),
                        onDismissRequest = { viewModel.dismissErrorDialog() },
                        onClickableText = {},
                        Buttons = { errorDialogBody() }
                    )
                }
            }
            // The toast is requested straight from composition whenever isSuccess is true, and
            // this block does not navigate anywhere on success.
            if (accountDeletionUiState.isSuccess) {
                requireActivity().showConfirmToast(
                    message = Text.of(stringResource(com.obdalio.libraries.l10n.R.string.delete_account_success_message)),
                    toastDuration = Toast.LENGTH_LONG
                )
            }
        }
    }

    /**
     * This composable is used as the top app bar title.
     */
    @Composable
    private fun DeleteAccountTitle() {
        Text(
            text = stringResource(com.obdalio.libraries.l10n.R.string.myJumbo_title_delete_account),
            style = KompasTheme.typography.h4SansBold,
        )
    }

    /**
     * The error dialog's only button closes it through the view model.
     */
    @Composable
    private fun errorDialogBody() {
        Row(
            horizontalArrangement = Arrangement.End,
            modifier = Modifier.fillMaxWidth()
        ) {
            // It calls the same method as the dialog's onDismissRequest, so the button and an
            // outside dismiss both clear showErrorDialog the same way.
            PrimaryButton(
                onClick = { viewModel.dismissErrorDialog() },
                text = stringResource(com.obdalio.libraries.l10n.R.string.button_ok),
            )
        }
    }
}
