/*
 * Renders a header with a two-part title above a single-line search field. The typed query lives
 * in local Compose state and reaches the caller through onSearchClicked only when the keyboard's
 * search action fires. Typing replaces the query, and a trailing icon clears it. The preview shows
 * the header inside the theme with a callback that does nothing.
 */
package com.obdalio.feature.checkout.timeslotselection.pupedit.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.l10n.R
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The caller gets no callback per keystroke and none when the query is cleared; it sees the text
 * only on the search action, and that text may be empty.
 */
@Composable
internal fun PupEditScreenHeader(
    modifier: Modifier = Modifier,
    onSearchClicked: (String) -> Unit
) {
    // The query starts empty, and remember keeps it across recompositions; it resets if the header
    // leaves the composition.
    var query by remember { mutableStateOf("") }

    // The same theme padding "m" is used above and below the column and as the gap between the
    // title and the field.
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(vertical = KompasTheme.padding.m),
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
        horizontalAlignment = Alignment.Start) {
        Text(
            text = buildAnnotatedString {
                // The title joins two strings with a single space, so "A" and "B" show as "A B",
                // with only "B" drawn in the Black font weight.
                append(stringResource(R.string.pup_edit_screen_title_1))
                append(" ")
                withStyle(SpanStyle(fontWeight = FontWeight.Black)) { append(stringResource(R.string.pup_edit_screen_title_2)) }
            },
            style = KompasTheme.typography.h3Sans
        )

        // The background and every indicator color are transparent, so the visible outline comes
        // only from the border modifier. The clear icon appears only while the query is non-empty;
        // tapping it sets the query to "" without calling onSearchClicked.
        TextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = dimensionResource(id = ResourcesR.dimen.compose_row_thin_border),
                    color = KompasTheme.colors.colorPrimary,
                    shape = RoundedCornerShape(dimensionResource(id = ResourcesR.dimen.compose_textfield_radius))
                ),
            textStyle = KompasTheme.typography.paragraphSans,
            placeholder = {
                Text(text = stringResource(R.string.pup_edit_screen_search_placeholder))
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(id = ResourcesR.drawable.ic_search),
                    contentDescription = null
                )
            },
            trailingIcon = {
                if (query.isNotEmpty())
                    Icon(
                        painter = painterResource(id = ResourcesR.drawable.ic_cancel_search),
                        contentDescription = null,
                        modifier = Modifier.clickable { query = "" },
                        tint = KompasTheme.colors.colorBlack
                    )
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearchClicked(query) }),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = KompasTheme.colors.colorPrimary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }
}

@Preview
@Composable
private fun PreviewPupEditScreenHeader() {
    // The header reads padding, typography and colors from KompasTheme, so the preview wraps it in
    // the theme.
    KompasTheme {
        PupEditScreenHeader(onSearchClicked = {})
    }
}
