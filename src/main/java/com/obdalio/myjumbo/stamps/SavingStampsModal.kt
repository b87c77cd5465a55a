/*
 * Shows a white, vertically stacked opt-in modal for saving stamps: a close button at the top
 * right, a visual, an HTML-sourced title and description, and a primary action button. The visual
 * is a remote image, or a looping Lottie animation when the URL is empty or the image fails to
 * load, chosen by one remembered flag that the image's error callback can switch off. Both
 * callbacks go straight to the buttons, so the caller handles dismissing the modal and acting on
 * the choice.
 */
package com.obdalio.myjumbo.stamps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.text.HtmlCompat
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.images.AsyncImage
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.resources.R

/**
 * Only the outer column takes the caller's modifier. The primaryButtonText default can call
 * stringResource because a composable's default arguments are evaluated during composition.
 */
@Composable
fun SavingStampsModal(
    imageUrl: String,
    title: String,
    description: String,
    onPrimaryButtonClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier,
    primaryButtonText: String = stringResource(com.obdalio.libraries.l10n.R.string.turn_on_saving_stamps),
) {
    // Falls back to the animation when there is no image or it fails to load
    var shouldShowImage by remember { mutableStateOf(imageUrl.isNotEmpty()) }
    Column(
        modifier = modifier.background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The full-width row with End arrangement pins the close button to the right edge, while
        // the column centers every other child.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = KompasTheme.padding.s),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(
                onClick = { onCloseClicked() },
                content = {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null
                    )
                }
            )
        }
        // An empty imageUrl starts the flag as false and goes straight to the animation. A
        // non-empty URL that fails to load triggers onError, which sets the flag to false and
        // recomposes into the else branch; nothing sets it back to true.
        if (shouldShowImage) {
            // The image and the animation read the same height dimension, so swapping one for the
            // other leaves the text and button below in place.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = dimensionResource(id = R.dimen.digital_stamps_opt_in_visual_height))
                    .padding(top = KompasTheme.padding.m)
                    .padding(horizontal = KompasTheme.padding.m)
                    .aspectRatio(ratio = 16f / 9f),
                onError = {
                    shouldShowImage = false
                }
            )
        } else {
            SavingStampsAnimation(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = dimensionResource(id = R.dimen.digital_stamps_opt_in_visual_height))
                    .padding(top = KompasTheme.padding.m)
            )
        }
        // Parsing as HTML and then calling toString keeps only the plain characters: tags are
        // stripped and entities decoded, but no bold or link styling survives.
        Text(
            text = HtmlCompat
                .fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                .toString(),
            modifier = Modifier
                .padding(horizontal = KompasTheme.padding.m)
                .padding(top = KompasTheme.padding.l),
            style = KompasTheme.typography.h3SansBlack,
            textAlign = TextAlign.Center
        )
        // Gets the same HTML-to-plain-text treatment as the title, in the smaller paragraph style.
        Text(
            text = HtmlCompat
                .fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                .toString(),
            modifier = Modifier
                .padding(horizontal = KompasTheme.padding.m)
                .padding(top = KompasTheme.padding.m),
            style = KompasTheme.typography.smallParagraphSans,
            textAlign = TextAlign.Center
        )
        PrimaryButton(
            onClick = onPrimaryButtonClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = KompasTheme.padding.m,
                    bottom = KompasTheme.padding.l
                )
                .padding(horizontal = KompasTheme.padding.m),
            text = primaryButtonText
        )
    }
}

@Composable
private fun SavingStampsAnimation(
    modifier: Modifier = Modifier,
) {
    // The composition loads asynchronously and stays null until it is ready, so the animation area
    // is blank at first.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.digital_stamps_opted_in_dialog_animation)
    )
    // Progress runs from 0 to 1 and restarts after every cycle because iterations is
    // IterateForever; it selects the frame that LottieAnimation draws.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )
    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = modifier
    )
}

/**
 * Wraps the modal in KompasTheme because the modal reads its paddings and typography from that
 * theme; the text is fixed sample copy and the callbacks do nothing.
 */
@Preview
@Composable
private fun OptInScreenPreview() {
    KompasTheme {
        SavingStampsModal(
            imageUrl = "https://images.example/saving-stamps.png",
            title = "Spaar elke keer 7% van je bestelling terug",
            description = "Spaar elke keer 7% van je bestelling terug en ontvang maandelijks je spaartegoed",
            onPrimaryButtonClicked = {},
            onCloseClicked = {}
        )
    }
}
