/*
 * Provides one shared dismiss callback that does nothing and returns Unit.
 */
package com.obdalio.feature.checkout.aftersales.survey

internal object AskSurveyDialogDismissNoOp : () -> Unit {
    override fun invoke(): Unit = Unit
}
