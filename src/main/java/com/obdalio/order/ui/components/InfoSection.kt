/*
 * Draws a horizontal information row with a fixed-size icon, then a column holding a bold title
 * and an optional regular-weight subtitle, then any extra content the caller supplies at the right
 * end. All items are top-aligned inside a full-width row, and the theme padding is applied after
 * the caller's modifier.
 */
package com.obdalio.order.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.order.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * rightSection runs with the row's scope, so the caller can use RowScope modifiers such as weight.
 * By default it draws nothing.
 */
@Composable
fun InfoSection(
    modifier: Modifier = Modifier,
    rightSection: @Composable RowScope.() -> Unit = {},
    title: String,
    subtitle: String? = null,
    @DrawableRes icon: Int
) {

    Row(
        modifier = modifier
            .padding(KompasTheme.padding.m)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // A null contentDescription marks the icon as decorative for accessibility services. Using
        // icon_size for both width and height keeps the icon square.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier= Modifier
                .width(dimensionResource(id = R.dimen.icon_size))
                .height(dimensionResource(id = R.dimen.icon_size)))

        Column(
            modifier = Modifier.padding(start = KompasTheme.padding.sm),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(text = title, style = KompasTheme.typography.h4SansBold)
            // When subtitle is null, no second Text is emitted and the column holds only the
            // title.
            subtitle?.let { subtitle ->
                Text(text = subtitle, style = KompasTheme.typography.h4Sans)
            }
        }

        // Passing this@Row gives the lambda the row's scope, so its content is laid out after the
        // text column.
        rightSection.invoke(this@Row)
    }
}

@Preview(
    showBackground = true
)
@Composable
private fun PreviewTimeSlotSection() {
    KompasTheme {
    }
}
