/*
 * Builds a screen that lists a recipe's ingredients in a scrolling column, with a full-width add
 * button fixed below it, inside a scaffold whose top bar shows a title and a back action. The
 * screen keeps no state of its own: it reads the ingredient list from the state it is given and
 * passes every user action to the caller's callbacks. A preview renders the screen with sample
 * ingredients.
 */
package com.obdalio.feature.recipe.ingredients.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient
import com.obdalio.feature.recipe.ingredients.SelectIngredientsState
import com.obdalio.libraries.l10n.R
import com.obdalio.libraries.resources.R as jumboR
import com.obdalio.uicompose.buttons.ButtonIcon
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun SelectIngredientsScreen(
    state: SelectIngredientsState,
    onBackPressed: () -> Unit,
    onSwapPressed: (Ingredient) -> Unit,
    onAddAllPressed: () -> Unit,
    onPriceContainerClicked: () -> Unit,
    isAmendOrderMode: Boolean,
) {
    // Amend-order mode changes only the button's label resource; the click still calls
    // onAddAllPressed in both modes.
    val btnText = if (isAmendOrderMode) {
        R.string.select_ingredients_button_label_amend_order
    } else {
        R.string.select_ingredients_button_label
    }
    Scaffold(topBar = {
        SelectIngredientsAppBar(
            title = stringResource(id = R.string.select_ingredients_title),
            onBackPressed
        )
    }) {
        // Applying the scaffold's content padding keeps the column from being drawn under the top
        // bar.
        Column(
            Modifier.padding(it), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weight of 1f gives the list only the height left over after the button is
            // measured, so the button stays on screen however many ingredients there are.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                // Each row shows the ingredient's displayUnitPrice as its price, and the swap and
                // price-tap callbacks are handed straight through.
                items(state.ingredients) { ingredient ->
                    IngredientRow(
                        ingredient = ingredient,
                        toDisplayPrice = { it.displayUnitPrice },
                        onSwapPressed = onSwapPressed,
                        onPriceContainerClicked = onPriceContainerClicked
                    )
                }
                item {

                }
            }

            PrimaryButton(
                onClick = {
                    onAddAllPressed()
                },
                modifier = Modifier
                    .padding(KompasTheme.padding.m)
                    .fillMaxWidth(),
                rippleTheme = AddToBasketButtonRippleTheme,
                contentColor = KompasTheme.colors.colorWhite,
                backgroundColor = KompasTheme.colors.colorSuccessDarken30,
                text = stringResource(btnText),
                leftIcon = ButtonIcon.Vector(
                    ImageVector.vectorResource(jumboR.drawable.ic_plus),
                    size = null
                )
            )
        }
    }
}

/**
 * The preview sets isAmendOrderMode to false, so it shows only the default button label.
 */
@Composable
@Preview
fun SelectIngredientsScreenPreview() {
    SelectIngredientsScreen(
        state = SelectIngredientsState(
            SampleIngredientDataProvider().values.toList()
        ),
        onBackPressed = {},
        onSwapPressed = {},
        onAddAllPressed = {},
        onPriceContainerClicked = {},
        isAmendOrderMode = false
    )
}
