/*
 * Lays out a titled section as a column: a title first, then the caller's content. The title is
 * read from a string resource, parsed as HTML and turned into styled text. The preview fills the
 * content slot with a lists carousel so the section can be viewed in the IDE.
 */
package com.obdalio.myjumbo.new_screen.composables

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.text.HtmlCompat

import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.lists.JumboListsCarousel
import com.obdalio.uicompose.lists.list
import com.obdalio.uicompose.resources.toAnnotatedString
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun HomeSectionWithTitle(
    @StringRes title: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The caller's modifier applies to the whole column, while only the title gets the theme's
    // medium padding.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The title resource may contain HTML markup
        Text(HtmlCompat.fromHtml(stringResource(title), HtmlCompat.FROM_HTML_MODE_LEGACY).toAnnotatedString(true), Modifier.padding(KompasTheme.padding.m),
            style = KompasTheme.typography.h3Sans,
        )
        // The content sits directly below the title with no padding added, so any spacing it needs
        // comes from the content itself.
        content()
    }
}

@Preview
@Composable
fun HomeSectionWithTitlePreview() {
   HomeSectionWithTitle(R.string.lists_carousel_title) {
       // The click callback is a no-op that ignores both of its arguments.
       JumboListsCarousel(list, true, { _, _ -> }, isLoading = false)
   }
}
