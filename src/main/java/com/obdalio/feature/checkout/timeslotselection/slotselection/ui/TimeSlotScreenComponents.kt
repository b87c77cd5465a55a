/*
 * Compose building blocks for a checkout time-slot screen: a horizontal day picker, a vertical
 * list of slots grouped by category, the section headers for that list, a two-part screen title
 * and a vertically centered error state. Selections leave only through callbacks. TimeSlotDays
 * reports the tapped day's list index, and TimeSlots reports a slot's position. The only local
 * state is the day row's scroll state and the single expanded flag inside TimeSlots, which
 * SectionHeader receives together with its toggle instead of keeping its own.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.eldevex.jumboclient.modules.utils.ScreenUtil
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlotCategory
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlotDay
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlotGroup
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.model.ScreenErrorModel
import com.obdalio.uicompose.theme.KompasTheme

import kotlinx.coroutines.launch

@Composable
fun TimeSlotDays(
    timeSlotDays: List<TimeSlotDay>,
    onTimeSlotDaySelected: (Int) -> Unit,
) {
    // The same list state drives the row and the scroll launched on a tap, so the tapped row is
    // the one that moves.
    val daysListState = rememberLazyListState()
    val coroutine = rememberCoroutineScope()
    val context = LocalContext.current
    // This holds the Configuration, not a width; only its screenWidthDp is used, to compute the
    // centering offset below.
    val widthScreen = LocalConfiguration.current
    LazyRow(
        modifier = Modifier.padding(horizontal = KompasTheme.padding.s),
        state = daysListState,
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(com.obdalio.libraries.resources.R.dimen.timeslot_day_item_separation)
        )

    ) {
        // Keys are list indices, so they stay unique for any list, but item identity follows
        // position rather than day content.
        itemsIndexed(timeSlotDays,
            key = { index, _ -> index }) { index, timeSlotDay ->
            val configuration = LocalConfiguration.current
            TimeSlotDayItem(
                timeSlotDay = timeSlotDay,
                onTimeSlotDaySelected = {
                    onTimeSlotDaySelected(index)
                    coroutine.launch {
                        // Scroll so the selected day ends up centered on screen
                        val offset = context.resources.getDimension(com.obdalio.libraries.resources.R.dimen.timeslot_cell_width)
                            .toInt() / 2
                        // A negative offset of half the screen plus half a cell puts the item's
                        // middle at screen center. If the conversion gives -540 px and the cell is
                        // 120 px, the offset is -540 + 60 = -480, so the item starts 480 px in and
                        // its middle lands at 540 px.
                        val scrollOffset =
                            ScreenUtil.convertDipToPixels(
                                context,
                                -(widthScreen.screenWidthDp / 2)
                            ) + offset
                        // This runs after the selection callback has been called and jumps without
                        // animation.
                        daysListState.scrollToItem(index, scrollOffset = scrollOffset)
                    }
                }
            )
        }
    }
}

@Composable
fun TimeSlots(
    timeSlotGroups: List<TimeSlotGroup>,
    onTimeSlotSelected: (Int) -> Unit
) {
    // One flag serves every FULL group, so several FULL groups would expand and collapse together.
    var isLastSectionExpanded by remember {
        mutableStateOf(false)
    }
    LazyColumn(modifier = Modifier.padding(top = KompasTheme.padding.m)) {
        timeSlotGroups.forEach { (category, timeSlots) ->
            val showAsCollapsable = category == TimeSlotCategory.FULL
            // Category is the header key, so each category may appear only once in timeSlotGroups;
            // LazyColumn throws on duplicate keys.
            item(key = category) {
                SectionHeader(
                    category = category,
                    isCollapsible = showAsCollapsable,
                    onToggle = {
                        isLastSectionExpanded = !isLastSectionExpanded
                    },
                    isExpanded = isLastSectionExpanded
                )
                // This is the same as "not collapsible, or expanded". A collapsed FULL header
                // draws no divider under it.
                if (showAsCollapsable && isLastSectionExpanded || !showAsCollapsable) {
                    KompasDivider()
                }
            }
            // Slots of a FULL group are emitted only while it is expanded; slots of other
            // categories are always emitted.
            if (category != TimeSlotCategory.FULL || isLastSectionExpanded)
                timeSlots.forEachIndexed { index, timeSlot ->
                    item(key = timeSlot.position) {
                        TimeSlotItem(
                            timeSlot = timeSlot,
                            onTimeSlotSelected = {
                                onTimeSlotSelected(timeSlot.position)
                            }
                        )
                        // Dividers separate slots only within a group; the last slot has none, so
                        // the next header follows it directly.
                        if (index != timeSlots.lastIndex) {
                            KompasDivider(modifier = Modifier.fillMaxWidth())
                        }

                    }
                }
        }
    }
}

@Composable
fun SectionHeader(
    category: TimeSlotCategory,
    isCollapsible: Boolean,
    onToggle: () -> Unit,
    isExpanded: Boolean,
) {
    // These paddings are shared by both header variants.
    val modifier = PaddingValues(
        start = KompasTheme.padding.m, top = KompasTheme.padding.m,
        end = KompasTheme.padding.m, bottom = KompasTheme.padding.s
    )

    // Only collapsible headers react to taps. The chevron turns 180 degrees while expanded, so the
    // same icon shows both states.
    if (isCollapsible) {
        val angle = if (isExpanded) 180f else 0f
        Box(
            modifier = Modifier
                .clickable(onClick = onToggle)
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .padding(modifier),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.padding(end = KompasTheme.padding.xs),
                    text = stringResource(getSectionTitleResId(category)),
                    style = KompasTheme.typography.h5SansBold
                )
                Icon(
                    painter = painterResource(id = com.obdalio.libraries.resources.R.drawable.ic_chevron_down),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(id = com.obdalio.libraries.resources.R.dimen.jumbo_dimens_22))
                        .rotate(angle)
                )
            }
        }

    } else {
        Row(
            modifier = Modifier
                .padding(modifier),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title span forces bold over the regular h5Sans base style, which still applies
            // to any subtitle text.
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(getSectionTitleResId(category)))
                    }
                    // Only ENVIRONMENTALLY_FRIENDLY gets a subtitle: the title, a space-padded
                    // separator, then the subtitle in normal weight.
                    if (category == TimeSlotCategory.ENVIRONMENTALLY_FRIENDLY) {
                        append(" ")
                        append(stringResource(R.string.dash_separator))
                        append(" ")
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                            append(stringResource(R.string.timeslot_category_enviromentally_friendly_subtitle))
                        }
                    }
                },
                style = KompasTheme.typography.h5Sans
            )
        }
    }
}
/**
 * The when is an exhaustive expression over the enum, so adding a TimeSlotCategory constant fails
 * compilation until it is mapped here.
 */
private fun getSectionTitleResId(timeSlotCategory: TimeSlotCategory): Int {
    val resId = when (timeSlotCategory) {
        TimeSlotCategory.FULL -> R.string.timeslot_category_full
        TimeSlotCategory.NORMAL -> R.string.timeslot_category_normal
        TimeSlotCategory.ENVIRONMENTALLY_FRIENDLY -> R.string.timeslot_category_enviromentally_friendly
    }
    return resId
}


/**
 * Renders the fixed first title part, then the optional second part, bottom-aligned in one row.
 */
@Composable
fun ScreenTitle(@StringRes title: Int?) {
    Row(
        modifier = Modifier.padding(
            start = KompasTheme.padding.m,
            bottom = KompasTheme.padding.m
        ),
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = stringResource(R.string.slot_selection_screen_title_1),
            style = KompasTheme.typography.h3SansBlack
        )


        // A null title renders an empty string, but the start padding is still laid out.
        Text(
            title?.let { stringResource(id = title) } ?: "",
            modifier = Modifier.padding(
                start = dimensionResource(id = com.obdalio.libraries.resources.R.dimen.margin_xs),
            ),
            style = KompasTheme.typography.h3SansBlack
        )
    }
}

/**
 * Shows the error view vertically centered in the space the screen gives it.
 */
@Composable
fun TimeSlotError(
    screenErrorModel: ScreenErrorModel,
    padding: PaddingValues,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = padding.calculateBottomPadding())
    ) {
        // The two equal weights split the free height evenly, which centers the ErrorView between
        // them.
        Spacer(modifier = Modifier.weight(1f))
        ErrorView(errorModel = screenErrorModel)
        Spacer(modifier = Modifier.weight(1f))
    }
}
