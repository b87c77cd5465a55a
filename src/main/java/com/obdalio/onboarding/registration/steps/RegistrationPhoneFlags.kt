/*
 * Holds three composable lambdas, one per country flag, each drawing its flag at the shared flag
 * width and height dimensions. They are typed as RowScope extensions, so they can only be invoked
 * inside a Row's content.
 */
package com.obdalio.onboarding.registration.steps

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.icons.Flags

object RegistrationPhoneFlags {
    /**
     * These are stored as values rather than declared as functions, so the same lambda can be
     * passed around. The dimension resources are read only when the lambda runs in composition,
     * not when the object is first loaded.
     */
    internal val dutchFlag: @Composable RowScope.() -> Unit =
        @Composable {
            Flags.dutchFlag(
                width = dimensionResource(id = R.dimen.flag_width),
                height = dimensionResource(id = R.dimen.flag_height),
            )
        }

    internal val belgianFlag: @Composable RowScope.() -> Unit =
        @Composable {
            Flags.belgianFlag(
                width = dimensionResource(id = R.dimen.flag_width),
                height = dimensionResource(id = R.dimen.flag_height),
            )
        }

    internal val germanFlag: @Composable RowScope.() -> Unit =
        @Composable {
            Flags.germanFlag(
                width = dimensionResource(id = R.dimen.flag_width),
                height = dimensionResource(id = R.dimen.flag_height),
            )
        }
}
