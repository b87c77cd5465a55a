/*
 * Draws a button body as a Row of caller content, plus a separate Spacer that takes the Row's
 * measured size and handles the clicks. The Row reports its pixel size, which is converted to dp
 * and stored in state. That recomposes the Spacer at the same size. Clicks go through a throttle
 * that reads and writes a last-click timestamp owned by the caller.
 */
package com.obdalio.uicompose.buttons

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

@Composable
internal fun PrimaryButtonContent(
    isEnabled: Boolean,
    delay: Long,
    onClick: () -> Unit,
    defaultSizeModifier: Modifier,
    paddingValues: PaddingValues,
    lastClickTime: MutableState<Long>,
    content: @Composable () -> Unit,
) {
    // Starts at zero, so the Spacer has no clickable area until the Row has been measured once.
    var contentSize by remember { mutableStateOf(DpSize.Zero) }
    val density = LocalDensity.current

    // Ignores clicks that arrive less than [delay] ms after the last accepted one.
    val onClickInternal = remember(delay, onClick) {
        {
            // elapsedRealtime is monotonic, so wall-clock changes cannot break the check. Example
            // with delay 500 and the last accepted click at 1000: a click at 1300 is dropped (300
            // < 500), and a click at 1600 is accepted.
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime.value >= delay) {
                lastClickTime.value = SystemClock.elapsedRealtime()
                onClick()
            }
        }
    }

    // Clickable area sized to match the measured content.
    Spacer(
        modifier = Modifier
            .clickable(
                enabled = isEnabled,
                onClick = onClickInternal,
            )
            .size(contentSize),
    )

    // Keyed on density so the pixel-to-dp conversion uses the current density; for example, 300 px
    // at density 2 becomes 150 dp.
    val onSizeChanged = remember(density) {
        { size: IntSize ->
            contentSize = DpSize(
                width = with(density) { size.width.toDp() },
                height = with(density) { size.height.toDp() },
            )
        }
    }

    // onSizeChanged comes first in the chain, so the reported size includes defaultSizeModifier
    // and the padding.
    Row(
        modifier = Modifier
            .onSizeChanged(onSizeChanged)
            .then(defaultSizeModifier)
            .padding(paddingValues),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}
