/*
 * Builds the top bar for ingredient selection: a JumboTopBar showing the given title, with a back
 * icon in its navigation slot. The preview uses a fixed title and an empty back action.
 */
package com.obdalio.feature.recipe.ingredients.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.components.JumboTopBar
import com.obdalio.uicompose.topappbar.TopAppBarActionIcon

@Composable
public fun SelectIngredientsAppBar(
    title: String,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is passed on to JumboTopBar, the icon's click forwards to
    // onBackPressed, and an elevation of 0.dp draws the bar without a shadow.
    JumboTopBar(
        title = title,
        modifier = modifier,
        navigationIcon = {
            TopAppBarActionIcon(
                { onBackPressed() },
                painterResource(id = R.drawable.ic_back_button),
                null,
            )
        },
        elevation = 0.dp,
    )
}

@Preview
@Composable
fun SelectIngredientsAppBarPreview() {
    SelectIngredientsAppBar("Ingredients", {})
}
