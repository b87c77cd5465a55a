/*
 * Renders a tinted, rounded card whose header row toggles an animated body section on tap. The
 * expanded flag lives in local Compose state, seeded once from `expanded`. Each toggle is reported
 * through `onStateChange`. When expanded, the body text shows, followed by an underlined link only
 * if both a link label and a non-empty URL are given. Tapping that link passes the URL to
 * `onSwitchClicked`.
 */
package com.obdalio.uicompose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun CollapsibleInfo(
    modifier: Modifier = Modifier,
    title: String = "",
    body: AnnotatedString,
    expanded: Boolean = false,
    link: String? = null,
    url: String? = null,
    onSwitchClicked: (url:String) -> Unit = {},
    onStateChange: (Boolean) -> Unit = {}
) {
    // Remembered without a key, so `expanded` only seeds the first composition. Later changes to
    // that argument do not reset the card; the card owns this state, and callers learn of changes
    // only via onStateChange.
    var expandedState by remember { mutableStateOf(expanded) }

    Column(
        modifier = modifier
            .background(
                KompasTheme.colors.colorPrimaryLighten90,
                RoundedCornerShape(dimensionResource(R.dimen.radius_s))
            )
            .padding(dimensionResource(R.dimen.padding_m))
    ) {
        Row(
            modifier = Modifier.clickable {
                // The state is flipped before the callback, so the callback gets the new value: a
                // collapsed card reports true.
                expandedState = !expandedState
                onStateChange(expandedState)
            },
        ) {
            // Weight 1 takes all width the icon leaves, pushing the chevron to the row's end.
            Text(
                text = title,
                modifier = Modifier.weight(1.0f),
                style = KompasTheme.typography.h6SansBold,
            )
            // Reads expandedState, so it recomposes on each toggle: chevron up while expanded,
            // down while collapsed.
            Icon(
                painter = painterResource(
                    if (expandedState) R.drawable.ic_chevron_up_rounded
                    else R.drawable.ic_chevron_down_rounded
                ),
                contentDescription = "toggle",
                modifier = Modifier
                    .padding(KompasTheme.padding.xs)
            )

        }
        // Body and link are composed only while expanded, animating in and out on each toggle.
        AnimatedVisibility(visible = expandedState) {
            Column {
                Text(
                    text = body,
                    modifier = Modifier.padding(top = KompasTheme.padding.xxs),
                    style = KompasTheme.typography.smallParagraphSans
                )
                // Both null checks let link and url smart-cast to non-null below. A label with url
                // "" shows no link.
                if(link != null && url != null && url.isNotEmpty()){
                    Text(
                        text = link,
                        modifier = Modifier
                            .padding(top = KompasTheme.padding.xxs)
                            .clickable { onSwitchClicked(url) },
                        style = KompasTheme.typography.smallParagraphSans
                            .plus(TextStyle(textDecoration = TextDecoration.Underline))
                    )
                }

            }
        }
    }
}



/**
 * Uses defaults for everything but body and title, so it shows the collapsed state.
 */
@Preview
@Composable
fun PreviewCollapsibleInfo(){
    KompasTheme {
        CollapsibleInfo(
            body =  AnnotatedString(LoremIpsum(50).values.first()),
            title = "Title Collapsible"
        )
    }
}
