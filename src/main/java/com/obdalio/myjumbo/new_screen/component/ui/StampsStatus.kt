/*
 * Draws one row that shows a user's stamp-saving status in one of three states: collecting, opted
 * out, or opted in with no active campaign. Each public composable works out a title and
 * description and passes them to the private StampsLayout. StampsLayout puts a fixed-size Box for
 * a state-specific icon on the left and a StampsInfo text column beside it. The icon composables
 * are BoxScope extensions, so their children stack centered on top of each other, with later ones
 * drawn above. The row is clickable only when a callback is given, and a click passes back the
 * title that is shown.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.images.AsyncImage
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun CollectedStampsStatus(
    title: String,
    collectedStamps: Int,
    totalStamps: Int,
    collectedCards: Int,
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    onClickAction: (String) -> Unit = {},
) {
    // The stamp-count text is used only when no cards are collected and the count does not exceed
    // the total. For example, 30 of 50 stamps with 0 cards gives the stamps text. The same 30 of
    // 50 with 1 card gives the card plural for 1. 60 of 50 with 0 cards falls to the card plural
    // for 0.
    val description = if (collectedCards <= 0 && collectedStamps <= totalStamps) {
        stringResource(id = L10nR.string.collected_stamps, collectedStamps, totalStamps)
    } else {
        pluralStringResource(id = L10nR.plurals.collected_cards, count = collectedCards, collectedCards)
    }
    // A zero or negative count or total forces 0 before dividing, so a total of 0 never reaches
    // the float division. For example, 5 of 50 gives 0.1, and 30 of 50 gives 0.6. The result is
    // not clamped, so more stamps than the total yields a value above 1.
    val progressPercentage = if (collectedStamps < 1 || totalStamps < 1) {
        0.toFloat()
    } else {
        collectedStamps.toFloat() / totalStamps
    }

    // The callback is wrapped to send this composable's own title, which is the same string
    // StampsLayout would pass anyway. The external-link icon is always shown in this state.
    StampsLayout(
        modifier = modifier,
        onClickAction = {
            onClickAction(title)
        },
        title = title,
        description = description,
        shouldShowExternalIcon = true,
        content = {
            if (collectedCards < 1) {
                CollectingStampsInProgress(
                    progressPercentage = progressPercentage,
                    imageUrl = imageUrl
                )
            } else {
                CollectedCardsStatus(imageUrl = imageUrl)
            }
        }
    )
}

@Composable
fun OptedOutStampsStatus(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    title: String? = null,
    onClickAction: (String) -> Unit
) {
    // A missing title falls back to the localized default. The resolved string is both displayed
    // and sent to the callback, so the callback never receives null.
    val stampsTitle = if (title != null) { title } else stringResource(id = L10nR.string.save_digital_stamps)
    StampsLayout(
        modifier = modifier,
        onClickAction = { onClickAction(stampsTitle) },
        title = stampsTitle,
        description = stringResource(id = L10nR.string.turn_on_saving_stamps),
        shouldShowExternalIcon = false,
        content = {
            NotOptedInForCollectingStamps(imageUrl = imageUrl)
        }
    )
}

/**
 * The defaults call stringResource inside the parameter list, which works because default
 * arguments of a composable are evaluated in composition. A null click action leaves the row not
 * clickable. The empty content still leaves the icon Box reserving its full size, so the text
 * lines up with the other states.
 */
@Composable
fun OptedInNoActiveCampaigns(
    modifier: Modifier = Modifier,
    title: String = stringResource(id = L10nR.string.stamp_campaigns),
    description: String = stringResource(id = L10nR.string.no_active_campaign)
) {
    StampsLayout(
        modifier = modifier,
        onClickAction = null,
        title = title,
        description = description,
        shouldShowExternalIcon = false,
        content = {}
    )
}

/**
 * Lays out the title, with an optional trailing icon, above a smaller grey description. Both lines
 * are left-aligned and spaced by the xxxs padding.
 */
@Composable
private fun StampsInfo(
    title: String,
    description: String,
    shouldShowExternalIcon: Boolean = false,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.xxxs, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                color = KompasTheme.colors.colorBlack,
                style = KompasTheme.typography.paragraphSansBold,
            )

            if (shouldShowExternalIcon) {
                // The baseline padding pushes the icon down to sit with the title text rather than
                // the top of the row.
                Icon(
                    painter = painterResource(id = R.drawable.ic_external_link),
                    contentDescription = null,
                    modifier = Modifier
                        .paddingFromBaseline(top = KompasTheme.padding.xxs)
                        .padding(start = KompasTheme.padding.xs),
                    tint = KompasTheme.colors.colorBlack
                )
            }
        }

        Text(
            text = description,
            color = KompasTheme.colors.colorGrayDarken40,
            style = KompasTheme.typography.smallParagraphSans,
        )
    }
}

@Composable
private fun StampsLayout(
    modifier: Modifier,
    onClickAction: ((String) -> Unit)?,
    title: String,
    description: String,
    shouldShowExternalIcon: Boolean,
    content: @Composable BoxScope.() -> Unit
) {
    Row(
        modifier = modifier
            .background(color = Color.Transparent)
            .fillMaxWidth()
            .padding(all = KompasTheme.padding.m)
            .then(
                onClickAction?.let {
                    Modifier.clickable {
                        it(title)
                    }
                } ?: Modifier
            ),
        horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box is sized to the progress ring dimension and centers its children. The ring fills
        // it, while smaller images and the badge overlap in the middle.
        Box(
            modifier = Modifier.size(dimensionResource(id = R.dimen.progress_bar_size)),
            contentAlignment = Alignment.Center
        ) {
            // Calling the slot with `this` supplies the BoxScope receiver that the icon extensions
            // require.
            content.invoke(this)
        }

        StampsInfo(
            title = title,
            description = description,
            shouldShowExternalIcon = shouldShowExternalIcon
        )
    }
}

/**
 * The ring is drawn first and the round image second, so the image sits inside the ring. It is
 * sized by stamps_image_size, which is presumably smaller than the ring.
 */
@Composable
private fun BoxScope.CollectingStampsInProgress(
    modifier: Modifier = Modifier,
    progressPercentage: Float,
    imageUrl: String?
) {
    CircularProgressIndicator(
        progress = progressPercentage,
        modifier = modifier.size(dimensionResource(id = R.dimen.progress_bar_size)),
        color = KompasTheme.colors.colorSuccessLighten10,
        strokeWidth = KompasTheme.border.s,
        backgroundColor = KompasTheme.colors.colorGrayLighten80,
        strokeCap = StrokeCap.Round
    )
    // The stamps drawable is shown as a placeholder while imageUrl loads.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier
            .size(dimensionResource(id = R.dimen.stamps_image_size))
            .clip(CircleShape),
        placeholder = painterResource(id = R.drawable.ic_stamps)
    )
}

@Composable
private fun BoxScope.CollectedCardsStatus(
    modifier: Modifier = Modifier,
    imageUrl: String?
) {
    // A progress of 0 draws only the light success-coloured track, which frames the image as a
    // full circle. No foreground colour is set, so the indicator's default is used.
    CircularProgressIndicator(
        progress = 0f,
        modifier = modifier.size(dimensionResource(id = R.dimen.progress_bar_size)),
        strokeWidth = KompasTheme.border.s,
        backgroundColor = KompasTheme.colors.colorSuccessLighten90,
        strokeCap = StrokeCap.Round
    )
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier
            .size(dimensionResource(id = R.dimen.stamps_image_size))
            .clip(CircleShape),
        placeholder = painterResource(id = R.drawable.ic_stamps)
    )
    // The checkmark is drawn last, so it sits centered on top of the image.
    Image(
        painter = painterResource(id = R.drawable.check),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(id = R.dimen.checkmark_size))
    )
}

@Composable
private fun BoxScope.NotOptedInForCollectingStamps(imageUrl: String?) {
    // A non-null URL gives an empty ring plus a dimmed, grey-tinted image. A null URL shows the
    // inactive stamps drawable at full ring size instead. The lock below is drawn in both cases.
    imageUrl?.let {
        CircularProgressIndicator(
            progress = 0f,
            modifier = Modifier.size(dimensionResource(id = R.dimen.progress_bar_size)),
            color = KompasTheme.colors.colorSuccessLighten10,
            strokeWidth = KompasTheme.border.s,
            backgroundColor = KompasTheme.colors.colorGrayLighten80,
            strokeCap = StrokeCap.Round
        )
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.stamps_image_size))
                .clip(CircleShape)
                .alpha(0.4f),
            colorFilter =  ColorFilter.tint(color = KompasTheme.colors.colorGrayLighten80, blendMode = BlendMode.Color),
            placeholder = painterResource(id = R.drawable.ic_stamps)
        )
    } ?: run {
        Image(
            painter = painterResource(id = R.drawable.stamps_inactive),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.progress_bar_size))
                .clip(CircleShape)
                .alpha(0.4f)
        )
    }

    // Drawn last, the lock overlays the center of whichever branch ran.
    Image(
        painter = painterResource(id = R.drawable.ic_lock),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(id = R.dimen.checkmark_size))
    )
}

@Preview
@Composable
private fun ZeroCollectedStampsStatusPreview() {
    CollectedStampsStatus(
        title = "Raceautozegels",
        collectedStamps = 0,
        totalStamps = 50,
        collectedCards = 0
    )
}

@Preview
@Composable
private fun TenPercentCollectedStampsStatusPreview() {
    // 5 of 50 stamps gives a progress of 0.1 and the stamp-count description.
    CollectedStampsStatus(
        title = "Raceautozegels",
        collectedStamps = 5,
        totalStamps = 50,
        collectedCards = 0
    )
}

@Preview
@Composable
private fun SixtyPercentCollectedStampsStatusPreview() {
    CollectedStampsStatus(
        title = "Raceautozegels",
        collectedStamps = 30,
        totalStamps = 50,
        collectedCards = 0
    )
}

@Preview
@Composable
private fun OneCollectedCardWithNoStampsStatusPreview() {
    CollectedStampsStatus(
        title = "Raceautozegels",
        collectedStamps = 30,
        totalStamps = 50,
        collectedCards = 1
    )
}

@Preview
@Composable
private fun OneCollectedCardWithThirtyStampsStatusPreview() {
    CollectedStampsStatus(
        title = "Raceautozegels",
        collectedStamps = 30,
        totalStamps = 50,
        collectedCards = 1
    )
}

@Preview
@Composable
private fun ThreeCollectedCardWithNoStampsStatusPreview() {
    // Three cards with no stamps selects the card plural for 3 and the checkmark layout, with no
    // progress shown.
    CollectedStampsStatus(
        title = "Raceautozegels",
        collectedStamps = 0,
        totalStamps = 50,
        collectedCards = 3
    )
}

@Preview
@Composable
private fun NotOptedInActiveCampaignStatusPreview() {
    OptedOutStampsStatus(
        title = "Spaar digitaal raceautozegels",
        imageUrl = "",
        onClickAction = {},
    )
}

@Preview
@Composable
private fun NotOptedInNoActiveCampaignStatusPreview() {
    // A null image and no title shows the inactive drawable under the lock, with the default
    // localized title.
    OptedOutStampsStatus(
        imageUrl = null,
        onClickAction = {},
    )
}

@Preview
@Composable
private fun OptedInNoActiveCampaignsPreview() {
    // All defaults apply, so the row shows only the campaign title and the no-active-campaign text
    // beside an empty icon area.
    OptedInNoActiveCampaigns()
}
