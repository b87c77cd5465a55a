/*
 * Composable row that shows an optional icon, an optional bold title above a body text, and a
 * trailing switch. Everything comes in through parameters: the switch's checked state is passed in
 * and clicks are reported back through onSwitchClicked, so nothing here holds state. The
 * isSwitchEnabled flag decides both whether the switch is drawn and whether the tinted rounded
 * background appears. Two previews render the row with and without the switch.
 */
package com.obdalio.uicompose.containers

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.images.ImageIcon
import com.obdalio.uicompose.switches.KompasSwitch
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun InformationWithSwitchContainer(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    title: String = "",
    body: AnnotatedString,
    isSwitchEnabled: Boolean,
    isSwitchChecked: Boolean = false,
    onSwitchClicked: (Boolean) -> Unit = {},
    color: Color = KompasTheme.colors.colorPrimaryLighten90
) {
    // The tint is applied only when the switch is shown; otherwise the row is transparent but
    // keeps its rounded padding.
    Row(
        modifier = modifier
            .background(color = if (isSwitchEnabled) color else Color.Transparent,
                shape = RoundedCornerShape(dimensionResource(R.dimen.radius_s)))
            .padding(dimensionResource(R.dimen.padding_m)),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically) {

        // A null iconRes drops the icon entirely rather than reserving space for it.
        if (iconRes != null) {
            ImageIcon(
                iconRes = iconRes,
                modifier = Modifier.width(dimensionResource(R.dimen.info_switch_icon_size))
            )
        }
        // Weight 1f gives the text all width left after the icon and switch; side padding is added
        // only when an icon sits beside it, so without one the text starts flush with the row
        // padding.
        Column(modifier = Modifier
            .padding(horizontal = if (iconRes != null) dimensionResource(R.dimen.padding_m) else 0.dp)
            .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The empty default title hides the bold line, leaving only the body.
            if (title.isNotEmpty()) Text(
                text = title,
                style = KompasTheme.typography.paragraphSansBold
            )
            Text(
                text = body,
                style = KompasTheme.typography.paragraphSans
            )
        }

        if (isSwitchEnabled) {
            // Sharing leftover width with the text's weight of 1, this 0.15 weight gives the
            // switch column 0.15/1.15, about 13 percent, and the text about 87 percent.
            Column(
                modifier = Modifier
                    .weight(0.15f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // The checked state is whatever the caller passes.
                KompasSwitch(
                    isSwitchChecked = isSwitchChecked,
                    onSwitchClicked = onSwitchClicked,
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.padding_s), end = 0.dp)
                )
            }
        }
    }
}

/**
 * Icon plus switch, so the tinted background shows.
 */
@Preview(showBackground = true)
@Composable
fun PreviewOrderInformationWithSwitchShowing() {
    KompasTheme {
        InformationWithSwitchContainer(isSwitchEnabled = true,
            iconRes = R.drawable.freezer_icon,
            body = buildAnnotatedString {
                append("just a bit of acceleation"
                )
            }
        )
    }
}

/**
 * Switch disabled: transparent background and text spanning the remaining width.
 */
@Preview(showBackground = true)
@Composable
fun PreviewOrderInformationWithNoSwitch() {
    KompasTheme {
        InformationWithSwitchContainer(isSwitchEnabled = false,
            iconRes = R.drawable.freezer_icon,
            body = buildAnnotatedString {
                append(
                    "zero, nothing is what you get"
                )
            })
    }
}
