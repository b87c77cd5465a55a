/*
 * Renders a checkout step where the user picks one of several location sections, shown as a
 * scaffold with a top bar, a scrolling body and a bottom bar holding a continue button. The body
 * always starts with a title and an information text, then shows one of three states: a progress
 * bar while loading, the list of sections when there is no error model, or an error view
 * otherwise. The screen keeps no state of its own beyond the scroll position, and every user
 * action goes out through the callbacks it receives. The string constants are semantic test tags,
 * and this file attaches the title, subtitle, error and continue button tags.
 */
package com.obdalio.feature.checkout.timeslotselection.puphdselection.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.model.ScreenErrorModel
import com.obdalio.uicompose.progress.KompasProgressBar
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.JumboTopAppBarWithLogo

/**
 * Test tag strings, used as values for the semantics testTag property so UI tests can find
 * elements by these names.
 */
const val LOCATION_SELECTION_TITLE = "Location Selection Title"

const val LOCATION_SELECTION_SUBTITLE = "Location Selection Subtitle"
const val LOCATION_SELECTION_ITEM = "Location Selection Item"
const val LOCATION_SELECTION_ITEM_ICON = "Location Selection Item Icon"
const val LOCATION_SELECTION_ITEM_RADIO_BUTTON = "Location Selection Item Radio Button"
const val LOCATION_SELECTION_ITEM_TITLE = "Location Selection Item Title"
const val LOCATION_SELECTION_ITEM_SUBTITLE = "Location Selection Item Subtitle"
const val LOCATION_SELECTION_ITEM_HEADER_ICON = "Location Selection Item Header Icon"
const val LOCATION_SELECTION_ITEM_HEADER_TEXT = "Location Selection Item Header Text"
const val LOCATION_SELECTION_ERROR = "Location Selection Error"
const val LOCATION_SELECTION_CONTINUE_BUTTON = "Location Selection Continue Button"

@Composable
fun LocationSelectionScreen(
    model: ScreenErrorModel?,
    isLoading: Boolean,
    locationSelectionSections: List<LocationSelectionSection>,
    onEditSection: (LocationSelectionSectionType) -> Unit,
    onCloseClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onContinueClicked: () -> Unit,
    onOptionSelected: (LocationSelectionSectionType) -> Unit,
) {
    // Only the bottom inset from the scaffold is applied to the body, so the last items can scroll
    // clear of the bottom bar; the top uses the theme's m padding instead.
    Scaffold(
        topBar = { JumboTopAppBarWithLogo(onCloseClicked = onCloseClicked, onBackClicked = onBackClicked) },
        content = { paddingValues ->
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = 0.dp,
                        top = KompasTheme.padding.m,
                        end = 0.dp,
                        bottom = paddingValues.calculateBottomPadding(),
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                LocationSelectionScreenInfo()
                // Arguments are positional, so their order must match the content function's
                // parameter order: loading flag, error model, sections, then the two callbacks.
                LocationSelectionScreenContent(
                    isLoading,
                    model,
                    locationSelectionSections,
                    onOptionSelected,
                    onEditSection
                )
            }
        },
        bottomBar = {
            LocationSelectionScreenBottomBar(locationSelectionSections, onContinueClicked)
        }
    )
}

@Composable
private fun LocationSelectionScreenBottomBar(
    list: List<LocationSelectionSection>,
    onContinueClicked: () -> Unit
) {
    Column(
        modifier = Modifier.background(KompasTheme.colors.colorWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        KompasDivider(Modifier.fillMaxWidth())
        // The button is enabled when at least one section is available, whatever is selected. For
        // an empty list, any returns false, so the loading and error previews show it disabled.
        // For the main preview, home delivery is available and pickup is not, so it is enabled.
        val isEnabled = list.any(LocationSelectionSection::isAvailable)

        val continueText = stringResource(R.string.pup_hd_selection_continue)
        val buttonModifier = Modifier
            .padding(KompasTheme.padding.m)
            .fillMaxWidth()
            .semantics {
                testTag = LOCATION_SELECTION_CONTINUE_BUTTON
            }

        PrimaryButton(
            onClick = onContinueClicked,
            modifier = buttonModifier,
            text = continueText,
            isEnabled = isEnabled,
        )
    }
}

@Composable
private fun ColumnScope.LocationSelectionScreenContent(
    isLoading: Boolean,
    model: ScreenErrorModel?,
    list: List<LocationSelectionSection>,
    onOptionSelected: (LocationSelectionSectionType) -> Unit,
    onEditSection: (LocationSelectionSectionType) -> Unit
) {

    // Branch order sets priority: loading wins even if an error model is present, and the list is
    // shown only when not loading and the model is null.
    when {
        isLoading -> {
            // The weighted spacers above and below are equal, so whatever height the column gives
            // them is split evenly around the progress bar; the error branch uses the same layout.
            Spacer(Modifier.weight(1f))

            KompasProgressBar(Modifier.align(Alignment.CenterHorizontally))

            Spacer(Modifier.weight(1f))

        }

        model == null -> {

            // An empty list in this branch renders nothing below the information text.
            list.forEach { item ->
                val itemModifier = Modifier.padding(
                    start = KompasTheme.padding.m,
                    end = KompasTheme.padding.m,
                    bottom = KompasTheme.padding.m,
                )
                // The selection callback ignores anything the item passes and always reports this
                // item's own sectionType. The edit callback forwards whichever type the item
                // provides.
                LocationSelectionItem(
                    section = item,
                    onOptionSelected = { onOptionSelected(item.sectionType) },
                    onEditSection = {
                        onEditSection(it)
                    },
                    modifier = itemModifier,
                )
            }
        }

        else -> {

            // The error view is centered the same way as the progress bar, with equal spacers
            // above and below.
            Spacer(Modifier.weight(1f))

            ErrorView(
                errorModel = model, modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .semantics {
                        testTag = LOCATION_SELECTION_ERROR
                    }
            )

            Spacer(Modifier.weight(1f))

        }
    }
}

@Composable
private fun LocationSelectionScreenInfo() {
    // The title is built from two localized parts: the first is drawn with weight W900 and the
    // second in the regular style, joined by one space. For parts "A" and "B", the result is "A B"
    // with only "A" bold.
    val title = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.W900,
            )
        ) {
            append(stringResource(R.string.pup_hd_selection_screen_title_1))
        }

        append(" ")

        append(stringResource(R.string.pup_hd_selection_screen_title_2))
    }

    Text(
        modifier = Modifier
            .padding(horizontal = KompasTheme.padding.m)
            .semantics {
                testTag = LOCATION_SELECTION_TITLE
            },
        text = title,
        style = KompasTheme.typography.h3Sans,
    )

    // The bottom padding l, larger than the m used on the other sides, separates the information
    // text from the first list item.
    Text(
        modifier = Modifier
            .padding(start = KompasTheme.padding.m,
                top = KompasTheme.padding.m,
                end = KompasTheme.padding.m,
                bottom = KompasTheme.padding.l,
            )
            .semantics {
                testTag = LOCATION_SELECTION_SUBTITLE
            },
        text = stringResource(R.string.pup_hd_selection_screen_information),
        style = KompasTheme.typography.h5Sans,
    )
}

@Preview
@Composable
private fun PreviewLocationSelectionScreen() {
    // The sample data sets up two sections: a selected and available home delivery section, and an
    // unselected, unavailable pickup section. This shows both item states and a continue button
    // that is enabled.
    val hdSection = LocationSelectionSection(
        header = R.string.pup_hd_selection_hd_title,
        title = Text.of("Examplestraat 1\n1234 AB, EXAMPLETOWN"),
        isSelected = true,
        icon = com.obdalio.libraries.resources.R.drawable.ic_delivery_van,
        isAvailable = true,
        shouldBeEdited = true,
        isEditable = true,
        sectionType = LocationSelectionSectionType.HOME_DELIVERY
    )
    val pupSection = LocationSelectionSection(
        header = R.string.pup_hd_selection_pup_title,
        title = Text.of("Example Foodmarket"),
        isSelected = false,
        icon = com.obdalio.libraries.resources.R.drawable.ic_pickup,
        isAvailable = false,
        shouldBeEdited = true,
        isEditable = true,
        sectionType = LocationSelectionSectionType.PUP
    )
    KompasTheme {
        // The five trailing lambdas fill, in order, onEditSection, onCloseClicked, onBackClicked,
        // onContinueClicked and onOptionSelected.
        LocationSelectionScreen(
            null,
            false,
            listOf(hdSection, pupSection),
            { },
            {},
            {},
            {},
            {}
        )
    }
}

@Preview
@Composable
private fun PreviewLoadingScreen() {
    KompasTheme {
        // The loading flag is true with an empty list, so the progress branch shows and the
        // continue button is disabled.
        LocationSelectionScreen(
            null,
            true,
            emptyList(),
            {},
            {},
            {},
            {},
            {}
        )
    }
}

@Preview
@Composable
private fun PreviewErrorScreen() {
    KompasTheme {
        // A non-null error model with loading false selects the error branch. The empty list
        // leaves the continue button disabled.
        LocationSelectionScreen(
            ScreenErrorModel(title = Text.of("Geen internetverbinding")),
            false,
            emptyList(),
            {},
            {},
            {},
            {},
            {}
        )
    }
}
