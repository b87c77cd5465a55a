/*
 * Feeds Compose previews three icon cases (none, pickup and delivery van) so each row variant can
 * be rendered.
 */
package com.obdalio.feature.checkout.timeslotselection.prereservedslot

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.obdalio.libraries.resources.R

internal class PreReservedSlotsRowPreviewProvider : PreviewParameterProvider<Int?> {
    override val values: Sequence<Int?>
        get() =
            sequenceOf(null, R.drawable.ic_pickup, R.drawable.ic_delivery_van)
}
