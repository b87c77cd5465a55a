/*
 * Renders an order-alarm card in Compose, in two variants that share one private layout.
 * AddAlarmItem shows the unset subtitle with a button that calls onCreateAlarm. EditAlarmItem
 * formats the stored day and time into the subtitle and offers edit and delete icons. Both hand an
 * AnnotatedString and a RowScope button slot to AlarmItem, which lays out the title, that text and
 * the buttons in one row. The previews wrap each variant in KompasTheme.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.base.utils.FormatUtil
import com.obdalio.configuration.preferences.orderalarm.OrderAlarmTime
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.icons.CircularIcon
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle

@Composable
fun AddAlarmItem(
    modifier: Modifier = Modifier,
    onCreateAlarm: () -> Unit,
) {
    AlarmItem(
        modifier = modifier,
        text = textResource(R.string.order_alarm_subtitle_unset),
        buttonSection = {
            PrimaryButton(
                onClick = onCreateAlarm,
                modifier = Modifier.align(Alignment.Top),
                text = stringResource(R.string.order_alarm_set),
            )
        },
    )
}

@Composable
fun EditAlarmItem(
    modifier: Modifier = Modifier,
    alarmTime: OrderAlarmTime,
    onEditAlarm: () -> Unit,
    onDeleteAlarm: () -> Unit,
) {
    AlarmItem(
        modifier = modifier,
        text =
        textResource(R.string.order_alarm_subtitle_set,
            boldToBlack = true,
            args =
            *arrayOf(
                alarmTime.dayOfWeek.getDisplayName(
                    TextStyle.FULL,
                    FormatUtil.getDutchLocale(),
                ),
                alarmTime.time.format(DateTimeFormatter.ofPattern("HH:mm")),
            ),
        ),
        buttonSection = {
            CircularIcon(
                resourceId = com.obdalio.libraries.resources.R.drawable.ic_edit,
                onClicked = onEditAlarm,
                modifier = Modifier.padding(end = KompasTheme.padding.s),
            )
            CircularIcon(
                resourceId = com.obdalio.libraries.resources.R.drawable.ic_trash,
                onClicked = onDeleteAlarm,
            )
        },
    )
}

@Composable
private fun AlarmItem(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    buttonSection: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier =
        modifier
            .fillMaxWidth()
            .padding(KompasTheme.padding.m),
        horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives this column all the width left after the button slot is measured, so a
        // long subtitle wraps instead of pushing the buttons out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.order_alarm_title),
                style = KompasTheme.typography.h6SansBold,
            )

            Text(
                text = text,
                style = KompasTheme.typography.h6Sans,
            )
        }
        // The slot is emitted after the column, so its buttons sit at the trailing end, kept
        // padding.s apart from the text by spacedBy.
        buttonSection()
    }
}

@Preview
@Composable
private fun PreviewAddAlarmItem() {
    KompasTheme {
        AddAlarmItem(onCreateAlarm = { })
    }
}

@Preview
@Composable
private fun PreviewEditAlarmItem() {
    KompasTheme {
        EditAlarmItem(
            alarmTime = OrderAlarmTime(DayOfWeek.FRIDAY, LocalTime.now()),
            onEditAlarm = {},
            onDeleteAlarm = {},
        )
    }
}
