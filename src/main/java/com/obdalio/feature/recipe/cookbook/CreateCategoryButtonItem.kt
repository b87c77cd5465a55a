/*
 * Renders a full-width secondary button with a plus icon and a localized title inside a lazy grid
 * item. A click passes that title text to the supplied callback through a CreateCategoryClick
 * instance. The instance is remembered, so recomposition keeps the same click object while the
 * callback and title stay unchanged.
 */
package com.obdalio.feature.recipe.cookbook

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.obdalio.uicompose.buttons.ButtonIcon
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.theme.KompasTheme

class CreateCategoryButtonItem(
    private val modifier: Modifier,
    private val onCreateCategoryClicked: (String) -> Unit

) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // This is resolved on every composition, so a locale change yields a new title and
        // therefore a new remembered click.
        val buttonTitle = stringResource(com.obdalio.libraries.l10n.R.string.cookbook_create_category_button_text)
        val secondaryButtonIcon = ButtonIcon.Vector(
            ImageVector.vectorResource(id = com.obdalio.libraries.resources.R.drawable.ic_plus),
            null
        )
        SecondaryButton(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = KompasTheme.padding.ml, horizontal = KompasTheme.padding.m),
            onClick = remember(onCreateCategoryClicked, buttonTitle) {
                // Keyed on both inputs so the click never sends a stale title or calls a replaced
                // callback.
                CreateCategoryClick(onCreateCategoryClicked, buttonTitle)
            },
            leftIcon = secondaryButtonIcon,
            text = buttonTitle
        )
    }
}
