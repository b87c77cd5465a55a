/*
 * Draws a checkbox beside a text label in a vertically centred row, and a tap on the row or the
 * box reports the inverted checked state. It keeps no state of its own, so the caller must pass
 * the new value back as checked before the display changes.
 */
package com.obdalio.uicompose.checkboxes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun LabelledCheckbox(
		checked: Boolean,
		onCheckedChange: ((Boolean) -> Unit),
		label: AnnotatedString,
		labelStyle: TextStyle,
		labelColor: Color,
		rowModifier: Modifier = Modifier,
		// optional modifier applied to the label text
		labelModifier: Modifier? = null
) {

	// Remembered so the same source survives recomposition; with indication set to null, a tap on
	// the row shows no ripple.
	val interactionSource = remember { MutableInteractionSource() }

	Row(
			modifier = rowModifier
					.clickable(
							interactionSource = interactionSource,
							indication = null,
							onClick = {
								onCheckedChange(!checked)
							}
					),
			verticalAlignment = Alignment.CenterVertically
	) {
		// This click sends the same value as the row's click, for example false when checked is
		// true.
		KompasCheckbox(
				checked = checked,
				onCheckboxClick = {
					onCheckedChange(!checked)
				}
		)

		// The label uses labelModifier only when one is given.
		if (labelModifier != null) {
			Text(
					text = label,
					modifier = labelModifier,
					color = labelColor,
					style = labelStyle
			)
		} else {
			Text(
					text = label,
					color = labelColor,
					style = labelStyle
			)
		}

	}
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreviewLabelledCheckbox() {
	// The empty callback means taps in the preview leave the box checked.
	LabelledCheckbox(
			checked = true,
			onCheckedChange = {

			},
			label = textResource(R.string.error_state_main_text),
			labelStyle = KompasTheme.typography.paragraphSans,
			labelColor = KompasTheme.colors.colorGray

	)
}
