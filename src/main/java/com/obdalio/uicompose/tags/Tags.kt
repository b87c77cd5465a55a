/*
 * Tags are small Compose labels, each showing one short text in a rounded, filled box. Each public
 * tag picks only its text source and its colors, then passes them to BaseTag, which does all the
 * layout and drawing. Colors, corner radius, paddings and text style are all read from
 * KompasTheme. Fixed labels come from string resources, while DiscountTag and UnavailableTag show
 * text passed in by the caller. Previews at the end render each variant inside KompasTheme.
 */
package com.obdalio.uicompose.tags

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.l10n.R

/**
 * Composable that displays price discounts in a tag.
 *
 * @param discount Discount to be displayed.
 * @param backgroundColor Background color to be displayed.
 * @param modifier The [Modifier] applied to the tag.
 */
@Composable
fun DiscountTag(
    discount: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = KompasTheme.colors.colorProminent
) {
    // No border color is passed, so BaseTag falls back to a transparent border, and only the
    // background color can be changed by the caller.
    BaseTag(
        text = discount,
        modifier = modifier,
        textColor = KompasTheme.colors.colorWhite,
        backgroundColor = backgroundColor,
    )
}

/**
 * Outlined style: the text and the border share colorProminent on a white fill. This is the
 * reverse of DiscountTag's default of white text on colorProminent.
 */
@Composable
fun OnlyOnlineTag(modifier: Modifier = Modifier) {
    BaseTag(
        text = stringResource(R.string.only_online_tag),
        modifier = modifier,
        textColor = KompasTheme.colors.colorProminent,
        backgroundColor = KompasTheme.colors.colorWhite,
        borderColor = KompasTheme.colors.colorProminent
    )
}

@Composable
fun UnavailableTag(
    isOutOfAssortment: Boolean,
    message: String,
    modifier: Modifier = Modifier
) {
    // The Pair is destructured in order, background first and then text. For isOutOfAssortment =
    // true the tag gets a gray fill with white text; otherwise it gets a light gray fill with dark
    // gray text.
    val (backgroundColor, textColor) =
        if (isOutOfAssortment) {
            KompasTheme.colors.colorGray to KompasTheme.colors.colorWhite
        } else {
            KompasTheme.colors.colorGrayLighten60 to KompasTheme.colors.colorGrayDarken40
        }
    BaseTag(
        text = message,
        modifier = modifier,
        textColor = textColor,
        backgroundColor = backgroundColor,
    )
}

@Composable
fun SponsoredTag(modifier: Modifier = Modifier) {
    BaseTag(
        text = stringResource(R.string.sponsored_tag),
        modifier = modifier,
        textColor = KompasTheme.colors.colorGray,
        backgroundColor = KompasTheme.colors.colorWhite,
        borderColor = KompasTheme.colors.colorGray
    )
}

@Composable
fun AvailableSoonTag(modifier: Modifier = Modifier) {
    BaseTag(
        text = stringResource(R.string.available_soon_tag),
        modifier = modifier,
        textColor = KompasTheme.colors.colorGrayDarken40,
        backgroundColor = KompasTheme.colors.colorGrayLighten60
    )
}

/**
 * textId lets callers replace the label while keeping the white-on-colorSuccess styling. It must
 * be a string resource id, since it is passed to stringResource.
 */
@Composable
fun FreeDeliveryTag(
    modifier: Modifier = Modifier,
    @StringRes textId: Int = R.string.free_delivery_tag
) {
    BaseTag(
        text = stringResource(textId),
        modifier = modifier,
        textColor = KompasTheme.colors.colorWhite,
        backgroundColor = KompasTheme.colors.colorSuccess,
    )
}

@Composable
fun TipTag(modifier: Modifier = Modifier) {
    BaseTag(
        text = stringResource(R.string.tip_tag),
        modifier = modifier,
        textColor = KompasTheme.colors.colorBlack,
        backgroundColor = KompasTheme.colors.colorPrimary
    )
}

@Composable
fun VeganTag(modifier: Modifier = Modifier) {
    BaseTag(
        text = stringResource(R.string.vegan_tag),
        modifier = modifier,
        textColor = KompasTheme.colors.colorWhite,
        backgroundColor = KompasTheme.colors.colorBlack,
    )
}

/**
 * BaseTag renders every tag above. Its defaults give gray text on white, and a null borderColor
 * means no visible outline.
 */
@Composable
fun BaseTag(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = KompasTheme.colors.colorGray,
    backgroundColor: Color = KompasTheme.colors.colorWhite,
    borderColor: Color? = null
) {
    // One shape is used for both the border and the clip, so the outline and the clipped
    // background share the same rounded corners.
    val shape = RoundedCornerShape(KompasTheme.padding.xs)
    // Modifier order matters here. The border draws its stroke after the content, which clip cuts
    // to the shape and background fills, so a colored border lies over the edge of the fill.
    Box(
        modifier = modifier
            .border(
                width = KompasTheme.padding.xxxs,
                // Without a border color the border is drawn transparent
                color = borderColor ?: Color.Transparent,
                shape = shape
            )
            .clip(shape)
            .background(color = backgroundColor)
    ) {
        // Inner padding, xs horizontally and xxxs vertically, sets the gap between the label and
        // the edge. The text style is fixed, so tags differ only in text and colors.
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = KompasTheme.padding.xs,
                vertical = KompasTheme.padding.xxxs
            ),
            color = textColor,
            style = KompasTheme.typography.h6SansBold
        )
    }
}

/**
 * Each preview wraps its tag in KompasTheme, which is where the tags take their colors, spacing
 * and typography.
 */
@Preview
@Composable
private fun PreviewDiscountTag() = KompasTheme {
    DiscountTag(discount = "€ 9,99")
}

@Preview
@Composable
private fun PreviewOnlyOnlineTag() = KompasTheme {
    OnlyOnlineTag()
}

@Preview
@Composable
private fun PreviewOutOfAssortmentTag() = KompasTheme {
    // Only the out-of-assortment branch of UnavailableTag is previewed.
    UnavailableTag(isOutOfAssortment = true, message = "Niet beschikbaar")
}

@Preview
@Composable
private fun PreviewSponsoredTag() = KompasTheme {
    SponsoredTag()
}

@Preview
@Composable
private fun PreviewAvailableSoonTag() = KompasTheme {
    AvailableSoonTag()
}

@Preview
@Composable
private fun PreviewFreeDeliveryTag() = KompasTheme {
    // Passes a non-default textId to show that the label can be replaced.
    FreeDeliveryTag(textId = R.string.thuisbezorgd)
}

@Preview
@Composable
private fun PreviewTipTag() = KompasTheme {
    TipTag()
}

@Preview
@Composable
private fun PreviewVeganTag() = KompasTheme {
    VeganTag()
}
