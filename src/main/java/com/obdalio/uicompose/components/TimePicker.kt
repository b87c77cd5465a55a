/*
 * Lets the user pick a time of day with an hour picker and a minute picker, separated by a colon.
 * The time is held in saveable state seeded once from iniTime. Later changes to iniTime are
 * ignored after the first composition. Each picker replaces only its own field of the stored
 * LocalTime, then passes the whole updated time to onChange.
 */
package com.obdalio.uicompose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.obdalio.uicompose.theme.KompasTheme

import java.time.LocalTime

import kotlin.ranges.IntProgression

// Both pickers show two digits
private const val NUM_DIGITS = 2

/**
 * The default minute range gives twelve values: 0, 5, ... 55. Custom ranges must stay within 0..23
 * and 0..59, because withHour and withMinute throw DateTimeException outside them.
 */
@Composable
fun TimePicker(
    iniTime: LocalTime,
    hourRange: IntProgression = 0..23,
    minuteRange: IntProgression = (0..55).step(5),
    onChange: (LocalTime) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // LocalTime is Serializable, so rememberSaveable can restore it after recreation.
        val time = rememberSaveable { mutableStateOf(iniTime) }

        NumberPicker(
            time.value.hour,
            range = hourRange,
            numDigits = NUM_DIGITS
        ) { hour ->
            time.value = time.value.withHour(hour)
            // onChange runs after the state write, so it receives the new hour together with the
            // current minute.
            onChange(time.value)
        }

        Text(
            ":",
            modifier = Modifier
                .padding(KompasTheme.padding.xxs)
        )

        NumberPicker(
            time.value.minute,
            range = minuteRange,
            numDigits = NUM_DIGITS
        ) {
            // withMinute leaves the hour, seconds and nanoseconds unchanged.
            time.value = time.value.withMinute(it)
            onChange(time.value)
        }
    }
}
