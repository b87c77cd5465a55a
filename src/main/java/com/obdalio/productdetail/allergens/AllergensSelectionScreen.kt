/*
 * Shows the view model's allergen list as a checklist, followed by a clickable suggestion prompt,
 * with a save button pinned to the bottom over the list. Each checkbox toggle sends a new
 * AllergenSelectionModel to the view model. The save button opens a confirmation dialog while
 * dietary preferences are inactive in the profile, and saves through the navigation controller
 * once they are active. A divider sits above the button only while more of the list lies below the
 * visible area.
 */
package com.obdalio.productdetail.allergens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController

import com.obdalio.productdetail.ProductDetailNavigation
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.selectbox.SelectBoxWithBorder
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun AllergensSelectionScreen(
    viewModel: AllergensViewModel,
    navigation: ProductDetailNavigation,
    classicNavController: NavController
) {
    val suggestionPromptTextId =
        com.obdalio.libraries.l10n.R.string.allergens_selection_screen_prompt_for_suggestions_text
    val suggestionPromptUnderlinedTextId =
        com.obdalio.libraries.l10n.R.string.allergens_selection_screen_suggestion_prompt_underlined_text
    // This is where the underlined phrase starts inside the full prompt. If the phrase does not
    // occur in the prompt, indexOf returns -1 and that value is passed on as the start.
    val suggestionPromptUnderlineStartPosition =
        stringResource(id = suggestionPromptTextId).indexOf(
            stringResource(id = suggestionPromptUnderlinedTextId)
        )
    // This is the index of the prompt's last character, so the underline runs from the phrase's
    // start to the end of the prompt. For example, a 40-character prompt gives 39.
    val suggestionPromptUnderlineEndPosition =
        stringResource(id = suggestionPromptTextId).length - 1

    // collectAsState recomposes the screen whenever either flow emits, so the checkboxes and the
    // save behaviour follow the latest view model state.
    val allergens by viewModel.allergens.collectAsState()
    val dietaryPreferencesIsActive by viewModel.dietaryPrefActiveInProfile.collectAsState()
    // Leaves room below the list for the bottom-aligned save button and its divider
    val listBottomPadding =
        dimensionResource(id = com.obdalio.libraries.resources.R.dimen.button_height) + KompasTheme.padding.m * 2 + Dp.Hairline

    val listState = rememberLazyListState()

    // The Box lets the button column overlay the bottom of the list, while the list's bottom
    // padding keeps the last items reachable above it.
    Box {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = KompasTheme.padding.m,
                    top = KompasTheme.padding.m,
                    end = KompasTheme.padding.m,
                    bottom = listBottomPadding
                ),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.s)
        ) {
            item {
            }
            // Items are addressed by index into the current snapshot of allergens, so the count
            // and the lookups come from the same list.
            items(allergens.size) {
                val allergenModel = allergens[it]
                SelectBoxWithBorder(
                    item = allergenModel.name,
                    isChecked = allergenModel.isChecked,
                    onCheckChanged = { item, isSelected ->
                        viewModel.addAllergenToSelection(AllergenSelectionModel(item, isSelected))
                    }
                )
            }
            item {
                Text(
                    text = textResource(
                        id = suggestionPromptTextId,
                        start = suggestionPromptUnderlineStartPosition,
                        end = suggestionPromptUnderlineEndPosition
                    ),
                    modifier = Modifier
                        .clickable { navigation.navigateToServicePage(classicNavController) }
                        .padding(top = KompasTheme.padding.s),
                    color = KompasTheme.colors.colorGray,
                    style = KompasTheme.typography.smallParagraphSans
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            // canScrollForward is true while items remain below the viewport. The divider then
            // separates the button from the content passing under it.
            if (listState.canScrollForward) {
                Divider(color = KompasTheme.colors.colorGrayLighten80)
            }

            PrimaryButton(
                onClick = {
                    if (!dietaryPreferencesIsActive) {
                        viewModel.toggleAllergenConfirmationDialog()
                    } else {
                        viewModel.saveAllergenSelection(classicNavController)
                    }
                },
                text = stringResource(id = com.obdalio.libraries.l10n.R.string.allergens_selection_screen_save_button_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = KompasTheme.padding.m)
                    .height(dimensionResource(id = com.obdalio.libraries.resources.R.dimen.button_height))
            )
        }
    }
}
