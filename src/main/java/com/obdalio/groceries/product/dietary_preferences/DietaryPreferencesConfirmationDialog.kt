/*
 * Shows a modal dialog that asks the user to confirm their dietary-preference selection, with a
 * title, a tappable body text, and confirm and cancel buttons. Each action is forwarded to
 * AllergensViewModel. Confirming calls saveAllergenSelection with the NavController and then
 * toggleAllergenConfirmationDialog. Cancelling only calls the toggle. Tapping the body text calls
 * navigateToTerms with the current UriHandler and a URL read from string resources.
 */
package com.obdalio.groceries.product.dietary_preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider
import androidx.navigation.NavController
import com.obdalio.libraries.l10n.R
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.productdetail.allergens.AllergensViewModel
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun DietaryPreferencesConfirmationDialog(
    modifier: Modifier = Modifier,
    viewModel: AllergensViewModel,
    classicNavController: NavController,
) {
    val termsAndConditionsUrl = stringResource(id = R.string.dietary_preferences_confirmation_dialog_terms_url)
    // Finds the clickable phrase inside the body text, ignoring case, starting the search at index
    // 0. If the phrase is missing, indexOf returns -1, and that value is passed on to textResource
    // unchanged.
    val startIndex = stringResource(id = R.string.dietary_preferences_confirmation_dialog_content_text).indexOf(stringResource(id = R.string.dietary_preferences_confirmation_dialog_content_text_clickable_text), 0, true)
    // The end index is always the last character of the body text, whatever the length of the
    // clickable phrase. For example, "Read the terms" has length 14, so endIndex is 13; with the
    // phrase "terms", startIndex is 9.
    val endIndex = stringResource(id = R.string.dietary_preferences_confirmation_dialog_content_text).length - 1
    val uriHandler = LocalUriHandler.current
    val contentText =
        textResource(id = R.string.dietary_preferences_confirmation_dialog_content_text, startIndex, endIndex)
    val title = stringResource(id = R.string.dietary_prefs_confirmation_dialog_title)
    val dialogModifier = modifier.padding(KompasTheme.padding.m)
    val positiveBtnText = stringResource(id = R.string.dietary_preferences_confirmation_dialog_positive_btn_text)
    val negativeBtnText = stringResource(id = R.string.dietary_preferences_confirmation_dialog_negative_btn_text)
    // saveAllergenSelection runs before the toggle, so the save receives the NavController while
    // this dialog is still composed.
    val onPositiveBtnClick = {
        viewModel.saveAllergenSelection(classicNavController)
        viewModel.toggleAllergenConfirmationDialog()
    }
    val onNegativeBtnClick = { viewModel.toggleAllergenConfirmationDialog() }
    val onContentTextClick = { viewModel.navigateToTerms(uriHandler, termsAndConditionsUrl) }

    // Dismiss requests are ignored because the lambda is empty, so a back press or an outside tap
    // leaves the dialog open. Only the two buttons call into the view model.
    Dialog(onDismissRequest = {}) {
        // Dim the content behind the dialog
        (LocalView.current.parent as? DialogWindowProvider)?.window?.setDimAmount(0.4f)
        // The clip comes before the background, so the white fill is drawn inside the rounded
        // corners.
        Box(
            modifier = dialogModifier
                .clip(RoundedCornerShape(dimensionResource(id = ResourcesR.dimen.radius_s)))
                .background(KompasTheme.colors.colorWhite)
        ) {
            Column(modifier = Modifier.padding(dimensionResource(id = ResourcesR.dimen.padding_l))) {
                Text(text = title, style = KompasTheme.typography.h4SansBold)
                // The clickable modifier covers the whole Text, so a tap anywhere on the body
                // opens the terms, not only a tap on the highlighted phrase.
                Text(
                    text = contentText,
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = ResourcesR.dimen.padding_s),
                            bottom = dimensionResource(id = ResourcesR.dimen.padding_m),
                        )
                        .clickable { onContentTextClick() },
                    style = KompasTheme.typography.smallParagraphSans,
                )
                PrimaryButton(
                    onClick = onPositiveBtnClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = KompasTheme.padding.m),
                    text = positiveBtnText,
                )
                // The arguments are passed by position as onClick, modifier and text, matching the
                // named order used for PrimaryButton.
                SecondaryButton(onNegativeBtnClick, Modifier.fillMaxWidth(), negativeBtnText)
            }
            // Accent line along the bottom edge of the dialog
            Box(
                modifier = Modifier
                    .height(dimensionResource(id = ResourcesR.dimen.dialog_line_height))
                    .fillMaxWidth()
                    .background(KompasTheme.colors.colorPrimary)
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = KompasTheme.padding.xxxs)
                    .clip(CircleShape)
                    .clipToBounds()
            )
        }
    }
}
