/*
 * Holds two stored lambdas: a sized close icon, and an OnboardingMessage with literal title and
 * message texts and an empty callback.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.obdalio.libraries.resources.R

object ComposableSingletonsOnboardingMessageKt {
    /**
     * A null contentDescription makes the icon decorative, so accessibility services give it no
     * label; its size comes from the jumbo_dimens_20 dimension resource.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.jumbo_dimens_20)),
        )
    }

    internal val onboardingMessage: @Composable () -> Unit =
        {
            OnboardingMessage(
                "title",
                "message",
                {},
            )
        }
}
