/*
 * Draws a full-width row of round day buttons, one for each entry in weeks, and fills the entry
 * equal to week with the primary colour. DayOfWeekSelector loops over the days and passes each one
 * to DayOfWeekComponent with a selected flag. A tap reports that day through onChange. The
 * selector keeps no state, so the caller must pass the tapped day back in as week before the
 * highlight moves.
 */
package com.obdalio.uicompose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obdalio.base.extensions.capitalizeFirstChar
import com.obdalio.base.utils.FormatUtil
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme
import java.time.DayOfWeek
import java.time.format.TextStyle

@Preview
@Composable
fun PreviewDayOfWeekSelector() {
    // The fixed 350dp width gives the preview a set space, so the SpaceBetween gaps between
    // circles show.
    Row(Modifier.width(350.dp)) {
        DayOfWeekSelector(
            week = DayOfWeek.WEDNESDAY,
            onChange = {}
        )
    }
}

@Composable
fun DayOfWeekSelector(
    week: DayOfWeek,
    weeks: Array<DayOfWeek> = DayOfWeek.values(),
    onChange: (DayOfWeek) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // A day listed twice in weeks is drawn twice. If week is not in weeks, no circle is shown
        // as selected.
        for (currentWeek in weeks) {
            DayOfWeekComponent(currentWeek, currentWeek == week, onChange)
        }
    }
}

@Composable
private fun DayOfWeekComponent(
    week: DayOfWeek,
    selected: Boolean,
    onSelect: (DayOfWeek) -> Unit
) {
    // A selected day uses the same colour for its fill and its border, so the ring blends in. An
    // unselected day has a white fill and a light gray ring.
    val backgroundColor = if (selected) {
        KompasTheme.colors.colorPrimary
    } else {
        KompasTheme.colors.colorWhite
    }

    val borderColor = if (selected) {
        KompasTheme.colors.colorPrimary
    } else {
        KompasTheme.colors.colorGrayLighten80
    }

    Box(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.day_of_week_size))
            .width(dimensionResource(id = R.dimen.day_of_week_size))
            .background(backgroundColor, CircleShape)
            .border(width = 1.dp, borderColor, CircleShape)
            .clip(CircleShape)
            .clickable {
                onSelect.invoke(week)
            }, contentAlignment = Alignment.Center
    ) {
        // The label is the short day name in the locale from FormatUtil.getDutchLocale, with its
        // first character capitalised.
        Text(
            text = week.getDisplayName(TextStyle.SHORT, FormatUtil.getDutchLocale())
                .capitalizeFirstChar(),
            textAlign = TextAlign.Center,
            style = KompasTheme.typography.paragraphSansBold
        )
    }
}
