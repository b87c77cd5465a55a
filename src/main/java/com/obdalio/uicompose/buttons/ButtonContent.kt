/*
 * Renders a button's inner content: a black circular loader while loading, otherwise a row of
 * optional left icon, bold label and right icon. Icons draw themselves via ButtonIcon.add,
 * receiving a padding modifier that sets their gap to the label.
 */
package com.obdalio.uicompose.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight

import com.obdalio.uicompose.theme.KompasTheme

import com.obdalio.libraries.resources.R

/**
 * Every part is optional: a null text or icon is skipped, so with all three null and isLoading
 * false the result is an empty Row.
 */
@Composable
fun ButtonContent(
    text: String?,
    isLoading: Boolean = false,
    leftIcon: ButtonIcon? = null,
    rightIcon: ButtonIcon? = null,
) {
    when (isLoading) {
        true -> {
            // The loader replaces everything, so text and icons are never shown while loading.
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(id = R.dimen.button_loader_size)),
                color = KompasTheme.colors.colorBlack,
                strokeWidth = dimensionResource(id = R.dimen.stroke_width_s)
            )
        }

        false -> {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // Icons only get spacing when there is a label next to them
                val space = text
                    ?.let { dimensionResource(id = R.dimen.padding_xss) }
                    ?: dimensionResource(id = R.dimen.padding_none)

                // End padding here and start padding on the right icon put each gap on the side
                // facing the label.
                leftIcon?.add(Modifier.padding(end = space))

                text?.let {
                    Text(
                        text = text,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = KompasTheme
                            .typography
                            .h6Sans
                            .copy(fontWeight = FontWeight.Bold)
                    )
                }

                rightIcon?.add(Modifier.padding(start = space))
            }
        }
    }
}
