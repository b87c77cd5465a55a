/*
 * Draws one day cell of a delivery time-slot picker as a fixed-size card. The card's border colour
 * and the date's text style follow whether the day is selected. Taps reach the callback only when
 * the day is available. The bottom of the card shows the first case that matches: a free-delivery
 * tag, a not-available label, the discounted price with a discount tag, or the regular price. The
 * private previews render the cell in five states inside KompasTheme.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.base.core.Text
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlotDay
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.extensions.spDimensionResource
import com.obdalio.uicompose.tags.DiscountTag
import com.obdalio.uicompose.tags.FreeDeliveryTag
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.l10n.R as JumboLoc

@Composable
fun TimeSlotDayItem(timeSlotDay: TimeSlotDay, onTimeSlotDaySelected: () -> Unit, modifier: Modifier = Modifier) {
    // The selected day gets the primary border colour and a bold date
    val (borderColor, dateTextStyle) = if (timeSlotDay.isSelected) {
        KompasTheme.colors.colorPrimary to KompasTheme.typography.h5SansBold
    } else {
        // The unselected style is reused later by the plain price branch, so a selected day's
        // price is bold and an unselected day's price is not.
        KompasTheme.colors.colorGrayLighten60 to KompasTheme.typography.h5Sans
    }

    Card(
        border =
        BorderStroke(
            dimensionResource(id = R.dimen.dialog_border_width),
            borderColor,
        ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_xs)),
        elevation = dimensionResource(id = R.dimen.zero),
        modifier = modifier
            .size(
                width = dimensionResource(id = R.dimen.timeslot_cell_width),
                height = dimensionResource(id = R.dimen.timeslot_cell_height),
            )
            .clickable(
                enabled = true,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                // The card stays clickable with no ripple for every day. An unavailable day
                // quietly ignores the tap instead of being disabled, so the callback only ever
                // fires for available days.
                if (timeSlotDay.isAvailable) onTimeSlotDaySelected()
            },
    ) {
        Column(
            modifier = Modifier.padding(KompasTheme.padding.m),
        ) {
            // maxLines keeps the date to one line inside the fixed-size cell. For an unavailable
            // day only the colour is replaced, so a selected unavailable day still keeps the bold
            // weight.
            Text(
                text = timeSlotDay.date,
                maxLines = 1,
                style = if (timeSlotDay.isAvailable) {
                    dateTextStyle
                } else {
                    dateTextStyle.copy(
                        color = KompasTheme.colors.colorGrayLighten60,
                    )
                },
            )
            // Inside the Column, this weighted spacer takes the leftover height and pushes the tag
            // or price to the bottom of the card.
            Spacer(modifier = Modifier.weight(1f))
            // The first matching branch wins. A day with isFree true and isAvailable false shows
            // the free tag, not the not-available label. The discount branch needs both discount
            // and priceWithDiscount; if either is null, the regular price is shown.
            when {
                timeSlotDay.isFree -> FreeDeliveryTag(textId = JumboLoc.string.slot_selection_free)
                !timeSlotDay.isAvailable -> Text(
                    text = stringResource(
                        id =
                        JumboLoc.string.slot_selection_not_available,
                    ),
                    style = KompasTheme.typography.h6Sans.copy(color = KompasTheme.colors.colorGrayLighten60),
                )
                timeSlotDay.discount != null && timeSlotDay.priceWithDiscount != null -> TimeSlotDayWithDiscount(
                    timeSlotDay.priceWithDiscount!!,
                    timeSlotDay.discount!!,
                )
                else -> PriceSection(price = timeSlotDay.price, style = dateTextStyle)
            }
        }
    }
}

/**
 * Its Row and the DiscountTag are emitted into the caller's Column, so the discount tag stacks
 * below the discounted price.
 */
@Composable
private fun TimeSlotDayWithDiscount(price: String, discount: Text) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.margin_xxs)),
    ) {
        // No style is passed here, so the discounted price uses the default non-bold style even
        // when the day is selected.
        PriceSection(price = price)
    }

    // Text.getValue needs Resources, which are read from the current context.
    val context = LocalContext.current

    DiscountTag(
        discount = discount.getValue(context.resources).toString(),
        backgroundColor = KompasTheme.colors.colorSuccess,
    )
}

/**
 * Emits two Text composables without a layout of its own, so the caller decides their placement.
 * In the discount Row the label and price sit side by side; in the plain price branch they stack
 * inside the Column.
 */
@Composable
private fun PriceSection(price: String, style: TextStyle = KompasTheme.typography.h5Sans) {
    // The label uses a smaller font size taken from a dimension resource, plus end padding to
    // separate it from the price beside it.
    Text(
        text = stringResource(id = JumboLoc.string.slot_selection_from),
        style = KompasTheme.typography.smallParagraphSans.copy(
            fontSize = spDimensionResource(id = R.dimen.timeslot_from_font_size),
        ),
        modifier = Modifier.padding(end = dimensionResource(R.dimen.margin_xs)),
    )

    Text(
        text = price,
        style = style,
    )
}

/**
 * Each preview builds a TimeSlotDay with timeSlots left empty, since the cell never reads that
 * list.
 */
@Preview
@Composable
private fun PreviewUnselectedAvailableTimeSlot() {
    val slot =
        TimeSlotDay(
            date = "Ma 30 okt",
            isAvailable = true,
            isSelected = false,
            isFree = false,
            price = "3,95",
            timeSlots = emptyList(),
            position = 1,
        )
    KompasTheme {
        TimeSlotDayItem(timeSlotDay = slot, onTimeSlotDaySelected = {})
    }
}

@Preview
@Composable
private fun PreviewSelectedAvailableTimeSlot() {
    val slot =
        TimeSlotDay(
            date = "Ma 30 okt",
            isAvailable = true,
            isSelected = true,
            isFree = false,
            price = "3,95",
            timeSlots = emptyList(),
            position = 1,
        )
    KompasTheme {
        TimeSlotDayItem(timeSlotDay = slot, onTimeSlotDaySelected = {})
    }
}

@Preview
@Composable
private fun PreviewUnavailableTimeSlot() {
    val slot =
        TimeSlotDay(
            date = "Ma 30 okt",
            isAvailable = false,
            isSelected = false,
            isFree = false,
            price = "3,95",
            timeSlots = emptyList(),
            position = 1,
        )
    KompasTheme {
        TimeSlotDayItem(timeSlotDay = slot, onTimeSlotDaySelected = {})
    }
}

/**
 * The price is left empty because the free branch never reads the price.
 */
@Preview
@Composable
private fun PreviewAvailableTimeSlotFree() {
    val slot =
        TimeSlotDay(
            date = "Ma 30 okt",
            isAvailable = true,
            isSelected = false,
            isFree = true,
            price = "",
            timeSlots = emptyList(),
            position = 1,
        )
    KompasTheme {
        TimeSlotDayItem(timeSlotDay = slot, onTimeSlotDaySelected = {})
    }
}

/**
 * Both priceWithDiscount and discount are set, because removing either one sends the cell to the
 * regular price of 3,95.
 */
@Preview
@Composable
private fun PreviewAvailableTimeSlotWithDiscount() {
    val discount = Text.of("€2 korting")
    val slot =
        TimeSlotDay(
            date = "Ma 30 okt",
            isAvailable = true,
            isSelected = false,
            isFree = false,
            price = "3,95",
            priceWithDiscount = "1,95",
            timeSlots = emptyList(),
            position = 1,
            discount = discount,
        )
    KompasTheme {
        TimeSlotDayItem(timeSlotDay = slot, onTimeSlotDaySelected = {})
    }
}
