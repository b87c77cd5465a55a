/*
 * Builds the top section of a recipe details screen in Compose, stacking top to bottom a remote
 * header image, the title, a wrapping row of icon-and-text characteristics, a rating row, an
 * optional description and an author line. RecipeDetailsHeader owns the column and hands its
 * parameters down to RecipeDetailsCharacteristics, RecipeDetailsRating and JumboRecipeSource,
 * while RecipeDetailsCharacteristics draws each item through RecipeCharacteristic. Nothing here
 * holds state: every value arrives as a parameter. The only event, onChangeRating, goes back to
 * the caller when the rating button text is tapped. Spacing comes from dimension resources, and
 * colors and text styles come from KompasTheme.
 */
package com.obdalio.feature.recipe.details.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.flowlayout.FlowRow
import com.obdalio.base.core.Text
import com.obdalio.feature.recipe.details.RecipeCharacteristicItem
import com.obdalio.feature.recipe.models.RecipeAuthor
import com.obdalio.libraries.resources.R
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.uicompose.images.AsyncImage
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Width-to-height ratio of the header image: on a 360dp wide screen the image is 360 / (25/14) ≈
 * 201.6dp tall.
 */
private const val RECIPE_HEADER_IMAGE_ASPECT_RATIO = 25f / 14f

/**
 * Lays out the header sections in a fixed order. imageUrl may be null, and the description is
 * drawn only when it is non-null.
 */
@Suppress("LongParameterList", "MagicNumber")
@Composable
fun RecipeDetailsHeader(
    imageUrl: String?,
    title: Text,
    description: Text?,
    characteristicList: List<RecipeCharacteristicItem>,
    rating: Int,
    averageRating: Double,
    ratingCount: Int,
    ratingBtnTextResId: Int?,
    author: RecipeAuthor,
    onChangeRating: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The remote image is left out in inspection mode
        if (!LocalInspectionMode.current) {
            // Filling the width and fixing the height by the aspect ratio reserves the image's
            // space before loading finishes, and the gray placeholder painter fills that box
            // meanwhile. The image has no content description, so accessibility services skip it.
            AsyncImage(
                model = imageUrl,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(RECIPE_HEADER_IMAGE_ASPECT_RATIO),
                contentDescription = null,
                placeholder = ColorPainter(colorResource(R.color.gray_lighten_80)),
                contentScale = ContentScale.FillWidth,
            )
        }

        // The title has no bottom padding because the vertical padding of the characteristics row
        // below supplies that gap.
        Text(
            text = textResource(title),
            modifier =
                Modifier.padding(
                    start = dimensionResource(R.dimen.padding_m),
                    top = dimensionResource(R.dimen.padding_m),
                    end = dimensionResource(R.dimen.padding_m),
                ),
            style = KompasTheme.typography.h3SansBlack,
        )
        RecipeDetailsCharacteristics(
            characteristicList = characteristicList,
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.padding_s)),
        )

        // No modifier is passed because RecipeDetailsRating sets its own padding and accepts none.
        RecipeDetailsRating(
            rating = rating,
            averageRating = averageRating,
            ratingCount = ratingCount,
            ratingBtnTextResId = ratingBtnTextResId,
            onChangeRating = onChangeRating,
        )

        // When the description is null nothing is emitted, so the only gap above the author line
        // is the following spacer.
        description?.let {
            Text(
                text = textResource(description),
                modifier =
                    Modifier.padding(
                        start = dimensionResource(R.dimen.padding_m),
                        top = dimensionResource(R.dimen.padding_s),
                        end = dimensionResource(R.dimen.padding_m),
                    ),
                style = KompasTheme.typography.paragraphSans,
            )
        }

        Spacer(Modifier.height(dimensionResource(R.dimen.padding_s)))

        JumboRecipeSource(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.padding_m)),
            author = author,
        )

        // Bottom margin that closes the header below the author line.
        Spacer(Modifier.height(dimensionResource(R.dimen.padding_m)))
    }
}

/**
 * Shows the average rating, then the count formatted through recipe_count_format, then a tappable
 * text that calls onChangeRating. That last text appears only when ratingBtnTextResId is non-null.
 * Children share a bottom edge and sit padding_s apart.
 */
@Composable
fun RecipeDetailsRating(
    rating: Int,
    averageRating: Double,
    ratingCount: Int,
    ratingBtnTextResId: Int?,
    onChangeRating: () -> Unit,
) {
    Row(
        modifier =
            Modifier.padding(
                horizontal = dimensionResource(R.dimen.padding_m),
                vertical = dimensionResource(R.dimen.padding_s),
            ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_s)),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Uses the same height resource as the characteristic icons.
        Rating(
            averageRating,
            modifier = Modifier.height(dimensionResource(R.dimen.jumbo_dimens_20)),
        )
        Text(
            text = stringResource(id = L10nR.string.recipe_count_format, ratingCount),
            color = KompasTheme.colors.colorGray,
            style = KompasTheme.typography.h6Sans,
        )
        ratingBtnTextResId?.let {
            Text(
                text = stringResource(it),
                modifier = Modifier.clickable { onChangeRating() },
                style = KompasTheme.typography.h6SansBold,
            )
        }
    }
}

@Composable
fun RecipeDetailsCharacteristics(
    characteristicList: List<RecipeCharacteristicItem>,
    modifier: Modifier = Modifier,
) {
    // Items wrap onto a new line when the width runs out, with padding_sm between lines. Main-axis
    // spacing is zero because horizontal gaps come from explicit spacers.
    FlowRow(
        modifier = modifier.padding(horizontal = dimensionResource(R.dimen.padding_m)),
        mainAxisSpacing = 0.dp,
        crossAxisSpacing = dimensionResource(R.dimen.padding_sm),
    ) {
        val lastIndex = characteristicList.lastIndex

        characteristicList.forEachIndexed { index, characteristic ->
            RecipeCharacteristic(
                drawableResId = characteristic.drawableResId,
                value = characteristic.text,
            )
            // Adds a spacer only between items. With three items lastIndex is 2, so spacers follow
            // index 0 and 1 but not 2. An empty list gives lastIndex -1 and draws nothing. Spacers
            // are separate flow children, so they take part in wrapping like the items do.
            if (index < lastIndex) {
                Spacer(Modifier.width(dimensionResource(R.dimen.padding_m)))
            }
        }
    }
}

/**
 * Draws one characteristic as an icon followed by its text, padding_s apart and centered
 * vertically. The icon is tinted with the same gray as the text, so any drawable matches the
 * label's color.
 */
@Composable
fun RecipeCharacteristic(
    @DrawableRes drawableResId: Int,
    value: Text,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_s)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(drawableResId),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.jumbo_dimens_20)),
            colorFilter = ColorFilter.tint(KompasTheme.colors.colorGray),
        )
        Text(
            text = textResource(value),
            color = KompasTheme.colors.colorGray,
            style = KompasTheme.typography.h6Sans,
        )
    }
}

/**
 * Draws the author line. The author image is drawn at its painter's intrinsic size because no size
 * modifier is applied, and the name is used as a plain string rather than a Text resource.
 */
@Composable
fun JumboRecipeSource(
    modifier: Modifier = Modifier,
    author: RecipeAuthor,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_xs)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(author.imageResource),
            contentDescription = null,
        )
        Text(
            text = author.name,
            color = KompasTheme.colors.colorGray,
            style = KompasTheme.typography.smallParagraphSans,
        )
    }
}

/**
 * Renders the header with fixed sample data. Previews run in inspection mode, so the header image
 * is not drawn, and ratingBtnTextResId is null, so the rating button text is hidden.
 */
@Preview(showBackground = true)
@Composable
fun RecipeDetailsHeaderPreview() {
    val list = listOf(
        RecipeCharacteristicItem(R.drawable.ic_time, Text.of("50 min")),
        RecipeCharacteristicItem(R.drawable.ic_dish, Text.of("Lunch/Brunch gerecht")),
        RecipeCharacteristicItem(R.drawable.ic_portions, Text.of("4 personen")),
    )

    RecipeDetailsHeader(
        imageUrl = "https://static01.nyt.com/images/2021/03/28/dining/mc-shakshuka/" +
            "mc-shakshuka-articleLarge.jpg",
        title = Text.of("Recipe title"),
        description = Text.of("Recipe description containing lots of text"),
        characteristicList = list,
        rating = 0,
        averageRating = 0.0,
        ratingCount = 0,
        ratingBtnTextResId = null,
        author = RecipeAuthor.JumboAuthor,
        onChangeRating = {},
    )
}
