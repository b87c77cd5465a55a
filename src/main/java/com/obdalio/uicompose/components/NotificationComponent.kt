/*
 * Renders a dismissible notification card with a tinted alert icon, a title, a description and an
 * optional read-more link, plus a design-time preview. The composable reports its arrival through
 * onShow, sends close-icon clicks to onClose, and on a read-more click opens readMoreLink through
 * the platform URI handler before calling onCTAClicked. Null title or description values are drawn
 * as empty text rather than dropped from the layout.
 */
package com.obdalio.uicompose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.text.JumboText
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Notify the consumer giving more concise information through a [Card].
 *
 * ## Configuration
 *
 * [title]: to add the notification title
 * [description]: to add the message content
 * [readMoreLabel]: to display a click-able text, to open [readMoreLink]
 * [onShow]: triggered when the component is on the screen
 * [onCTAClicked]: triggered when [readMoreLabel] is click and complete the default action. If not needed leave an empty body
 * [onClose]: trigger to hide the notification
 */
@Composable
fun NotificationComponent(
    modifier: Modifier = Modifier,
    title: String?,
    description: String?,
    readMoreLabel: String?,
    readMoreLink: String?,
    onShow: () -> Unit,
    onCTAClicked: () -> Unit,
    onClose: () -> Unit,
) {
    // A CompositionLocal can only be read in composable scope, so the handler is fetched here and
    // captured by the click lambda below.
    val uriHandler = LocalUriHandler.current

    // Keyed on Unit, so onShow runs once each time the card enters composition and is not repeated
    // on recomposition; removing and re-adding the card fires it again.
    LaunchedEffect(Unit) {
        onShow()
    }

    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(KompasTheme.padding.m),
        shape = KompasTheme.shapes.card,
        backgroundColor = KompasTheme.colors.colorWhite,
        elevation = dimensionResource(id = R.dimen.default_elevation),
    ) {
        // Both children carry weights, so together they take the whole row width in a 95:5 ratio;
        // for example, a 400dp inner row gives 380dp to the content and 20dp to the close slot.
        Row(
            modifier = Modifier.padding(KompasTheme.padding.m),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Row(
                modifier = Modifier
                    .weight(.95F),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_alert_inverted),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(id = R.dimen.alert_icon_size)),
                    colorFilter = ColorFilter.tint(KompasTheme.colors.colorProminentDarken20),
                )
                Spacer(Modifier.width(KompasTheme.padding.s))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null title still produces a Text with empty content, so the spacer below
                    // keeps its position.
                    Text(
                        text = title.orEmpty(),
                        style = KompasTheme.typography.h4SansBold,
                    )

                    Spacer(Modifier.height(KompasTheme.padding.xs))

                    Text(
                        text = description.orEmpty(),
                        style = KompasTheme.typography.smallParagraphSans,
                    )

                    // The link area appears only when a label exists; a non-null label with a null
                    // readMoreLink still shows and, when clicked, only calls onCTAClicked.
                    if (readMoreLabel != null) {
                        Spacer(Modifier.height(KompasTheme.padding.xs))
                        // On click the link is opened first and onCTAClicked runs afterwards, so
                        // the callback comes after the default action.
                        JumboText(
                            text = readMoreLabel,
                            textStyle = KompasTheme.typography.smallParagraphSans,
                            url = readMoreLink,
                            onClickAction = {
                                readMoreLink?.let { uriHandler.openUri(it) }
                                onCTAClicked.invoke()
                            },
                        )
                    }
                }
            }

            // The weight sets the slot width, and the size modifier then fixes the icon's drawn
            // size within that slot; a click anywhere on the icon calls onClose.
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .weight(.05F)
                    .size(dimensionResource(id = R.dimen.close_icon_size))
                    .clickable { onClose.invoke() },
                colorFilter = ColorFilter.tint(KompasTheme.colors.colorBlack),
            )
        }
    }
}

/**
 * Sample title, description and link with no-op callbacks, so the card can be rendered in the IDE
 * preview.
 */
@Preview
@Composable
private fun NotificationComponentPreview() {
    NotificationComponent(
        title = "Belangrijke veiligheidswaarschuwingen Voorbeeldmarkt",
        description = "Voorbeeldmarkt haalt Voorbeeldmarkt Falafel vegan en Mora Mini’s Rundvleesbitterballen uit de verkoop",
        readMoreLabel = "Lees meer",
        readMoreLink = "http://test.com",
        onShow = {},
        onCTAClicked = {},
        onClose = {},
    )
}
