/*
 * Builds a read-only dropdown field. DropDownOption pairs an id with the composable that shows it,
 * and JumboDropDown shows the option whose id equals selectedOption in a bordered row. Tapping the
 * row sets a remembered flag that opens a menu of every option. Picking one closes the menu and
 * reports its id through onSelect. The selection is not stored here, so the caller must pass the
 * new id back as selectedOption before the field changes.
 */
package com.obdalio.uicompose.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * One choice of a [JumboDropDown]: [id] is the value handed to onSelect, [content] what the list
 * shows (by default [text], or the id when there is no text).
 */
class DropDownOption(
    val id: String,
    val text: String? = null,
    val content: @Composable () -> Unit = { Text(text ?: id) },
)

/**
 * Labelled field that shows the selected option and opens a menu of all [options] on tap.
 */
@Composable
fun JumboDropDown(
    selectedOption: String,
    onSelect: (String) -> Unit,
    options: List<DropDownOption>,
    modifier: Modifier = Modifier,
    label: String? = null,
) {
    // Only the menu's open or closed state lives here. It survives recomposition but starts closed
    // again if the field leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(dimensionResource(R.dimen.compose_textfield_radius))

    Column(modifier = modifier) {
        label?.let {
            Text(
                text = it,
                style = KompasTheme.typography.smallParagraphSans,
                color = KompasTheme.colors.colorGrayDarken20,
                modifier = Modifier.padding(bottom = KompasTheme.padding.xxs),
            )
        }
        // This Box holds both the field and the menu, so the DropdownMenu is positioned relative
        // to the field.
        Box {
            // clickable sits after border and before padding, so the touch target and ripple cover
            // the whole bordered field, padding included.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(dimensionResource(R.dimen.border_one), KompasTheme.colors.colorGrayLighten30, shape)
                    .clickable { expanded = true }
                    .padding(
                        horizontal = dimensionResource(R.dimen.compose_textfield_padding_h),
                        vertical = dimensionResource(R.dimen.compose_textfield_padding_v),
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    // Options are matched by id and the first match wins. With options "a" and "b"
                    // and selectedOption "c", nothing matches and the raw string "c" is shown as
                    // plain text.
                    val selected = options.firstOrNull { it.id == selectedOption }
                    if (selected != null) selected.content() else Text(selectedOption)
                }
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_down_rounded),
                    contentDescription = null,
                )
            }
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
            ) {
                // Each item closes the menu before calling onSelect, so the menu is shut even if
                // the caller ignores the choice.
                options.forEach { option ->
                    DropdownMenuItem(
                        onClick = {
                            expanded = false
                            onSelect(option.id)
                        },
                    ) {
                        option.content()
                    }
                }
            }
        }
    }
}
