/*
 * Lays out a rating sheet as one centered column: a close button row, a title and description, a
 * rating control, a save button and an optional error line. It holds no state of its own; the
 * caller passes the current rating, whether saving is allowed and any error, and receives close,
 * selection and submit events through the three callbacks. The error value controls two things
 * together: whether the error line appears, and how much space sits above the save button.
 */
package com.obdalio.feature.recipe.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.obdalio.base.core.Text
import com.obdalio.feature.recipe.details.components.Rating
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Selecting a value only reports it through onRatingSelected, so the shown rating changes only
 * when the caller recomposes with a new rating.
 */
@Composable
internal fun RecipeRatingScreen(
    rating: Double,
    isSubmitEnabled: Boolean,
    errorText: Text?,
    onClose: () -> Unit,
    onRatingSelected: (Int) -> Unit,
    onSubmitRating: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, and the bottom padding is added after it.
    Column(
        modifier = modifier.padding(bottom = KompasTheme.padding.l),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Arrangement.End pushes the single close button to the right edge of the full-width row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = KompasTheme.padding.s),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, stringResource(R.string.recipe_rating_bottom_sheet_a11y_close))
            }
        }

        Text(
            text = stringResource(R.string.recipe_rating_bottom_sheet_title),
            modifier = Modifier.padding(top = KompasTheme.padding.s),
            style = KompasTheme.typography.h3SansBlack,
        )

        Text(
            text = stringResource(R.string.recipe_rating_bottom_sheet_description),
            modifier = Modifier.padding(top = KompasTheme.padding.xs),
            textAlign = TextAlign.Center,
            style = KompasTheme.typography.paragraphSans,
        )

        // Each selection is passed unchanged to onRatingSelected. The height comes from a shared
        // dimension resource rather than from the theme padding scale.
        Rating(
            rating = rating,
            modifier = Modifier
                .padding(top = KompasTheme.padding.l)
                .height(dimensionResource(com.obdalio.libraries.resources.R.dimen.jumbo_dimens_36)),
            onRatingSelected = {
                onRatingSelected(it)
            },
            horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
        )

        PrimaryButton(
            onClick = onSubmitRating,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = KompasTheme.padding.m,
                    // Less space above the button when an error message is shown below it
                    top = if (errorText != null) KompasTheme.padding.m else KompasTheme.padding.l,
                    end = KompasTheme.padding.m,
                ),
            text = stringResource(R.string.recipe_rating_bottom_sheet_save_rating),
            isEnabled = isSubmitEnabled,
        )

        // With a null errorText the column ends at the save button. Otherwise the message is
        // resolved through textResource and drawn below the button in the prominent color, full
        // width, with the same side padding as the button.
        if (errorText != null) {
            Text(
                text = textResource(errorText),
                modifier = Modifier
                    .padding(
                        start = KompasTheme.padding.m,
                        top = KompasTheme.padding.s,
                        end = KompasTheme.padding.m,
                    )
                    .fillMaxWidth(),
                color = KompasTheme.colors.colorProminentDarken20,
                style = KompasTheme.typography.smallParagraphSans,
            )
        }
    }
}

/**
 * Renders the sheet with no rating, an enabled save button and an error, so the error layout can
 * be seen; every callback does nothing.
 */
@Composable
fun RecipeRatingScreenPreview() {
    RecipeRatingScreen(
        rating = 0.0,
        isSubmitEnabled = true,
        errorText = Text.of(R.string.recipe_rating_error),
        onClose = {},
        onRatingSelected = {},
        onSubmitRating = {},
    )
}
