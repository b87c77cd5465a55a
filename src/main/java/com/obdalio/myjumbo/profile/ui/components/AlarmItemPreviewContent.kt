/*
 * Holds two composable lambdas, one rendering AddAlarmItem and one rendering EditAlarmItem, each
 * with callbacks that do nothing.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable
import com.obdalio.configuration.preferences.orderalarm.OrderAlarmTime
import java.time.DayOfWeek
import java.time.LocalTime

internal object AlarmItemPreviewContent {
    internal val addAlarmItem: @Composable () -> Unit = {
        AddAlarmItem(onCreateAlarm = {})
    }

    /**
     * The sample alarm takes its time from LocalTime.now(), so the time shown changes on every
     * run, unlike the other fixed sample values.
     */
    internal val editAlarmItem: @Composable () -> Unit = {
        EditAlarmItem(
            alarmTime = OrderAlarmTime(DayOfWeek.FRIDAY, LocalTime.now()),
            onEditAlarm = {},
            onDeleteAlarm = {},
        )
    }
}
