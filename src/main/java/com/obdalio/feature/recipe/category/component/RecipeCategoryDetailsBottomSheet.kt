/*
 * Shows a white, full-width sheet with two equal-height tappable rows, edit and delete for a
 * recipe category, split by a divider; each row only forwards its tap to the callback the caller
 * passes in.
 */
package com.obdalio.feature.recipe.category.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.feature.recipe.R
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.uicompose.lists.BottomSheetListItem
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The caller's modifier comes first in the chain, so fillMaxWidth and the white background are
 * always added after whatever the caller supplies.
 */
@Composable
fun RecipeCategoryDetailsBottomSheet(
    onChangeNameClicked: () -> Unit,
    onRemoveClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(KompasTheme.colors.colorWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // One height modifier, read from a dimension resource, is shared by both rows so they stay
        // the same height; changing the resource resizes both.
        val bottomSheetListItemModifier = Modifier.height(dimensionResource(R.dimen.recipe_category_bottom_sheet_item_height))
        BottomSheetListItem(
            title = stringResource(L10nR.string.edit_recipe_category),
            onItemClick = onChangeNameClicked,
            iconRes = ResourcesR.drawable.ic_edit,
            modifier = bottomSheetListItemModifier,
        )
        // The divider sits between the rows, so it appears only once.
        Divider()
        BottomSheetListItem(
            title = stringResource(L10nR.string.delete_recipe_category),
            onItemClick = onRemoveClicked,
            iconRes = ResourcesR.drawable.ic_delete,
            modifier = bottomSheetListItemModifier,
        )
    }
}

@Preview
@Composable
private fun RecipeCategoryOverviewBottomSheetPreview() {
    // The preview passes empty lambdas, so tapping either row does nothing, and it uses the
    // default modifier.
    RecipeCategoryDetailsBottomSheet(
        onChangeNameClicked = {},
        onRemoveClicked = {},
    )
}
