/*
 * Renders a full-screen form for naming a recipe category, driven by the screen state collected
 * from RecipeCategoryNameViewModel. The title, optional description, input prompt, length limit
 * and button label all come from that state, so the view model decides which texts appear. User
 * actions go back to the model only through its callbacks for closing, editing the name and
 * pressing the action button. The outer column keeps the form at the top and pins the divider and
 * button to the bottom.
 */
package com.obdalio.feature.recipe.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.obdalio.base.extensions.isValidResource
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.textfield.MaxLengthTextField
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun AddRecipeCategoryScreen(
    modifier: Modifier = Modifier,
    model: RecipeCategoryNameViewModel = viewModel(),
) {
    // Each new screen state emitted by the view model recomposes the whole screen.
    val state by model.screenState.collectAsState()
    // Attached to the text field through focusRequester below, which is the node the launched
    // effect's requestFocus call moves focus to.
    val keyboardFocus = FocusRequester()
    // Focus the name input once when the screen is first shown
    LaunchedEffect(key1 = Unit,
        block = {
            keyboardFocus.requestFocus()
        })
    // SpaceBetween with two children places the form at the top and the divider with the button at
    // the bottom.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(vertical = KompasTheme.padding.m),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = modifier
                .padding(horizontal = KompasTheme.padding.m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // End arrangement pushes the close icon to the right edge of the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = KompasTheme.padding.sm,
                        end = KompasTheme.padding.xxs,
                        bottom = KompasTheme.padding.sm
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The size is set before clickable and the padding after it, so the touch area
                // keeps the full close_button_size while the drawn glyph is inset by xxs.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.core_icon_close),
                    contentDescription = stringResource(id = com.obdalio.libraries.l10n.R.string.close_icon_description),
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.close_button_size))
                        .clickable { model.onCloseClicked() }
                        .padding(KompasTheme.padding.xxs),
                    tint = KompasTheme.colors.colorBlack
                )
            }
            Text(
                text = stringResource(id = state.title),
                style = KompasTheme.typography.h3SansBlack
            )
            // The spacer and the text sit inside the same check, so when the description id fails
            // isValidResource no empty gap is left.
            if (state.description.isValidResource()) {
                Spacer(modifier = Modifier.height(KompasTheme.padding.m))
                Text(
                    text = stringResource(id = state.description),
                    style = KompasTheme.typography.smallParagraphSans
                )
            }
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
            // The field shows state.categoryTitle and sends every edit to the model, so it
            // displays only what the view model stores, capped at state.nameMaxLength.
            MaxLengthTextField(
                value = state.categoryTitle,
                label = stringResource(id = state.inputPrompt),
                maxLength = state.nameMaxLength,
                onValueChange = { model.onCategoryNameChange(it) },
                modifier = Modifier.focusRequester(keyboardFocus),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences
                ),
            )
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.divider_height)),
                color = KompasTheme.colors.colorGrayLighten80
            )
            // The label is resolved here in composable scope because stringResource cannot be
            // called inside the onClick lambda; the same string is shown on the button and passed
            // to the model.
            val buttonTitle = stringResource(id = state.buttonTitle)
            // Enabled only when the name is non-empty: "" disables the button, while "a" or even "
            // " enables it.
            PrimaryButton(
                onClick = {
                    model.onActionButtonClicked(buttonTitle)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = KompasTheme.padding.m,
                        end = KompasTheme.padding.m,
                        top = KompasTheme.padding.m,
                    ),
                isEnabled = state.categoryTitle.isNotEmpty(),
                text = buttonTitle
            )
        }
    }
}

/**
 * Uses the default viewModel() argument, so the preview depends on that view model being
 * creatable.
 */
@Preview
@Composable
fun AddRecipeCategoryScreenPreview() {
    AddRecipeCategoryScreen()
}
