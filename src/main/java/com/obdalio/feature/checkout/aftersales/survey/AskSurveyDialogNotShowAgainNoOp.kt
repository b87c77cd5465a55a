/*
 * Provides one shared "don't show again" callback that does nothing and returns Unit.
 */
package com.obdalio.feature.checkout.aftersales.survey

internal object AskSurveyDialogNotShowAgainNoOp : () -> Unit {
    override fun invoke(): Unit = Unit
}
