/*
 * Picks the marker for one rule. When valid is true it shows a check mark tinted in the theme's
 * success colour. Otherwise it shows a small black bullet.
 */
package com.obdalio.onboarding.registration.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FiberManualRecord
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ValidationIcon(valid: Boolean) =
    if (valid) {
        // The check mark gets a localised content description so screen readers announce that the
        // rule is met.
        Icon(
            painter = painterResource(id = R.drawable.ic_check_green),
            contentDescription = stringResource(id = L10nR.string.check_mark_green_content_description),
            modifier = Modifier.size(dimensionResource(id = R.dimen.icon_size_m)),
            tint = KompasTheme.colors.colorSuccess,
        )
    } else {
        // With a null content description, accessibility services treat the bullet as decorative.
        // Padding is applied before size, so the dot keeps the bullet size and the padding adds
        // space on each side of it.
        Icon(
            imageVector = Icons.Filled.FiberManualRecord,
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.bullet_icon_padding))
                .size(dimensionResource(id = R.dimen.bullet_icon_size)),
            tint = KompasTheme.colors.colorBlack
        )
    }
