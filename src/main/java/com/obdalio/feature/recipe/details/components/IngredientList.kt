/*
 * Renders a checkable ingredient list with a confirm button beneath it. Each IngredientItem keeps
 * its own checked flag and reports every toggle upward. IngredientList turns that into an
 * index-based onCheckIngredient call, then recomputes whether any ingredient is checked to enable
 * the button and passes that result to updateButton. Pressing the button hands its localized label
 * to onSelectIngredients.
 */
package com.obdalio.feature.recipe.details.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material.Text
import com.obdalio.feature.recipe.details.CheckableIngredientName
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.checkboxes.KompasCheckbox
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun IngredientItem(
    name: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onClick: (Boolean) -> Unit,
) {
    // Seeded from checked on first composition only; remember has no key, so the row keeps its own
    // toggle state afterwards.
    var isChecked by remember { mutableStateOf(checked) }

    // Tapping anywhere on the row flips the flag and reports the new value, the same as tapping
    // the checkbox itself.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = {
            isChecked = isChecked.not()
            onClick(isChecked)
        }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        KompasCheckbox(modifier = Modifier.padding(
            start = KompasTheme.padding.s,
            end = KompasTheme.padding.xxs
        ),
            checked = isChecked,
            onCheckboxClick = {
                isChecked = isChecked.not()
                onClick(
                    isChecked
                )
            }
        )
        // Long names are cut to a single line with an ellipsis.
        Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = KompasTheme.padding.m),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = KompasTheme.typography.paragraphSans
        )
    }
}

@Composable
fun IngredientList(
    ingredientList: List<CheckableIngredientName>,
    onSelectIngredients: (String) -> Unit,
    onCheckIngredient: (Int, Boolean) -> Unit,
    updateButton :(Boolean) -> Unit
) {
    // Starts enabled before any toggle happens, whatever the initial isChecked flags are.
    var enableButton by remember { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = KompasTheme.padding.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment =  Alignment.Start
    ) {
        // The index given to onCheckIngredient is the item's position in ingredientList; after
        // that call, the button state is recomputed from the isChecked flags of this list and
        // passed to updateButton.
        ingredientList.forEachIndexed { index, name ->
            IngredientItem(name = name.name, checked = name.isChecked, onClick = { isChecked ->
                onCheckIngredient(index, isChecked)
                enableButton = ingredientList.any { it.isChecked }
                updateButton(enableButton)
            })
        }
        // The same resolved label is both shown on the button and passed to onSelectIngredients.
        val text = stringResource(id = com.obdalio.libraries.l10n.R.string.recipe_ingredient_select_products)
        PrimaryButton(
            onClick = {
                onSelectIngredients(text)
            },
            modifier = Modifier
                .padding(KompasTheme.padding.m)
                .fillMaxWidth(),
            text = text,
            isEnabled = enableButton
        )
    }
}
