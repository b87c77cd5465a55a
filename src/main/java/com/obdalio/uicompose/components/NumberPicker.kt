/*
 * Wraps Android's view-based NumberPicker for Compose, with a preview that hosts it in a
 * fixed-size box and stores each pick in saveable state. Each value of the progression becomes a
 * zero-padded label, the picker shows those labels, and the picked label is parsed back to an Int
 * for onChange.
 */
package com.obdalio.uicompose.components

import android.widget.NumberPicker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kotlin.ranges.IntProgression

@Composable
fun PreviewNumberPicker() {
    var nr by rememberSaveable {
        mutableStateOf(10)
    }
    Box(modifier = Modifier.size(200.dp), contentAlignment = Alignment.TopStart) {
        NumberPicker(
            iniValue = 5,
            range = 0..60 step 5,
            numDigits = 2,
            onChange = { nr = it }
        )
    }
}

@Composable
fun NumberPicker(
    iniValue: Int, range: IntProgression, numDigits: Int,
    modifier: Modifier = Modifier,
    onChange: (Int) -> Unit
) {
    // For 0..60 step 5 and numDigits 2 this gives 13 labels, "00", "05" up to "60".
    val options = range.map {
        it.toString().padStart(length = numDigits, padChar = '0')
    }.toTypedArray()

    // Options are zero-padded, so the initial value has to be padded the same way to be found
    val initialIndex = options.indexOf(
        iniValue.toString().padStart(length = numDigits, padChar = '0')
    ).coerceAtLeast(0)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AndroidView(
            factory = { context ->
                NumberPicker(context).apply {
                    // newVal is an index into options, so picking "05" reports 5.
                    setOnValueChangedListener { _, _, newVal ->
                        onChange(options[newVal].toInt())
                    }
                    // minValue keeps its default of 0, so indices 0 to size minus 1 cover each
                    // label.
                    maxValue = options.size - 1
                    displayedValues = options
                    // An iniValue outside the progression, such as 7 here, gets index 0 and starts
                    // on the first label.
                    value = initialIndex
                }
            },
            modifier = modifier
        )
    }
}
