/*
 * Draws one row of a time-slot list from a TimeSlot. TimeSlotItem looks only at isAvailable and
 * sends the slot down one of two paths. An available slot goes to AvailableTimeSlot, which shows a
 * radio button, the time, an optional eco marker and a price area. An unavailable slot goes to a
 * greyed row that has no click handling. Selection state is not kept here: the row shows whatever
 * isSelected the TimeSlot carries and reports taps through onTimeSlotSelected, so the caller must
 * supply an updated TimeSlot for the radio to change. The previews at the end build sample slots
 * for each visual case.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlot
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlotCategory
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.radiobutton.KompasRadioButton
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Only the available branch gets the callback, so an unavailable slot can never be selected from
 * this row. The modifier is passed through to whichever row is drawn.
 */
@Composable
internal fun TimeSlotItem(
    timeSlot: TimeSlot,
    onTimeSlotSelected: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This flag decides the whole layout. For an unavailable slot, isSelected, price, discount,
    // category and label are all ignored.
    if (timeSlot.isAvailable) {
        AvailableTimeSlot(
            isSelected = timeSlot.isSelected,
            time = timeSlot.time,
            price = timeSlot.price,
            isFree = timeSlot.isFree,
            discountedPrice = timeSlot.discountedPrice,
            category = timeSlot.category,
            onTimeSlotSelected = { onTimeSlotSelected() },
            modifier = modifier,
            label = timeSlot.label,
        )
    } else {
        UnavailableTimeSlot(
            time = timeSlot.time,
            modifier = modifier,
        )
    }
}

/**
 * Fields of the slot are passed as separate parameters, so this composable does not depend on
 * TimeSlot. The label is optional and only matters for the eco category.
 */
@Composable
private fun AvailableTimeSlot(
    isSelected: Boolean,
    time: String,
    price: String,
    isFree: Boolean,
    discountedPrice: String?,
    category: TimeSlotCategory,
    label: String? = null,
    onTimeSlotSelected: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The interaction source is remembered so the same instance survives recomposition. Passing
    // indication = null below means a press on the row shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The row has a fixed height and padding only at its end, so the radio button sits at the
    // start edge. The unavailable row instead pads both sides by the same amount.
    Row(
        modifier = modifier
            .height(dimensionResource(R.dimen.jumbo_dimens_54))
            .padding(end = KompasTheme.padding.m)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onTimeSlotSelected() },
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio button and the surrounding row both call onTimeSlotSelected, so tapping either
        // one selects the slot. enabled is always true because this branch is reached only for
        // available slots.
        KompasRadioButton(
            enabled = true,
            selected = isSelected,
            onClick = { onTimeSlotSelected() },
        )
        Text(
            text = time,
            style = KompasTheme.typography.h6Sans,
        )
        // The eco marker appears only for ENVIRONMENTALLY_FRIENDLY. Any other category shows
        // nothing between the time and the spacer.
        if (category == TimeSlotCategory.ENVIRONMENTALLY_FRIENDLY) {
            // A null or empty label gives a bare icon at the larger green_slot_size. A non-empty
            // label gives a grey chip holding a smaller icon and the text. In the previews, label
            // "" takes the first path and "Al in de buurt" the second.
            if (label.isNullOrEmpty()) {
                Icon(
                    painter = painterResource(R.drawable.ic_vegan),
                    tint = KompasTheme.colors.colorSuccess,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(KompasTheme.padding.sm)
                        .size(dimensionResource(R.dimen.green_slot_size)),
                )
            } else {
                // The order of modifiers matters. The first padding is outer margin outside the
                // grey card shape, and the padding after background is the inner space between the
                // shape's edge and its content.
                Row(
                    modifier = Modifier
                        .padding(horizontal = KompasTheme.padding.sm)
                        .background(
                            color = KompasTheme.colors.colorGrayLighten90,
                            shape = KompasTheme.shapes.card,
                        )
                        .padding(
                            vertical = KompasTheme.padding.xs,
                            horizontal = KompasTheme.padding.s,
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_vegan),
                        tint = KompasTheme.colors.colorSuccess,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = KompasTheme.padding.xs)
                            .size(dimensionResource(R.dimen.green_slot_size_small)),
                    )
                    // Here label is smart-cast to non-null String, because the isNullOrEmpty check
                    // above ruled out null on this branch.
                    Text(
                        text = label,
                        style = KompasTheme.typography.paragraphSans,
                    )
                }
            }
        }
        // The weighted spacer takes all remaining width, which pushes the price text to the end of
        // the row whatever the time or label length.
        Spacer(modifier = Modifier.weight(1f))
        // A non-empty discountedPrice takes priority over isFree. For example, isFree = true with
        // discountedPrice = "1,95" shows the discount pair, not the free text. An empty string is
        // treated the same as null.
        if (discountedPrice.isNullOrEmpty()) {
            if (isFree) {
                Text(
                    text = stringResource(com.obdalio.libraries.l10n.R.string.slot_selection_free),
                    style = KompasTheme.typography.h6SansBold,
                )
            } else {
                Text(
                    text = price,
                    style = KompasTheme.typography.h6SansBold,
                )
            }
        } else {
            // discountedPrice is smart-cast to String on this branch, matching the non-null
            // parameter.
            TimeSlotPriceWithDiscount(price, discountedPrice)
        }
    }
}

/**
 * This adds no layout of its own. The two Text calls are emitted into the caller's Row, so they
 * sit side by side: the discounted price first with end padding, then the original price struck
 * through. For example, "1,95" is followed by a struck-out "3,95".
 */
@Composable
private fun TimeSlotPriceWithDiscount(price: String, discountedPrice: String) {
    Text(
        text = discountedPrice,
        modifier = Modifier.padding(end = KompasTheme.padding.s),
        style = KompasTheme.typography.h6SansBold,
    )
    Text(
        text = price,
        style = KompasTheme.typography.h6SansBold.copy(
            textDecoration = TextDecoration.LineThrough,
        ),
    )
}

/**
 * The unavailable row has no clickable and no real radio button. It copies the available row's
 * height so the list keeps an even rhythm.
 */
@Composable
private fun UnavailableTimeSlot(time: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .height(dimensionResource(id = R.dimen.jumbo_dimens_54))
            .padding(horizontal = KompasTheme.padding.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A plain Box stands in for a disabled radio: a filled grey circle with a darker circular
        // border. Both the background and the border use CircleShape so they line up.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.disabled_timeslot_radio_size))
                .background(
                    color = KompasTheme.colors.colorGrayLighten90,
                    shape = CircleShape,
                )
                .border(
                    width = dimensionResource(R.dimen.dialog_border_width),
                    color = KompasTheme.colors.colorGrayLighten30,
                    shape = CircleShape,
                ),
        )
        // The time keeps the same base style as the available row but in a lighter grey. Its start
        // padding separates it from the circle, because the Box has no padding of its own.
        Text(
            text = time,
            modifier = Modifier.padding(start = KompasTheme.padding.m),
            style = KompasTheme.typography.h6Sans.copy(
                color = KompasTheme.colors.colorGrayLighten60,
            ),
        )

        Spacer(modifier = Modifier.weight(1f))

        // The localized not-available text replaces the price entirely. No price, discount or free
        // text is shown for unavailable slots.
        Text(
            text = stringResource(com.obdalio.libraries.l10n.R.string.slot_selection_not_available),
            style = KompasTheme.typography.h6SansBold.copy(
                color = KompasTheme.colors.colorGrayLighten60,
            ),
        )
    }
}

/**
 * Each preview builds a full TimeSlot but changes only the fields that affect drawing. position,
 * bookings, canUsePreferredStore, numberOfStores and dayIndex are not read by this file.
 */
@Preview("Available timeslot", showBackground = true, heightDp = 100)
@Composable
private fun PreviewAvailableTimeSlotItem() {
    // Here isSelected is true and there is no discount, so this renders a checked radio and the
    // plain price "3,95".
    val timeSlot = TimeSlot(
        position = 1,
        isAvailable = true,
        isSelected = true,
        time = "10:00 - 12:00",
        price = "3,95",
        discountedPrice = null,
        isFree = false,
        bookings = emptyList(),
        canUsePreferredStore = true,
        numberOfStores = 3,
        dayIndex = 0,
        category = TimeSlotCategory.NORMAL,
        label = "",
        "",
    )
    KompasTheme {
        TimeSlotItem(
            timeSlot = timeSlot,
            onTimeSlotSelected = { },
        )
    }
}

@Preview(
    name = "Available timeslot with discount",
    showBackground = true,
    heightDp = 100,
)
@Composable
private fun PreviewAvailableTimeSlotItemWithDiscount() {
    // discountedPrice = "1,95" sends the price area to TimeSlotPriceWithDiscount, and isSelected =
    // false leaves the radio unchecked.
    val timeSlot = TimeSlot(
        position = 1,
        isAvailable = true,
        isSelected = false,
        time = "10:00 - 12:00",
        price = "3,95",
        discountedPrice = "1,95",
        isFree = false,
        bookings = emptyList(),
        canUsePreferredStore = true,
        numberOfStores = 3,
        dayIndex = 0,
        category = TimeSlotCategory.NORMAL,
        label = "",
        "",
    )
    KompasTheme {
        TimeSlotItem(
            timeSlot = timeSlot,
            onTimeSlotSelected = { },
        )
    }
}

@Preview(name = "Unavailable timeslot", showBackground = true, heightDp = 100)
@Composable
private fun PreviewUnavailableTimeSlotItem() {
    // isAvailable = false routes to UnavailableTimeSlot, so the price and selection values set
    // here are never shown.
    val timeSlot = TimeSlot(
        position = 1,
        isAvailable = false,
        isSelected = false,
        time = "10:00 - 12:00",
        price = "3,95",
        discountedPrice = null,
        isFree = false,
        bookings = emptyList(),
        canUsePreferredStore = true,
        numberOfStores = 3,
        dayIndex = 0,
        category = TimeSlotCategory.NORMAL,
        label = "",
        "",
    )
    KompasTheme {
        TimeSlotItem(
            timeSlot = timeSlot,
            onTimeSlotSelected = { },
        )
    }
}

@Preview(name = "A Gratis timeslot", showBackground = true, heightDp = 100)
@Composable
private fun PreviewAGratisTimeSlotItem() {
    // With isFree = true and no discount, the free string takes the place of "3,95".
    val timeSlot = TimeSlot(
        position = 1,
        isAvailable = true,
        isSelected = true,
        time = "10:00 - 12:00",
        price = "3,95",
        discountedPrice = null,
        isFree = true,
        bookings = emptyList(),
        canUsePreferredStore = true,
        numberOfStores = 3,
        dayIndex = 0,
        category = TimeSlotCategory.NORMAL,
        label = "",
        "",
    )
    KompasTheme {
        TimeSlotItem(
            timeSlot = timeSlot,
            onTimeSlotSelected = { },
        )
    }
}

@Preview(name = "Environmental timeslot", showBackground = true, heightDp = 100)
@Composable
private fun PreviewEnvironmentalTimeSlotItem() {
    // The eco category with label "" shows the larger bare icon and no chip.
    val timeSlot = TimeSlot(
        position = 1,
        isAvailable = true,
        isSelected = true,
        time = "10:00 - 12:00",
        price = "3,95",
        discountedPrice = null,
        isFree = false,
        bookings = emptyList(),
        canUsePreferredStore = true,
        numberOfStores = 3,
        dayIndex = 0,
        category = TimeSlotCategory.ENVIRONMENTALLY_FRIENDLY,
        label = "",
        "",
    )
    KompasTheme {
        TimeSlotItem(
            timeSlot = timeSlot,
            onTimeSlotSelected = { },
        )
    }
}

@Preview(
    name = "Environmental timeslot with label",
    showBackground = true,
    heightDp = 100,
)
@Composable
private fun PreviewEnvironmentalTimeSlotItemWithLabel() {
    // The eco category with a non-empty label shows the chip with the smaller icon and the label
    // text.
    val timeSlot = TimeSlot(
        position = 1,
        isAvailable = true,
        isSelected = true,
        time = "10:00 - 12:00",
        price = "3,95",
        discountedPrice = null,
        isFree = false,
        bookings = emptyList(),
        canUsePreferredStore = true,
        numberOfStores = 3,
        dayIndex = 0,
        category = TimeSlotCategory.ENVIRONMENTALLY_FRIENDLY,
        label = "Al in de buurt",
        "",
    )
    KompasTheme {
        TimeSlotItem(
            timeSlot = timeSlot,
            onTimeSlotSelected = { },
        )
    }
}
