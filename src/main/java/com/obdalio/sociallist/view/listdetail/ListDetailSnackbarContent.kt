/*
 * Returns a composable lambda that decides what to draw for each SnackbarData it receives. Only in
 * the main result state can a promotion snackbar replace the message. The flags are checked in the
 * order public list, search, follow, so if several are set the first one wins. In every other case
 * the incoming data goes straight to ShowSnackbar.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.obdalio.libraries.l10n.R
import com.obdalio.sociallist.view.listdetail.composables.ShowSnackbar
import com.obdalio.uicompose.snackbar.IndefiniteSnackbar

/**
 * The lambda captures state and actions when it is built, so showing a newer state needs a newly
 * built lambda.
 */
internal fun listDetailSnackbarContent(
    state: ListDetailScreenState,
    actions: ListDetailScreenActions
): @Composable (SnackbarData) -> Unit = { snackbarData ->
    when (state) {
        is ListDetailScreenState.MainResultState -> {
            if (state.showPromotePublicListSnackBar) {
                val buttonText =
                    stringResource(R.string.socialList_snackbar_promoting_share_feature_positive_button_text)

                val title =
                    stringResource(R.string.socialList_snackbar_promoting_share_feature_title)

                val description =
                    stringResource(R.string.socialList_snackbar_promoting_share_feature_description)

                // Remembering the lambda keyed on actions and buttonText keeps the same instance
                // across recompositions until either changes. The shown button label is handed to
                // the action.
                val onOkButtonClick: () -> Unit =
                    remember(actions, buttonText) { { actions.onPromotePublicListSnackBarOkButtonClicked(buttonText) } }

                IndefiniteSnackbar(
                    title = title,
                    description = description,
                    okButtonText = buttonText,
                    onOkClicked = onOkButtonClick,
                    onClosed = actions.onPromotePublicListSnackBarCloseButtonClicked
                )
            } else if (state.showPromoteSearchInListSnackBar) {
                // Ok and close share one action here, so both simply hide the snackbar.
                IndefiniteSnackbar(
                    title = stringResource(R.string.socialList_snackbar_dialog_promoting_search_feature_title),
                    description = stringResource(R.string.socialList_snackbar_dialog_promoting_search_feature_description),
                    okButtonText = stringResource(R.string.snackbar_dialog_promotion_generic_button_text),
                    onOkClicked = actions.hidePromoteSearchInListSnackBar,
                    onClosed = actions.hidePromoteSearchInListSnackBar
                )
            } else if (state.showPromoteFollowListSnackBar) {
                val buttonText = stringResource(R.string.snackbar_dialog_promotion_generic_button_text)
                IndefiniteSnackbar(
                    title = stringResource(R.string.socialList_snackbar_dialog_promoting_follow_feature_title),
                    description = stringResource(R.string.socialList_snackbar_dialog_promoting_follow_feature_description),
                    okButtonText = buttonText,
                    onOkClicked = actions.hidePromoteFollowListSnackBar,
                    onClosed = actions.hidePromoteFollowListSnackBar
                )
            } else {
                // No promotion flag is set, so the supplied message is shown unchanged.
                ShowSnackbar(snackbarData)
            }
        }
        else -> {
            ShowSnackbar(snackbarData)
        }
    }
}
