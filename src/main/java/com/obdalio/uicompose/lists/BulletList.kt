package com.obdalio.uicompose.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Creates basic [Bullet] shape.
 *
 * @param size - bullet size (by default `padding_s`)
 * @param color - bullet color
 */
@Composable
fun Bullet(
    modifier: Modifier = Modifier,
    shape: Shape = CircleShape,
    size: Dp = dimensionResource(id = R.dimen.padding_s),
    color: Color = KompasTheme.colors.colorBlack
) {
    Box(
        modifier = modifier
            .size(size)
            .background(color, shape)
            .clip(shape)
    )
}

/**
 * Creates composed bullet item, which is [Bullet] and [Text] in [Row].
 * Vertical alignment is made to [Alignment.Top] alignment to ensure text and bullet are always visually the same.
 *
 * @param text - bullet list item text
 * @param size - bullet icon size (by default `padding_s`)
 * @param color - bullet color
 * @param horizontalArrangement - defines space between bullet and text
 */
@Composable
fun BulletText(
    text: String,
    modifier: Modifier = Modifier,
    shape: Shape = CircleShape,
    size: Dp = dimensionResource(id = R.dimen.padding_s),
    color: Color = KompasTheme.colors.colorBlack,
    horizontalArrangement: Arrangement.Horizontal =
        Arrangement.spacedBy(dimensionResource(R.dimen.padding_sm))
) {
    // Pixel offset of the first text line's vertical center. It stays 0 until the text reports its
    // first layout, and it survives recreation so the bullet does not jump back.
    var centerOfTextInPx by rememberSaveable { mutableStateOf(0f) }
    val density = LocalDensity.current
    // Shifts the bullet so its center meets the first line's center, floored at 0 when the bullet
    // is taller than the line. For example, a center of 30px at density 2 is 15dp, and with an 8dp
    // bullet the padding is 11dp.
    val topPadding = max(
        0.dp,
        with(density) { centerOfTextInPx.toDp() } - size.div(2)
    )
    // Hides the bullet until the text has been measured, so it never shows at the top before it is
    // positioned.
    val alpha = if (centerOfTextInPx > 0f) 1f else 0f
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top,
    ) {
        // Alpha 0 still keeps the bullet's space in the row, so the text does not shift when the
        // bullet appears.
        Bullet(
            Modifier
                .alpha(alpha = alpha)
                .padding(top = topPadding),
            shape = shape,
            size = size,
            color = color
        )
        Text(
            text = text,
            style = KompasTheme.typography.h6Sans,
            onTextLayout = { textLayoutResult ->
                val firstLineTop = textLayoutResult.getLineTop(0)
                val firstLineBot = textLayoutResult.getLineBottom(0)
                val textHeight = firstLineBot.minus(firstLineTop)
                centerOfTextInPx = maxOf(
                    0f,
                    firstLineTop.plus(textHeight.div(2f))
                )
            }
        )
    }
}

/**
 * Creates [Column] with given [BulletText] items.
 * For each item in `bulletList` the [BulletText] composable is created.
 *
 * @param bulletList - list of texts for given bullet list items.
 */
@Composable
fun BulletList(
    bulletList: List<String>,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(
        dimensionResource(R.dimen.padding_m)
    )
) {
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty list gives an empty column.
        bulletList.forEach { bullet ->
            BulletText(bullet)
        }
    }
}

/**
 * Previews [BulletText] composable created for given bullet item text.
 *
 * @param bullet - mock text, taken from [BulletPreviewProvider].
 */
@Preview
@Composable
fun BulletPreview(
    @PreviewParameter(BulletPreviewProvider::class) bullet: String
) {
    BulletText(bullet)
}

/**
 * Previews [BulletList] composable created for mocked lists.
 *
 * @param bulletList - list of mock texts,
 * in single text item case [Bullet] for single line uses the same assumption as for multiline.
 */
@Preview
@Composable
fun BulletListPreview(
    @PreviewParameter(BulletListPreviewProvider::class) bulletList: List<String>
) {
    BulletList(bulletList)
}
