/*
 * Builds the fixed top section of the allergen selection list. It shows a bold title, an
 * explanation paragraph, a collapsible panel with a preview image and a dashed divider. Small
 * theme padding separates the title from the text, pads the collapsible above and below, and
 * closes the section after the divider.
 */
package com.obdalio.productdetail.allergens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.collapsibles.CollapsibleWithImage
import com.obdalio.uicompose.components.DashedDivider
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Typed as a LazyItemScope extension, so it can only run as the content of a lazy list item, for
 * example as the argument to a lazy list's item call.
 */
internal val allergensSelectionHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = textResource(
            id = R.string.allergens_selection_screen_title,
            boldToBlack = true
        ),
        style = KompasTheme.typography.h3Sans
    )

    Spacer(
        modifier = Modifier
            .height(KompasTheme.padding.s)
    )

    Text(
        text = textResource(
            id = R.string.allergens_selection_screen_explanation_text,
            boldToBlack = false
        ),
        style = KompasTheme.typography.paragraphSans
    )

    val additionalInformationTitle = stringResource(id = R.string.allergens_collapsible_title)
    val additionalInformationDescription = stringResource(id = R.string.allergens_collapsible_explanation_text)
    CollapsibleWithImage(
        modifier = Modifier
            .padding(vertical = KompasTheme.padding.s),
        title = additionalInformationTitle,
        contentDescription = additionalInformationDescription,
        image = com.obdalio.libraries.resources.R.drawable.allergen_collapsible_preview
    )

    DashedDivider()

    Spacer(
        modifier = Modifier
            .height(KompasTheme.padding.s)
    )
}
