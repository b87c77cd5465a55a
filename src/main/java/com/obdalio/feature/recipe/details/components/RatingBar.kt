package com.obdalio.feature.recipe.details.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Default star count when max is not given.
 */
private const val RATING_STAR_COUNT = 5

/**
 * An icon of a star with an optional fill based on [starState].
 *
 * @param starState state of a star
 * @param modifier modifier to apply to star
 */
@Composable
fun Star(starState: StarState, modifier: Modifier = Modifier) = Box(
    modifier = modifier
        .aspectRatio(1f),
    contentAlignment = Alignment.Center,
) {
    // Drawn first so the filled star stacked on top in the same Box covers it.
    Image(
        painter = painterResource(R.drawable.ic_star),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize(),
    )
    // Only the part inside FractionShape(starState.fraction) shows.
    Image(
        painter = painterResource(R.drawable.ic_star_filled),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .clip(FractionShape(starState.fraction)),
    )
}

/**
 * Shows star icons with [rating] amount of them filled.
 * Optionally you can set [onRatingSelected] in order to allow selecting a rating by tapping.
 *
 * @param rating rating
 */
@Composable
fun Rating(
    rating: Double,
    modifier: Modifier = Modifier,
    onRatingSelected: ((index: Int) -> Unit)? = null,
    horizontalArrangement: Arrangement.Horizontal =
        Arrangement.spacedBy(KompasTheme.padding.xs),
    max: Int = RATING_STAR_COUNT,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top,
    ) {
        // Stars are numbered from 1, so StarState and onRatingSelected get 1..max, not the 0-based
        // repeat index. A max of 0 draws nothing.
        repeat(max) {
            Star(
                starState = StarState(it + 1, rating),
                modifier = if (onRatingSelected != null) {
                    Modifier
                        .clickable { onRatingSelected(it + 1) }
                } else {
                    Modifier
                }
            )
        }
    }
}

@Composable
fun RatingBarPreview(
    @PreviewParameter(RatingPreviewProvider::class) rating: Double,
) {
    // Height is fixed; each star's width follows from its 1:1 aspect ratio.
    Rating(
        rating = rating,
        modifier = Modifier.height(dimensionResource(id = R.dimen.jumbo_dimens_20)),
    )
}
