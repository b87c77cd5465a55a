package com.obdalio.uicompose.collapsibles

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 [CollapsibleWithImage()] composable displaying collapsible element with body text and an image shown when expanded, by default collapsed.
@property modifier -        Modifier to be applied to the layout.
@property title -          Title to be displayed when collapsed.
@property bodyText -        Body text to be displayed when expanded.
@property image -          Image to be displayed below the body text when expanded.
@property contentDescription Label for accessibility of the image. Can be null.
@property expanded -        Indicates if component is expanded by default.
@property onStateChange   -Callback to check for collapsible state change.
 */
@Composable
fun CollapsibleWithImage(
    modifier: Modifier = Modifier,
    title: String = "",
    bodyText: String = "",
    contentDescription: String? = null,
    @DrawableRes image: Int,
    expanded: Boolean = false,
    onStateChange: (Boolean) -> Unit = {},
) {
    // The state is seeded from expanded only on first composition, since remember has no key;
    // later changes to expanded do not reset it, so expanded acts as the initial state only.
    var isExpanded by remember {
        mutableStateOf(expanded)
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tapping anywhere in the header row flips the state first, then passes the new value to
        // onStateChange, so the callback receives the state now shown.
        Row(
            modifier = Modifier.clickable(onClick = {
                isExpanded = !isExpanded
                onStateChange(isExpanded)
            }),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The weight lets the title take the remaining width, which keeps the chevron at the
            // row's end even for short titles.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = KompasTheme.typography.h4SansBold
            )
            // The chevron points up while expanded and down while collapsed.
            Icon(
                painter = painterResource(
                    id = if (isExpanded) R.drawable.ic_chevron_up_rounded else R.drawable.ic_chevron_down_rounded
                ),
                contentDescription = "toggle",
                modifier = Modifier
                    .padding(KompasTheme.padding.xs)
                    .size(dimensionResource(id = R.dimen.icon_chevron_height_xl))
            )
        }
        // The body leaves composition when collapsed, so the text and image are only laid out
        // while expanded.
        AnimatedVisibility(visible = isExpanded) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(modifier = Modifier.padding(bottom = KompasTheme.padding.s), text = bodyText)
                // FillWidth scales the image to the column's width and keeps its aspect ratio, so
                // its height follows from the drawable's proportions.
                Image(
                    painter = painterResource(image),
                    contentDescription = contentDescription,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewCollapsibleWithImage() {
    KompasTheme {
        var isExpanded by remember {
            mutableStateOf(false)
        }
    }
}
