/*
 * Builds a horizontally swipeable dismiss container on Material's swipeable modifier, plus a
 * helper that maps swipe transitions to directions and a coloured action panel to show behind the
 * row. CustomSwipeToDismiss measures its own width, places anchors at zero and at plus or minus
 * that width for each allowed direction, and drives the caller's DismissState with them. The
 * state's offset then shifts the foreground row over a background row that stays in place.
 * getDismissDirection turns a pair of anchor states into a direction so that per-direction
 * thresholds can be looked up.
 */
package com.obdalio.uicompose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.Text
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import com.obdalio.base.utils.smoothTransition
import com.obdalio.uicompose.theme.KompasTheme
import kotlin.math.roundToInt

/**
 * Fraction of the distance between two anchors that a drag must pass before release settles on the
 * far anchor; with a width of 1000 px the row dismisses once dragged past 550 px.
 */
const val DISMISS_THRESHOLD = 0.55f

/**
 * CustomSwipeToDismiss
 *
 * Swipe-to-dismiss container that uses DISMISS_THRESHOLD as its default dismiss threshold.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomSwipeToDismiss(
    state: DismissState,
    modifier: Modifier = Modifier,
    directions: Set<DismissDirection> = setOf(DismissDirection.EndToStart, DismissDirection.StartToEnd),
    dismissThresholds: (DismissDirection) -> ThresholdConfig = { FractionalThreshold(DISMISS_THRESHOLD) },
    background: @Composable RowScope.() -> Unit,
    dismissContent: @Composable RowScope.() -> Unit
) {
    BoxWithConstraints(modifier) {
        val width = constraints.maxWidth.toFloat()
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        // Anchor offsets map to states: Default sits at 0, DismissedToEnd at +width and
        // DismissedToStart at -width. With width 1080 and both directions this gives {0: Default,
        // 1080: DismissedToEnd, -1080: DismissedToStart}. A direction left out of directions has
        // no anchor, so the row can never settle there.
        val anchors = mutableMapOf(0f to DismissValue.Default)
        if (DismissDirection.StartToEnd in directions)
            anchors += width to DismissValue.DismissedToEnd
        if (DismissDirection.EndToStart in directions)
            anchors += -width to DismissValue.DismissedToStart

        // swipeable calls this with the anchor states on either side of the current offset.
        // getDismissDirection yields a direction for every pair made of Default and one dismissed
        // value, which the !! requires.
        val thresholds = { from: DismissValue, to: DismissValue ->
            dismissThresholds(
                getDismissDirection(
                    from,
                    to
                )!!
            )
        }
        // The factor is 10 beyond an anchor of an allowed direction and 20 beyond the edge of a
        // disallowed one, so overscrolling toward a disallowed side meets twice the resistance;
        // factorAtMin covers the negative, EndToStart side.
        val resistanceStart = if (DismissDirection.EndToStart in directions) 10f else 20f
        val resistanceEnd = if (DismissDirection.StartToEnd in directions) 10f else 20f
        // Dragging is enabled only while the state rests at Default, so a dismissed row cannot be
        // pulled back by hand. Under RTL the drag direction is reversed. An infinite
        // velocityThreshold means a fling alone never jumps to the next anchor; only the
        // positional threshold decides.
        val swipeableModifier = Modifier
            .swipeable(
                state = state,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                enabled = state.currentValue == DismissValue.Default,
                reverseDirection = isRtl,
                interactionSource = remember { MutableInteractionSource() },
                thresholds = thresholds,
                resistance = ResistanceConfig(
                    basis = width,
                    factorAtMin = resistanceStart,
                    factorAtMax = resistanceEnd
                ),
                velocityThreshold = Dp.Infinity,
            )

        // The background row fills the swipeable box and never moves. The content row is drawn on
        // top of it and is the only part that is shifted.
        Box(modifier = swipeableModifier) {
            Row(
                modifier = Modifier.matchParentSize(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                content = background
            )
            Row(
                modifier = Modifier.offset {
                    // The offset is read inside the offset lambda at placement time and rounded to
                    // whole pixels. The vertical offset is always 0.
                    IntOffset(state.offset.value.roundToInt(), 0)
                },
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                content = dismissContent
            )
        }
    }
}

/**
 * Equal values return the direction of that dismissed state. A move between Default and a
 * dismissed value returns that value's direction in either order, so (DismissedToEnd, Default)
 * gives StartToEnd. The pair Default/Default and any pair of the two dismissed values return null.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun getDismissDirection(from: DismissValue, to: DismissValue): DismissDirection? {
    return if (from == to && from == DismissValue.Default)
        null
    else if (from == to && from == DismissValue.DismissedToEnd)
        DismissDirection.StartToEnd
    else if (from == to && from == DismissValue.DismissedToStart)
        DismissDirection.EndToStart
    else if (from == DismissValue.Default && to == DismissValue.DismissedToEnd)
        DismissDirection.StartToEnd
    else if (from == DismissValue.Default && to == DismissValue.DismissedToStart)
        DismissDirection.EndToStart
    else if (from == DismissValue.DismissedToEnd && to == DismissValue.Default)
        DismissDirection.StartToEnd
    else if (from == DismissValue.DismissedToStart && to == DismissValue.Default)
        DismissDirection.EndToStart
    else null
}

@Composable
fun SwipeActionItem(
    progressFraction: Float,
    title: String,
    iconResource: Int,
    backgroundColor: Color,
    alignment: Alignment
) {
    // The bottom padding leaves a strip below the coloured panel uncovered.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = KompasTheme.padding.xxxs)
            .background(backgroundColor)
    ) {
        // The caller's alignment places the icon and title inside the panel. Their opacity follows
        // progressFraction through smoothTransition.
        Column(
            modifier = Modifier
                .align(alignment)
                .padding(horizontal = KompasTheme.padding.m)
                .alpha(smoothTransition(progressFraction, 0.5f)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon has a null contentDescription, so only the title carries meaning for
            // accessibility. requiredSize fixes its size even if the incoming constraints are
            // smaller.
            Icon(
                painter = painterResource(id = iconResource),
                contentDescription = null,
                modifier = Modifier.requiredSize(
                    dimensionResource(id = com.obdalio.libraries.resources.R.dimen.jumbo_dimens_22)
                ),
                tint = KompasTheme.colors.colorWhite
            )

            Text(
                text = title,
                color = KompasTheme.colors.colorWhite
            )
        }
    }
}
