/*
 * Renders a full-screen notice with a looping animation, an optional title and message, and an
 * optional action button pinned under a flexible gap. UpdateScreen loads the animation, drives its
 * progress and lays out a Scaffold whose top bar shows a centred navigation title. The body column
 * stacks the animation, UpdateContent (which skips blank texts) and a weighted spacer, then the
 * button. The button only appears when both a label and a URL are given, and a click hands that
 * URL back to the caller. The two previews wrap the composables in KompasTheme with sample data.
 */
package com.obdalio.update

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.JumboTopAppBar

/**
 * A null navigationTitle shows as an empty top-bar title. The caller's modifier is applied to the
 * body column, not the Scaffold, and clicks report the url given here.
 */
@Composable
fun UpdateScreen(
    navigationTitle: String?,
    title: String?,
    message: String?,
    buttonTitle: String?,
    url: String?,
    onActionClick: (url: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The composition state holds null until the raw resource has loaded, so the animation area
    // starts empty.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.anim_notification)
    )
    // IterateForever keeps progress cycling from 0 to 1 without end, so this state changes on
    // every frame while the screen is shown.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )

    Scaffold(
        topBar = {
            JumboTopAppBar(
                title = {
                    Text(
                        text = navigationTitle.orEmpty(),
                        modifier = Modifier.fillMaxWidth(),
                        style = KompasTheme.typography.h5SansBold,
                        textAlign = TextAlign.Center
                    )
                },
                backgroundColor = KompasTheme.colors.colorWhite,
                elevation = dimensionResource(R.dimen.zero)
            )
        },
        backgroundColor = KompasTheme.colors.colorWhite
    ) {
        // The padding from the Scaffold content lambda is added after the caller's modifier, which
        // keeps the body clear of the top bar.
        Column(
            modifier = modifier
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .padding(top = KompasTheme.padding.l)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                LottieAnimation(
                    composition = composition,
                    progress = progress,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(212.dp)
                )
            }

            UpdateContent(
                title = title,
                message = message,
                modifier = Modifier
                    .padding(horizontal = KompasTheme.padding.m)
                    .padding(top = KompasTheme.padding.l)
            )

            // The weight makes this spacer take whatever height the column has left, so the button
            // below it sits at the bottom instead of under the text.
            Spacer(
                Modifier
                    .weight(1f, fill = true)
            )


            // Checking both values lets url smart-cast to String for the callback. Empty but
            // non-null strings still show the button.
            if (buttonTitle != null && url != null) {
                PrimaryButton(
                    onClick = { onActionClick(url) },
                    modifier = Modifier.fillMaxWidth()
                        .padding(KompasTheme.padding.m),
                    text = buttonTitle
                )
            }
        }
    }
}

/**
 * Uses sample texts and a no-op click handler, so the button renders but does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun UpdateScreenPreview() {
    KompasTheme {
        UpdateScreen(
            navigationTitle = "Maintenance",
            title = "It'sâ€¦",
            message =
            "The shop is right now in maintenance, something will be back to normal soon. Don't worry, it's Just a quick maintenance.",
            buttonTitle = "Coba lagi",
            url = "https://www.shop.example",
            onActionClick = {}
        )
    }
}

/**
 * The spacedBy gap goes only between the children that are shown, so a missing title leaves no
 * empty gap above the message.
 */
@Composable
private fun UpdateContent(
    title: String?,
    message: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
        horizontalAlignment = Alignment.Start
    ) {
        // Null and whitespace-only titles are both skipped, and the same rule applies to the
        // message below.
        if (!title.isNullOrBlank()) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = KompasTheme.typography.h2SansBlack
            )
        }

        if (!message.isNullOrBlank()) {
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                style = KompasTheme.typography.paragraphSans
            )
        }
    }
}

/**
 * The preview is rendered once for each title and message pair the provider supplies.
 */
@Preview(showBackground = true)
@Composable
private fun UpdateContentPreview(
    @PreviewParameter(UpdateContentPreviewParameterProvider::class)
    values: Pair<String, String>
) {
    KompasTheme {
        val (title, message) = values
        UpdateContent(
            title = title,
            message = message,
            modifier = Modifier.background(
                color = KompasTheme.colors.colorWhite
            )
        )
    }
}
