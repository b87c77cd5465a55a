/*
 * Draws one tappable, full-width row for a bottom-sheet list: an optional tinted vector icon
 * followed by a bold title, laid out either from the start edge or centred. The caller's modifier
 * wraps an outer Column that takes the click, and an inner padded Row arranges the icon and text.
 * The icon and its trailing gap appear only together, so a row with no icon starts directly with
 * the title. Four previews cover each mix of icon or no icon with start or centred layout.
 */
package com.obdalio.uicompose.lists

import androidx.annotation.DrawableRes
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
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obdalio.base.extensions.isValidResource
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * iconRes defaults to -1, which stands for no icon and goes through the same isValidResource check
 * as any id passed in.
 */
@Composable
fun BottomSheetListItem(
    title: String,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
    shouldCenterContent: Boolean = false,
    @DrawableRes iconRes: Int = -1,
) {
    // The caller's modifier comes first in the chain, so a size it sets, such as the previews' 53
    // dp height, also bounds the clickable area.
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start, modifier = modifier
        .clickable(onClick = onItemClick)
        .fillMaxWidth()) {
        // The padding sits on the Row inside the clickable Column, so taps in the side padding
        // still fire onItemClick.
        Row(
            modifier = Modifier
                .padding(horizontal = KompasTheme.padding.m)
                .fillMaxWidth(),
            horizontalArrangement = if (shouldCenterContent) Arrangement.Center else Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon size comes from a dimension resource, while the gap after it comes from the
            // theme padding.
            if (iconRes.isValidResource()) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(id = R.dimen.bottom_sheet_icon_size)),
                    tint = KompasTheme.colors.colorBlack
                )
                // This gap is inside the icon branch so a row without an icon has no leading space
                // before the title.
                Spacer(modifier = Modifier.width(KompasTheme.padding.sm))
            }

            Text(
                text = title,
                color = KompasTheme.colors.colorBlack,
                style = KompasTheme.typography.h6SansBold
            )
        }
    }
}

/**
 * Each preview fixes the height at 53 dp and passes an empty click handler.
 */
@Composable
@Preview
private fun BottomSheetListItemPreview() {
    BottomSheetListItem(
        title = "Down",
        modifier = Modifier.height(53.dp),
        onItemClick = {  },
        shouldCenterContent = false,
        iconRes = R.drawable.ic_chevron_down_rounded
    )
}

@Composable
@Preview
private fun BottomSheetListItemCenteredPreview() {
    BottomSheetListItem(
        title = "Down",
        modifier = Modifier.height(53.dp),
        onItemClick = {  },
        shouldCenterContent = true,
        iconRes = R.drawable.ic_chevron_down_rounded
    )
}

/**
 * Leaving out iconRes falls back to -1, so this preview shows the row without an icon.
 */
@Composable
@Preview
private fun BottomSheetListItemNoImagePreview() {
    BottomSheetListItem(
        title = "Down",
        modifier = Modifier.height(53.dp),
        onItemClick = {  },
        shouldCenterContent = false,
    )
}

@Composable
@Preview
private fun BottomSheetListItemNoImageCenteredPreview() {
    BottomSheetListItem(
        title = "Down",
        modifier = Modifier.height(53.dp),
        onItemClick = {  },
        shouldCenterContent = true,
    )
}
