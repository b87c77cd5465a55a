/*
 * Renders a recipe's cooking instructions as one padded vertical column: a cook-mode switch, the
 * numbered steps, an optional tip and a closing image, always in that order. The toggle callback
 * is not used here and is handed straight to CookingModeSwitch. The preview at the end feeds each
 * InstructionPreview from InstructionListPreviewProvider into InstructionList with an empty toggle
 * callback.
 */
package com.obdalio.feature.recipe.details.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.obdalio.base.core.Text
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.lists.NumberedList

@Composable
fun InstructionList(
    instructionList: List<String>,
    text: Text?,
    modifier: Modifier = Modifier,
    onToggleCookMode: (Boolean) -> Unit
) {
    // The same padding_m dimension is both the outer padding and the gap between children, so
    // changing it changes both.
    Column(
        modifier = modifier.padding(
            dimensionResource(id = R.dimen.padding_m),
        ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_m)),
        horizontalAlignment = Alignment.Start
    ) {

        CookingModeSwitch(onToggleCookMode)

        NumberedList(numberedTextList = instructionList)

        // With a null tip no child is emitted, so spacedBy adds no extra gap where the tip would
        // be.
        text?.let {
            InstructionTip(
                text = it,
            )
        }

        // The image does not depend on any parameter and is shown for every recipe.
        InstructionImage()

    }
}

@Composable
fun InstructionImage(){
    // fillMaxWidth together with CenterEnd pushes the image to the right edge. It is inset there
    // by the horizontal padding_m and by a further padding_s at its end.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.padding_m)),
        contentAlignment = Alignment.CenterEnd
    ) {
        Image(
            painter = painterResource(id = R.drawable.bubble_eet_smakelijk),
            contentDescription = stringResource(
                id = com.obdalio.libraries.l10n.R.string.recipe_eet_smakelijk
            ),
            modifier = Modifier.padding(
                end = dimensionResource(
                    id = R.dimen.padding_s
                )
            )
        )
    }
}

@Composable
@Preview(showBackground = true)
fun InstructionListPreview(
    @PreviewParameter(InstructionListPreviewProvider::class) preview: InstructionPreview
) {
    // The trailing lambda fills onToggleCookMode with a no-op, so toggling in the preview has no
    // effect.
    InstructionList(instructionList = preview.instructionList, text = preview.tip) { }
}
