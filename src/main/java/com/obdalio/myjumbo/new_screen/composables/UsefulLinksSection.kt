/*
 * Builds a white section of tappable rows for a Compose screen. UsefulLinksSection stacks a title
 * and rows in a Column and hands each row to UsefulLink, which draws a full-width clickable row
 * with a leading icon, a label and a trailing chevron. Taps on the inbox and folder rows go back
 * to callbacks from the caller. The last row turns a string resource into an intent and starts the
 * activity itself. The previews render the section with a sample folder URL, and a single row on
 * its own.
 */
package com.obdalio.myjumbo.new_screen.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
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
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.base.extensions.uriIntent
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Shows a title and a list of links, each followed by a divider. The inbox link appears only when
 * onInboxClick is given, the folder link only when folderUrl is given.
 */
@Composable
fun UsefulLinksSection(
    folderUrl: String? = null,
    onFolderClicked: (String) -> Unit = {},
    modifier: Modifier = Modifier,
    onInboxClick: (() -> Unit)? = null,
) {
    // This modifier is built once and reused for every divider, so all dividers get the same
    // resource height and color. The caller's modifier is not applied to the dividers.
    val dividerModifier = Modifier
        .height(dimensionResource(R.dimen.divider_height))
        .background(colorResource(R.color.toolbar_divider_color))

    Column(
        modifier = modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The context and the deeplink string are read here during composition because the click
        // lambda below runs outside composition, where composition locals and stringResource
        // cannot be called.
        val context = LocalContext.current
        val watEtenWeDeeplink = stringResource(id = L10nR.string.wat_eten_we_deeplink)

        Text(
            text = stringResource(id = L10nR.string.useful_links),
            modifier = Modifier.padding(KompasTheme.padding.m),
            style = KompasTheme.typography.h3SansBlack,
        )

        Divider(
            modifier = dividerModifier
        )

        onInboxClick?.let {
            UsefulLink(
                text = stringResource(id = L10nR.string.myJumbo_cell_inbox),
                iconRes = R.drawable.ic_inbox,
                onLinkClick = it
            )

            Divider(modifier = dividerModifier)
        }

        // Inside this let, it is the non-null folderUrl, which is passed to onFolderClicked on
        // tap. The section never opens the URL itself.
        folderUrl?.let {
            UsefulLink(
                text = stringResource(id = L10nR.string.useful_links_folder),
                iconRes = R.drawable.ic_folder,
                onLinkClick = {
                    onFolderClicked(it)
                })

            Divider(modifier = dividerModifier)
        }

        // This row has no condition and appears every time the section is composed. If no activity
        // resolves the intent, the tap does nothing and gives no feedback.
        UsefulLink(
            text = stringResource(id = L10nR.string.wat_eten_we),
            iconRes = R.drawable.wat_eten_we_icon,
            onLinkClick = {
                // Only launch the deeplink when an activity can handle it
                uriIntent(watEtenWeDeeplink)
                    .takeIf { intent ->
                        intent.resolveActivity(context.packageManager) != null
                    }?.let { intent ->
                        context.startActivity(intent)
                    }
            })

        Divider(modifier = dividerModifier)
    }
}

@Composable
fun UsefulLink(
    text: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    onLinkClick: () -> Unit = {},
) {
    // Modifier order matters here: padding comes before clickable, so the horizontal padding lies
    // outside the touch and ripple area. The row height is fixed from a dimension resource
    // whatever the label length.
    val modifierWithPadding = modifier
        .padding(
            horizontal = KompasTheme.padding.m,
        )
        .height(dimensionResource(id = R.dimen.useful_link_height))
        .fillMaxWidth()
        .clickable(onClick = onLinkClick)

    // SpaceBetween keeps the icon-and-label group at the start and the chevron at the end.
    Row(
        modifier = modifierWithPadding,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both icons pass a null contentDescription, so only the label text is announced for
            // the row.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.useful_link_icon_size))
            )

            Spacer(modifier = Modifier.width(KompasTheme.padding.m))

            Text(
                text = text,
                style = KompasTheme.typography.h6SansBold,
            )
        }

        Icon(
            painter = painterResource(id = R.drawable.icon_chevron_right),
            contentDescription = null
        )
    }
}

@Preview(showBackground = true)
@Composable
fun UsefulLinksSectionPreview() {
    // onInboxClick is left null here, so the preview shows the folder row and the fixed row but no
    // inbox row.
    UsefulLinksSection(folderUrl = "https://folder.example", onFolderClicked = {})
}

@Preview(showBackground = true)
@Composable
fun UsefulLinkPreview() {
    // The default onLinkClick is used, so tapping this preview row does nothing.
    UsefulLink("Wat eten we", iconRes = R.drawable.ic_saving)
}
