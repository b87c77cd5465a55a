/*
 * Renders one sponsored ad as a rounded, clickable Compose card, with every colour, image and text
 * taken from the creative inside StreaemAd. A packshot image fills the right half of a Box, and a
 * Column in the left half stacks the headline, an optional subline and a call-to-action row from
 * top to bottom. Tapping the card first hands the auctionId to the caller's tracking callback and
 * then opens the destination URL when there is one. A preview composable feeds in a fixed sample
 * ad.
 */
package com.obdalio.ads.streaem.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.obdalio.ads.streaem.remote.model.Colors
import com.obdalio.ads.streaem.remote.model.Creative
import com.obdalio.ads.streaem.remote.model.Cta
import com.obdalio.ads.streaem.remote.model.StreaemAd
import com.obdalio.ads.streaem.remote.model.Styling
import com.obdalio.base.utils.JumboLinksViewer
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.images.AsyncImage
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Sizes itself to fill the space the caller gives it; the caller's modifier is applied before the
 * fill, clip and background set here.
 */
@Composable
fun StreaemAdView(
    streaemAd: StreaemAd,
    trackClickEvent: (auctionId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read here in composition, because the clickable lambda runs later outside any composable
    // scope and cannot read CompositionLocals itself.
    val context = LocalContext.current
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(KompasTheme.padding.s))
            .background(streaemAd.creative.styling.colors.adBackground)
            .clickable {
                // Tracking runs before navigation, so the click is reported even when no link is
                // opened.
                trackClickEvent(streaemAd.auctionId)
                // A null destinationURL leaves the tap as a tracking-only event.
                streaemAd.creative.destinationURL?.let { JumboLinksViewer.goToLink(context, it) }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // With CenterEnd alignment and half the width, the image sits in the right half.
        // FillHeight scales it to the card's height, so the styling alignment decides which part
        // shows if it is wider than its slot. Clipping before the background keeps the background
        // inside BannerCurvedLeftShape.
        AsyncImage(
            model = streaemAd.creative.styling.packshotURL,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxWidth(0.5f)
                .fillMaxHeight()
                .clip(BannerCurvedLeftShape)
                .background(streaemAd.creative.styling.colors.imageBackground),
            alignment = streaemAd.creative.styling.alignment.mapToCompose(),
            contentScale = ContentScale.FillHeight
        )

        // Start and top use the larger step and end uses the smaller. The two vertical values are
        // reused below as the CTA row's bottom and top padding.
        val horizontalPadding = KompasTheme.padding.m
        val endHorizontalPadding = KompasTheme.padding.s
        val verticalPadding = KompasTheme.padding.m
        val endVerticalPadding = KompasTheme.padding.s

        // Padding comes before fillMaxWidth(0.5f), so the half is taken of the width left after
        // padding. For a 360dp card with 24dp of horizontal padding, the text area is 168dp wide
        // and the column spans 192dp. SpaceBetween keeps the headline at the top and the CTA at
        // the bottom.
        Column(
            modifier = Modifier
                .padding(
                    start = horizontalPadding,
                    top = verticalPadding,
                    end = endHorizontalPadding,
                )
                .fillMaxWidth(0.5f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // A missing headline shows as empty text. It may use three lines, or two when a
            // subline needs room, and ends with an ellipsis if cut.
            Text(
                text = streaemAd.creative.headline ?: "",
                modifier = Modifier
                    .padding(end = KompasTheme.padding.s),
                color = streaemAd.creative.styling.colors.textElements,
                fontSize = dimensionResource(id = R.dimen.streaem_ad_headline_text_size).value.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (streaemAd.creative.subline != null) 2 else 3
            )

            // The subline appears only when present and uses the default text style apart from its
            // colour.
            streaemAd.creative.subline?.let {
                Text(
                    text = it,
                    color = streaemAd.creative.styling.colors.textElements,
                )
            }

            // The background is applied before padding, so the CTA colour also fills the padded
            // area.
            Row(
                modifier = Modifier
                    .background(streaemAd.creative.styling.colors.ctaBackground)
                    .padding(top = endVerticalPadding, bottom = verticalPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = streaemAd.creative.cta.title,
                    modifier = Modifier
                        .padding(end = KompasTheme.padding.s),
                    color = streaemAd.creative.styling.colors.textElements,
                    fontSize = dimensionResource(id = R.dimen.streaem_ad_cta_text_size).value.sp,
                    fontWeight = FontWeight.Bold,
                )

                // Decorative, so it has no content description; it takes the CTA colour while the
                // title uses the text colour.
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = streaemAd.creative.styling.colors.cta,
                )
            }
        }
    }
}

@Preview
@Composable
private fun StreaemAdViewPreview() {
    // The tracking callback does nothing here, so a tap in the preview only tries to open the
    // sample destination.
    StreaemAdView(
        streaemAd = StreaemAd(
            auctionId = "auctionId",
            advertiserId = "advertiserId",
            adgroupId = "adgroupId",
            campaignId = "campaignId",
            position = 1,
            ranking = 2,
            creative = Creative(
                cta = Cta(
                    title = "ctaTitle",
                    action = "destinationURL"
                ),
                styling = Styling(
                    alignment = com.obdalio.ads.streaem.remote.model.Alignment.LEFT,
                    packshotURL = "packshotURL",
                    colors = Colors(
                        adBackground = Color.White,
                        cta = Color.Cyan,
                        ctaBackground = Color.White,
                        textElements = Color.Black,
                        imageBackground = Color.Black,
                    ),
                    backgroundImage = null
                ),
                headline = "headline",
                null,
                "destinationURL",
                1,
                "a",
            ),
        ),
        trackClickEvent = {},
        modifier = Modifier,
    )
}
