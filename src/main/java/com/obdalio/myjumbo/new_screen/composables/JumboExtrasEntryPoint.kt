/*
 * Renders a rounded outlined button with the extras icon, followed by either a points count or a
 * fixed text label. The caller supplies the click action and an optional point total, and the two
 * previews render each of these states.
 */
package com.obdalio.myjumbo.new_screen.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun JumboExtrasEntryPoint(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    numberOfPoints: Int? = null
) {
    val secureMargin = KompasTheme.padding.none
    // Start and end padding come from the default button content padding, read for left-to-right
    // direction. Top and bottom use the theme's none padding, so the content keeps the full fixed
    // height.
    val padding = PaddingValues(
        start =  ButtonDefaults.ContentPadding.calculateStartPadding(LayoutDirection.Ltr),
        end =  ButtonDefaults.ContentPadding.calculateEndPadding(LayoutDirection.Ltr),
        top = secureMargin,
        bottom = secureMargin
    )
    val border = BorderStroke(
        dimensionResource(id = R.dimen.border_one),
        KompasTheme.colors.colorGrayLighten80
    )
    val buttonShape = RoundedCornerShape(dimensionResource(id = R.dimen.extras_entry_radius))

    // The height resource is chained after the caller's modifier. Any height the caller sets is
    // applied first in the chain.
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier
            .height(dimensionResource(id = R.dimen.extras_entry_height)),
        shape = buttonShape,
        border = border,
        contentPadding = padding,
    ){
        Image(
            painter = painterResource(id = R.drawable.extras_icon),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(KompasTheme.padding.s))
        // A null count shows the label instead of a number. Zero is not null, so a count of 0
        // still goes to ExtrasPointsCount.
        if (numberOfPoints != null) {
            ExtrasPointsCount(numberOfPoints = numberOfPoints)
        } else {
            Text(
                text = stringResource(id = com.obdalio.libraries.l10n.R.string.extras_pas),
                color = KompasTheme.colors.colorBlack,
                style = KompasTheme.typography.smallParagraphSansBold,
            )
        }
    }
}

@Preview(
    showBackground = true
)
@Composable
fun JumboExtrasEntryPointWithPointsPreview(){
    // Passing 1234 previews the points branch.
    JumboExtrasEntryPoint(onClick = {}, numberOfPoints = 1234)
}

@Preview(
    showBackground = true
)
@Composable
fun JumboExtrasEntryPointNoPointsPreview(){
    // Leaving numberOfPoints at its null default previews the text label branch.
    JumboExtrasEntryPoint(onClick = {})
}
