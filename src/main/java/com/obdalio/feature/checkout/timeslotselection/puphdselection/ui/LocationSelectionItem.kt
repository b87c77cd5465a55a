/*
 * Draws one selectable location card from a LocationSelectionSection, built as a header row, a
 * content row and a bottom strip. Both ways of choosing the option, tapping the card and tapping
 * the radio button, go through onOptionSelected, and each checks isAvailable first. The optional
 * edit button reports the section's sectionType through onEditSection. Apart from a remembered
 * interaction source, the composables keep no state of their own, so every visual change has to
 * come from a new section value passed in by the caller.
 */
package com.obdalio.feature.checkout.timeslotselection.puphdselection.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import com.obdalio.base.core.Text as JumboText
import com.obdalio.uicompose.radiobutton.KompasRadioButton
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Public entry point: the card stretches to full width, and its whole surface acts as the
 * selection target.
 */
@Composable
fun LocationSelectionItem(
    section: LocationSelectionSection,
    onOptionSelected: () -> Unit,
    onEditSection: (LocationSelectionSectionType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same source survives recomposition; it is paired with indication = null
    // below so that tapping the card shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                // Taps on an unavailable section are swallowed here, so the caller is never asked
                // to select it; the radio button repeats this same check.
                if (section.isAvailable) {
                    onOptionSelected()
                }
            }
            .semantics(mergeDescendants = false) {
                // mergeDescendants = false keeps each child's semantics separate, so the nested
                // test tags can still be found on their own.
                testTag = "Location Selection Item"
            },
        shape = KompasTheme.shapes.card,
        border = BorderStroke(
            width = dimensionResource(id = com.obdalio.libraries.resources.R.dimen.dialog_border_width),
            color = KompasTheme.colors.colorGrayLighten80,
        ),
        elevation = dimensionResource(id = com.obdalio.libraries.resources.R.dimen.zero),
    ) {
        // Children are stacked top to bottom: header, then content, then the selection strip,
        // which always sits at the bottom edge of the card.
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                LocationSelectionItemHeader(section)
                LocationSelectionItemContent(
                    section,
                    onEditSection,
                    onOptionSelected,
                )
                // Selection needs both flags: with isSelected = true and isAvailable = false the
                // strip is transparent, which matches the radio button's selected value.
                val shapeColor =
                    if (section.isSelected && section.isAvailable) {
                        KompasTheme.colors.colorPrimary
                    } else {
                        Color.Transparent
                    }
                // The strip always takes up its height even when transparent, so selecting an
                // option changes only the colour and not the card's height.
                Spacer(
                    modifier = Modifier
                        .background(shapeColor)
                        .fillMaxWidth()
                        .height(
                            dimensionResource(
                                id = com.obdalio.agechecker.R.dimen.age_checker_yellow_border_size,
                            ),
                        ),
                )
            }
        }
    }
}

/**
 * Lays out the radio button, the text column and the optional edit button in one row, all aligned
 * to the top.
 */
@Composable
private fun LocationSelectionItemContent(
    locationSelectionSection: LocationSelectionSection,
    onEditSection: (LocationSelectionSectionType) -> Unit,
    onOptionSelected: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = KompasTheme.padding.m,
                vertical = KompasTheme.padding.l,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Disabled when the section is unavailable, and never shown as selected in that case,
        // whatever isSelected holds.
        KompasRadioButton(
            enabled = locationSelectionSection.isAvailable,
            selected = locationSelectionSection.isSelected && locationSelectionSection.isAvailable,
            onClick = {
                if (locationSelectionSection.isAvailable) {
                    // Same guard as the card click, so both selection paths behave alike.
                    onOptionSelected()
                }
            },
            modifier = Modifier
                .align(Alignment.Top)
                .semantics(mergeDescendants = false) {
                    testTag = "Location Selection Item Radio Button"
                },
        )
        // The info column takes weight(1f), filling the leftover width and pushing the edit button
        // to the end of the row.
        LocationSelectionItemInfo(locationSelectionSection)
        LocationSelectionItemIcon(locationSelectionSection, onEditSection)
    }
}

/**
 * Declared on RowScope so that align(Alignment.Top) is available inside the parent row.
 */
@Composable
private fun androidx.compose.foundation.layout.RowScope.LocationSelectionItemIcon(
    locationSelectionSection: LocationSelectionSection,
    onEditSection: (LocationSelectionSectionType) -> Unit,
) {
    // Emits nothing when the section is not editable, and the row then ends with the text column.
    if (locationSelectionSection.isEditable) {
        // A section that shouldBeEdited gets a primary fill and border to draw attention;
        // otherwise it gets a white fill with a light gray border.
        val (iconBackgroundColor, iconBorderColor) = if (locationSelectionSection.shouldBeEdited) {
            Pair(KompasTheme.colors.colorPrimary, KompasTheme.colors.colorPrimary)
        } else {
            Pair(KompasTheme.colors.colorWhite, KompasTheme.colors.colorGrayLighten30)
        }

        // Modifier order matters: clip comes before background so the fill is circular, and
        // clickable comes before padding so the padded area is also tappable.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(iconBackgroundColor)
                .align(Alignment.Top)
                .border(
                    width = dimensionResource(id = com.obdalio.libraries.resources.R.dimen.dialog_border_width),
                    color = iconBorderColor,
                    shape = CircleShape,
                )
                .clickable {
                    // Only the section type is passed back, so the caller tells sections apart by
                    // type rather than by instance.
                    onEditSection(locationSelectionSection.sectionType)
                }
                .padding(dimensionResource(id = com.obdalio.libraries.resources.R.dimen.padding_xss))
                .semantics(mergeDescendants = false) {
                    testTag = "Location Selection Item Icon"
                },
            contentAlignment = Alignment.Center,
        ) {
            // The icon size comes from the same dimension used for the header icon, so both icons
            // match.
            Icon(
                painter = painterResource(id = com.obdalio.libraries.resources.R.drawable.ic_edit_bold),
                contentDescription = "",
                modifier = Modifier.size(dimensionResource(id = com.obdalio.libraries.resources.R.dimen.location_selection_icon_size)),
            )
        }
    }
}

/**
 * Text column; its vertical centring is set by the parent row through
 * align(Alignment.CenterVertically).
 */
@Composable
private fun androidx.compose.foundation.layout.RowScope.LocationSelectionItemInfo(
    locationSelectionSection: LocationSelectionSection,
) {
    Column(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(start = KompasTheme.padding.m, end = KompasTheme.padding.l)
            .weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is resolved with getValue against the current Context resources and then
        // turned into a String for display.
        Text(
            text = locationSelectionSection.title.getValue(LocalContext.current.resources).toString(),
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    testTag = "Location Selection Item Title"
                },
            style = KompasTheme.typography.h6SansBold,
        )
        // subtitle is a nullable string resource id; when it is null, neither the second Text nor
        // its top padding is emitted.
        locationSelectionSection.subtitle?.let { subtitle ->
            Text(
                text = stringResource(id = subtitle),
                modifier = Modifier
                    .padding(top = KompasTheme.padding.xs)
                    .semantics(mergeDescendants = false) {
                        testTag = "Location Selection Item Subtitle"
                    },
                style = KompasTheme.typography.h6Sans,
            )
        }
    }
}

/**
 * Fixed-height gray band holding the section's icon and header string; it spans the full card
 * width above the content row.
 */
@Composable
private fun LocationSelectionItemHeader(
    locationSelectionSection: LocationSelectionSection,
) {
    Row(
        modifier = Modifier
            .height(dimensionResource(id = com.obdalio.libraries.resources.R.dimen.location_selection_item_header_height))
            .background(KompasTheme.colors.colorGrayLighten90)
            .padding(horizontal = KompasTheme.padding.m)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(locationSelectionSection.icon),
            contentDescription = "",
            modifier = Modifier
                .size(dimensionResource(id = com.obdalio.libraries.resources.R.dimen.location_selection_icon_size))
                .semantics(mergeDescendants = false) {
                    testTag = "Location Selection Item Header Icon"
                },
        )
        Text(
            text = stringResource(id = locationSelectionSection.header),
            modifier = Modifier
                .padding(start = KompasTheme.padding.s)
                .semantics(mergeDescendants = false) {
                    testTag = "Location Selection Item Header Text"
                },
            style = KompasTheme.typography.h6Sans,
        )
    }
}

/**
 * Sample section with every flag true, so the card shows the coloured strip, the primary-filled
 * edit button and the subtitle all at once.
 */
@Composable
private fun PreviewLocationSelectionItem() {
    KompasTheme {
        LocationSelectionItem(
            section = LocationSelectionSection(
                header = com.obdalio.libraries.l10n.R.string.pup_hd_selection_hd_title,
                title = JumboText.of("Voorbeeldstraat 1\n1234 AB, VOORBEELDSTAD"),
                subtitle = com.obdalio.libraries.l10n.R.string.pup_hd_selection_home_address_fully_booked,
                icon = com.obdalio.libraries.resources.R.drawable.ic_delivery_van,
                shouldBeEdited = true,
                isEditable = true,
                isSelected = true,
                isAvailable = true,
                sectionType = LocationSelectionSectionType.HOME_DELIVERY,
            ),
            onOptionSelected = {},
            onEditSection = {},
        )
    }
}
