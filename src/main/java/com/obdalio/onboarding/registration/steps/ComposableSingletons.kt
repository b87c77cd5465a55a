package com.obdalio.onboarding.registration.steps

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.icons.Flags

/**
 * Holds each flag composable as one object-level value, so each lambda is created once and every
 * caller gets that same instance.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
object `ComposableSingletons_RegistrationPhoneScreenKt` {
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-1`: @Composable RowScope.() -> Unit =
        @Composable {
            // All three flags use flag_width and flag_height, so changing either dimen resizes
            // every flag together.
            Flags.dutchFlag(
                width = dimensionResource(id = R.dimen.flag_width),
                height = dimensionResource(id = R.dimen.flag_height),
            )
        }

    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-2`: @Composable RowScope.() -> Unit =
        @Composable {
            Flags.belgianFlag(
                width = dimensionResource(id = R.dimen.flag_width),
                height = dimensionResource(id = R.dimen.flag_height),
            )
        }

    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-3`: @Composable RowScope.() -> Unit =
        @Composable {
            Flags.germanFlag(
                width = dimensionResource(id = R.dimen.flag_width),
                height = dimensionResource(id = R.dimen.flag_height),
            )
        }
}
