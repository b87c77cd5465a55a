/*
 * Holds one reusable composable lambda, kept in an internal mutable property, that draws
 * AskSurveyDialog with empty callbacks, typed as a function of Composer and Int.
 */
package com.obdalio.feature.checkout.aftersales

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons_AskSurveyDialogKt` {
    // Dialog with no-op callbacks
    @Suppress("UNCHECKED_CAST")
    internal var noOpAskSurveyDialog: Function2<Composer, Int, Unit> = composableLambdaInstance(737979171, false, @Composable {
        AskSurveyDialog(onGiveFeedback = {}, onDismiss = {}, onNotShowAgain = {})
    }) as Function2<Composer, Int, Unit>
}
