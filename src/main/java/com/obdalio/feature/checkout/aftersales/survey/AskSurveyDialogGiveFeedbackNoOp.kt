/*
 * Provides one shared feedback callback that does nothing and returns Unit.
 */
package com.obdalio.feature.checkout.aftersales.survey

internal object AskSurveyDialogGiveFeedbackNoOp : () -> Unit {
    override fun invoke(): Unit = Unit
}
