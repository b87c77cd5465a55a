/*
 * Renders a selectable option: a rounded, bordered box that holds a labelled checkbox and shows a
 * colored strip along its left edge while selected. Selection lives in local state seeded from
 * isChecked. Tapping the box and toggling the checkbox both update that state and report the item
 * with its new value through onCheckChanged.
 */
package com.obdalio.uicompose.selectbox

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex
import com.obdalio.uicompose.checkboxes.LabelledCheckbox
import com.obdalio.uicompose.resources.toAnnotatedString
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun SelectBoxWithBorder(
    modifier: Modifier = Modifier,
    item: String,
    isChecked: Boolean,
    onCheckChanged: (String, Boolean) -> Unit,
) {
    // Seeded from isChecked and keyed on it, so later isChecked values from the caller reset this
    // local state.
    var selection by remember(isChecked) { mutableStateOf(isChecked) }
    // height(IntrinsicSize.Min) sizes the box to its tallest child's minimum height, the checkbox
    // row, so the fillMaxHeight strip and fillMaxSize border fit that height. Clipping before
    // clickable keeps the ripple inside the rounded corners.
    Box(
        modifier = modifier
            .padding(start = KompasTheme.padding.none)
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .clip(RoundedCornerShape(KompasTheme.padding.s))
            .clickable {
                // The state is flipped before the callback, so the caller gets the new value:
                // tapping an unchecked box sends (item, true).
                selection = !selection
                onCheckChanged(item, selection)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // zIndex 1 draws the strip above the border box at zIndex 0 where they overlap on the left
        // edge, and the parent clip rounds its corners.
        if (selection)
            Spacer(
                Modifier
                    .fillMaxHeight()
                    .width(KompasTheme.padding.xs)
                    .background(color = KompasTheme.colors.colorPrimary)
                    .zIndex(1f)
            )
        Box(
            Modifier
                .fillMaxSize()
                .border(
                    BorderStroke(KompasTheme.border.one, KompasTheme.colors.colorGrayLighten80),
                    RoundedCornerShape(KompasTheme.padding.s)
                )
                .zIndex(0f)
        )
        // The checkbox sets selection to the value it reports rather than flipping it, then calls
        // onCheckChanged just as a box tap does.
        LabelledCheckbox(
            checked = selection,
            onCheckedChange = {
                selection = it
                onCheckChanged(item, selection)
            },
            label = item.toAnnotatedString(false),
            labelStyle = KompasTheme.typography.smallParagraphSans,
            labelColor = KompasTheme.colors.colorBlack,
            rowModifier = Modifier.align(Alignment.Center)
        )
    }
}

@Preview
@Composable
fun PreviewSelectBoxWithBorder() {
    // Shows the checked state with a callback that ignores both arguments.
    SelectBoxWithBorder(Modifier, "Gluten", true) { _, _ -> }
}
