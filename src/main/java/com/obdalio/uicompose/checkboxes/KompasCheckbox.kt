/*
 * Draws a toggleable checkbox as an icon button around a bordered box and shows a check or minus
 * icon inside it. The box keeps its own checked flag, seeded from the caller's value, so a tap
 * redraws it at once while the caller is told through a callback with no arguments. A private
 * helper centres and tints each icon, and three previews render the checked, unchecked and
 * disabled looks.
 */
package com.obdalio.uicompose.checkboxes

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun KompasCheckbox(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    checked: Boolean,
    onCheckboxClick: () -> Unit = {}
) {
    // Keying remember on checked resets the local flag only when the caller passes a different
    // value. If the caller passes false and a tap sets the flag to true, it stays true while the
    // caller keeps passing false.
    var checkedState by remember(checked) { mutableStateOf(checked) }
    IconButton(
        onClick = {
            checkedState = !checkedState
            onCheckboxClick()
        },
        modifier = modifier,
        enabled = isEnabled
    ) {
        // Only the fill changes with isEnabled, to grey when disabled; the border colour is the
        // same in both states.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.checkbox_size_m))
                .background(
                    color = if (isEnabled) KompasTheme.colors.colorWhite
                    else KompasTheme.colors.colorGrayLighten80,
                    shape = KompasTheme.shapes.checkBox
                )
                .border(
                    dimensionResource(R.dimen.border_one),
                    KompasTheme.colors.colorGrayLighten30,
                    KompasTheme.shapes.checkBox
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Disabled checkboxes always show a minus, enabled ones a check mark only when checked
            when {
                (checkedState && isEnabled) -> Icon(R.drawable.ic_check_green)
                // An enabled, unchecked box matches no branch and stays empty.
                !isEnabled -> Icon(R.drawable.ic_minus)
            }
        }
    }
}

@Composable
private fun BoxScope.Icon(@DrawableRes drawableRes: Int) {
    Icon(
        painter = painterResource(drawableRes),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.Center)
            .size(dimensionResource(R.dimen.checkbox_icon)),
        tint = KompasTheme.colors.colorBlack
    )
}

@Preview(name = "Checkbox checked")
@Composable
private fun PreviewKompasCheckboxChecked() {
    KompasTheme {
        KompasCheckbox(
            checked = true,
            isEnabled = true
        )
    }
}

@Preview(name = "Checkbox unchecked")
@Composable
private fun PreviewKompasCheckboxUnchecked() {
    KompasTheme {
        KompasCheckbox(
            checked = false,
            isEnabled = true
        )
    }
}

/**
 * The disabled preview shows the minus icon even though checked is false.
 */
@Preview(name = "Checkbox disabled")
@Composable
private fun PreviewKompasCheckboxDisabled() {
    KompasTheme {
        KompasCheckbox(
            checked = false,
            isEnabled = false
        )
    }
}
