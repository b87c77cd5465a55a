/*
 * Draws a profile setting made of a bold title above a row that pairs wrapping body text with a
 * KompasSwitch, plus a themed preview. The item holds no state: the switch value comes in as
 * isSwitchEnabled and the callback goes out as onSwitchClicked.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obdalio.uicompose.switches.KompasSwitch
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ProfileSwitchItem(
    modifier: Modifier = Modifier,
    title: String,
    content: String,
    isSwitchEnabled: Boolean,
    onSwitchClicked: (Boolean) -> Unit,
) {
    // The caller's modifier gets fillMaxWidth appended, so the item always spans the full width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = KompasTheme.typography.h6SansBold,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text all the width the switch leaves, so long content wraps
            // beside the switch. The xxs top padding moves its first line down against the
            // Top-aligned switch.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = KompasTheme.padding.xxs),
                text = content,
                style = KompasTheme.typography.h6Sans,
            )
            // Both arguments are positional, so they follow KompasSwitch's own parameter order.
            KompasSwitch(
                isSwitchEnabled,
                onSwitchClicked,
            )
        }
    }
}

/**
 * Long strings force the title and content to wrap, and the empty trailing lambda ignores every
 * click.
 */
@Composable
private fun PreviewProfileSwitchItem() = KompasTheme {
    // The outer Box paints the surface colour, and the inner Box insets the item by l padding.
    Box(modifier = Modifier.background(KompasTheme.colors.surfaceOverlay.primary)) {
        Box(Modifier.padding(KompasTheme.padding.l)) {
            ProfileSwitchItem(
                title = "A very long title for a switch item",
                content = "An even longer content string for a switch element will be in two lines" +
                        " so the actual switch will probably be in the middle of this content",
                isSwitchEnabled = true,
            ) {}
        }
    }
}
