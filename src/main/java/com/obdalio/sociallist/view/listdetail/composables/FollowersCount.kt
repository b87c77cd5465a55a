/*
 * Shows the follower count as gray themed text, with wording chosen by the plural rules for
 * `count`.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun FollowersCount(
    count: Int,
    modifier: Modifier = Modifier,
) {
    // `count` is passed twice: once to pick the plural form and once as the format argument. For
    // example, 10 selects the English "other" form and fills in 10.
    Text(
        text = pluralStringResource(id = R.plurals.socialList_followers_amount, count, count),
        modifier = modifier,
        color = KompasTheme.colors.colorGray,
        style = KompasTheme.typography.h6Sans,
    )
}

/**
 * Previews the text for 10 followers inside `KompasTheme`.
 */
@Preview
@Composable
private fun FollowersCountPreview() = KompasTheme {
    FollowersCount(10)
}
