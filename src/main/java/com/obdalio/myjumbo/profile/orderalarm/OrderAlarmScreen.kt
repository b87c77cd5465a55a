/*
 * Compose screen where the user picks a weekday and time for a weekly order alarm and saves it.
 * The initial pick comes from the stored alarm in preferences, or from now. After that the day and
 * time live in saveable state that the selector and picker update. The caller supplies the button
 * label as a string resource id in LiveData. Tapping the button checks exact-alarm permission,
 * then post-notification permission, then whether notifications can be shown, and sends the user
 * to the first one missing. Only when all three pass does it store the alarm, track it and call
 * onComplete.
 */
package com.obdalio.myjumbo.profile.orderalarm

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.obdalio.base.extensions.roundMinutes
import com.obdalio.base.utils.KoinHelper
import com.obdalio.configuration.preferences.goToExactAlarmPermission
import com.obdalio.configuration.preferences.goToNotificationSettings
import com.obdalio.configuration.preferences.orderalarm.OrderAlarmPreferences
import com.obdalio.configuration.preferences.orderalarm.OrderAlarmTime
import com.obdalio.libraries.l10n.R
import com.obdalio.myjumbo.analytics.OrderAlarmTracker
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.components.DayOfWeekSelector
import com.obdalio.uicompose.components.TimePicker
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * The caller owns two things: the post-notification permission request and what happens after a
 * successful save. The buttonText LiveData lets the caller change the label while the screen is
 * shown.
 */
@Composable
fun OrderAlarmScreen(
    buttonText: LiveData<Int>,
    requestPostPermission: () -> Unit,
    onComplete: (orderAlarmTime: OrderAlarmTime) -> Unit
) {

    // These dependencies are looked up from Koin each time this function recomposes, because they
    // are not wrapped in remember.
    val preferences: OrderAlarmPreferences = KoinHelper.getKoin().get()
    val tracker: OrderAlarmTracker = KoinHelper.getKoin().get()
    val context = LocalContext.current

    KompasTheme {
        // Without a saved alarm, start from today and the current time rounded to five minutes
        val timeToDisplay =
            preferences.alarmTime ?: OrderAlarmTime(
                LocalDateTime.now().dayOfWeek,
                LocalTime.now().roundMinutes(5)
            )

        // Until the LiveData emits, the label is orderalarm_save. This local name shadows the
        // parameter inside the theme block.
        val buttonText by buttonText.observeAsState(initial = R.string.orderalarm_save)

        // The initializer runs only on first composition, so timeToDisplay recomputed on later
        // recompositions never overrides the user's pick. rememberSaveable keeps the DayOfWeek and
        // LocalTime across configuration changes.
        var dayOfWeek by rememberSaveable { mutableStateOf(timeToDisplay.dayOfWeek) }
        var time by rememberSaveable { mutableStateOf(timeToDisplay.time) }
        val scrollState = rememberScrollState()

        Scaffold(
            topBar = { },
            content = { _ ->
                val padding = KompasTheme.padding.m
                Column(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
                    // This is the only weighted child of the outer column, so it takes all height
                    // left after the divider and button. That keeps the button at the bottom while
                    // the content above scrolls.
                    Column(
                        modifier = Modifier
                            .weight(2f)
                            .verticalScroll(scrollState)
                    ) {

                        // The bottom padding is zero because the divider below adds its own
                        // vertical padding.
                        Column(Modifier.padding(padding, padding, padding, 0.dp)) {

                            Text(
                                text = textResource(R.string.orderalarm_info, boldToBlack = true),
                                style = KompasTheme.typography.h3Sans,
                            )

                            Spacer(modifier = Modifier.height(padding))

                            Text(
                                text = stringResource(R.string.orderalarm_label),
                                style = KompasTheme.typography.paragraphSans
                            )

                            Spacer(modifier = Modifier.height(padding))

                            DayOfWeekSelector(
                                week = dayOfWeek,
                                onChange = { day -> dayOfWeek = day }
                            )

                            TimePicker(
                                iniTime = time,
                                onChange = { newTimePicked -> time = newTimePicked }
                            )
                        }

                        Divider(modifier = Modifier.padding(horizontal = 0.dp, vertical = padding))

                        Text(
                            text = textResource(R.string.orderalarm_tip),
                            style = KompasTheme.typography.smallParagraphSans,
                            modifier = Modifier
                                .padding(padding, 0.dp, padding, padding)
                                .fillMaxWidth()
                        )
                    }

                    Divider(modifier = Modifier.padding(bottom = padding))

                    // The current resource id is resolved here, so a new LiveData value relabels
                    // the button on the next recomposition.
                    val buttonTextString = stringResource(buttonText)

                    PrimaryButton(
                        text = buttonTextString,
                        modifier = Modifier
                            .padding(padding, 0.dp, padding, padding)
                            .fillMaxWidth(),
                        onClick = {
                            if (!preferences.canSetAlarm(context)) {
                                context.goToExactAlarmPermission()
                            } else if (!preferences.hasPostNotificationPermission(context)) {
                                requestPostPermission()
                            } else if (!preferences.canShowNotification(context)) {
                                context.goToNotificationSettings()
                            } else {
                                // The alarm is built from the current state values, not from
                                // timeToDisplay, so it reflects the latest selector and picker
                                // changes.
                                val alarm = OrderAlarmTime(dayOfWeek, time)

                                // Storing happens before tracking and before onComplete, so the
                                // caller receives an alarm that is already in preferences.
                                preferences.setAlarm(alarm)
                                tracker.trackSaveAlarm(dayOfWeek, alarm.time)
                                onComplete(alarm)
                            }
                        }
                    )
                }
            },
        )
    }
}
