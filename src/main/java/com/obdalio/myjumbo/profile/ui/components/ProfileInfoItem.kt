/*
 * Renders one profile field as a vertical stack: an optional heading in h6SansBold above a content
 * line whose weight the caller picks.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ProfileInfoItem(title: String?, content: String, shouldContentBeBold: Boolean, modifier: Modifier = Modifier) {
    // The top padding of size m separates stacked items, and the s spacing applies only when both
    // the title and the content are present.
    Column(
        modifier = modifier.padding(top = KompasTheme.padding.m),
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
    ) {
        // A null title drops the heading entirely, and because a single child gets no spacedBy
        // gap, only the content line remains.
        if (title != null) {
            Text(
                text = title,
                style = KompasTheme.typography.h6SansBold,
            )
        }

        // Content is always shown; with shouldContentBeBold true it matches the title's bold
        // style, otherwise it uses the regular h6Sans.
        Text(
            text = content,
            style = if (shouldContentBeBold) KompasTheme.typography.h6SansBold else KompasTheme.typography.h6Sans,
        )
    }
}

@Preview
@Composable
private fun PreviewProfileItem() {
    KompasTheme {
        ProfileInfoItem(title = "Title", content = "Content", shouldContentBeBold = true)
    }
}
