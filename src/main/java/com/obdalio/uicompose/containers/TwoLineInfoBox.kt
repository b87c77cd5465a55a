/*
 * Builds a padded row with an optional leading icon beside a text column showing a bold title over
 * a regular-weight subtitle. Missing parts are skipped rather than drawn blank. A private preview
 * renders the title-only case.
 */
package com.obdalio.uicompose.containers

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.images.ImageIcon
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Both text lines are optional: an empty title or a null or empty subtitle draws nothing, so with
 * no icon either only the row padding remains.
 */
@Composable
fun TwoLineInfoBox(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    title: String = "",
    subTitle: String? = null
) {
    Row(
        modifier = modifier.padding(
            horizontal = dimensionResource(id = R.dimen.padding_ml),
            vertical = dimensionResource(id = R.dimen.padding_m)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        iconRes?.let {
            ImageIcon(it)
        }

        // Text only gets a gap from the start when an icon is shown
        val startPadding = if (iconRes != null)
            dimensionResource(id = R.dimen.padding_m)
        else dimensionResource(id = R.dimen.padding_none)
        // Horizontal padding adds the same gap at the end as well, and weight(1f) gives the column
        // the width left over after the icon.
        Column(
            modifier = Modifier
                .padding(horizontal = startPadding)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (title.isNotEmpty()) {
                Text(
                    text = title,
                    style = KompasTheme.typography.h5SansBold
                )
            }
            // The subtitle must be non-null and non-empty to be shown.
            subTitle?.let {
                if (it.isNotEmpty()) {
                    Text(
                        text = it,
                        style = KompasTheme.typography.h5Sans
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewTwoLineInfoBox() {
    KompasTheme {
        // Without an icon, startPadding resolves to padding_none, and no subtitle line appears.
        TwoLineInfoBox(
            title = "test"
        )
    }
}
