/*
 * Draws one selectable answer card for an age question, made of a radio button, a title and an
 * optional subtitle. The caller owns the selection: it passes `isSelected` in and gets a callback
 * when the card is tapped, and this code never changes that state itself. `AgeCheckerOption`
 * builds the bordered card, makes it clickable and adds a coloured strip when it is selected.
 * `AgeCheckerOptionContent` lays out the radio button and the text.
 */
package com.obdalio.agechecker.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.obdalio.agechecker.R
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.theme.jumboTheSansBlack

@Composable
fun AgeCheckerOption(
    isSelected: Boolean,
    title: AnnotatedString,
    onOptionSelected: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: AnnotatedString? = null,
) {
    // Remembered so the same interaction source lasts across recompositions. The `clickable`
    // overload that takes `indication = null` needs one, and with no indication there is no ripple
    // on tap.
    val interactionSource = remember { MutableInteractionSource() }
    // Elevation comes from a zero dimension, so the card looks flat and only the border outlines
    // it.
    val cardElevation = dimensionResource(id = ResourcesR.dimen.zero)
    val cardShape = KompasTheme.shapes.card
    val cardBorder = BorderStroke(
        dimensionResource(id = ResourcesR.dimen.dialog_border_width),
        KompasTheme.colors.colorGrayLighten80,
    )
    // `IntrinsicSize.Min` sets the card to its content's minimum intrinsic height. This gives the
    // selection strip's `fillMaxHeight` a bounded height to match instead of growing to the
    // largest height allowed.
    val modifierCard = modifier
        .height(IntrinsicSize.Min)
        .fillMaxWidth()

    // `clickable` comes after the caller's modifier, so the whole card surface takes the tap and
    // forwards it to `onOptionSelected`.
    Card(
        modifier = modifierCard.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onOptionSelected() }
        ),
        shape = cardShape,
        border = cardBorder,
        elevation = cardElevation
    ) {
        // The Box stacks its children, so the strip is drawn first at the top-start corner and the
        // content is drawn over it.
        Box(

        ) {
            // The strip only appears in the selected state. An unselected card shows just its
            // border.
            if (isSelected == true) {
                Spacer(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(dimensionResource(id = R.dimen.age_checker_yellow_border_size))
                        .background(KompasTheme.colors.colorPrimary)
                )
            }

            AgeCheckerOptionContent(
                isSelected = isSelected,
                title = title,
                subtitle = subtitle
            )
        }
    }
}

@Composable
private fun AgeCheckerOptionContent(
    isSelected: Boolean,
    title: AnnotatedString,
    subtitle: AnnotatedString?
) {
    Row(
        modifier = Modifier
            .padding(KompasTheme.padding.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val radioButtonColors = RadioButtonDefaults.colors(
            selectedColor = KompasTheme.colors.colorPrimary,
            unselectedColor = KompasTheme.colors.colorGrayLighten30,
        )

        // `onClick = null` makes the radio button display-only, so taps go to the card's
        // `clickable` instead. `Alignment.Top` keeps it level with the first line of the title
        // when the text wraps to more lines.
        RadioButton(
            selected = isSelected,
            onClick = null,
            modifier = Modifier
                .align(Alignment.Top)
                .semantics { testTag = "Age Checker Option Radio Button" },
            colors = radioButtonColors,
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = KompasTheme.padding.m),
        ) {
            Text(
                text = title,
                modifier = Modifier.semantics { testTag = "Age Checker Option Title" },
                style = KompasTheme.typography.h5Sans,
            )

            // The subtitle and its top padding are left out entirely when `subtitle` is null, so a
            // title-only card has no extra space.
            subtitle?.let{ subtitleParagraph ->
                Text(
                    text = subtitleParagraph,
                    modifier = Modifier
                        .padding(top = KompasTheme.padding.xs)
                        .semantics { testTag = "Age Checker Option Subtitle" },
                    style = KompasTheme.typography.smallParagraphSans.copy(color = KompasTheme.colors.colorGray)
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewAgeCheckerOption() {
    // The preview keeps its own state so the card can be tried out interactively. Its callback
    // toggles the state, so tapping a selected card deselects it here.
    var isSelected by remember { mutableStateOf(value = false) }

    KompasTheme {
        AgeCheckerOption(
            isSelected = isSelected,
            title = buildAnnotatedString {
                append("Ik ben ")

                // The styled span applies only to the text appended inside this block. Text
                // appended before it keeps the default style.
                withStyle(
                    style = SpanStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W900,
                        fontFamily = jumboTheSansBlack,
                    )
                ) {
                    append("18 jaar of ouder")
                }
            },
            onOptionSelected = {
                isSelected = !isSelected
            },
            subtitle = buildAnnotatedString {
                append("Bij het ontvangen van je boodschappen wordt je leeftijd ook gecontroleerd.")
            },
        )
    }
}
