/*
 * Renders AskSurveyDialog as a composable function of a composer and a change mask, passing null
 * as the first argument and three callbacks that do nothing. The typed invoke does the work, and
 * the generic invoke unboxes its arguments and forwards them to it.
 */
package com.obdalio.feature.checkout.aftersales.survey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class AskSurveyDialogNoOpCallbacksLambda extends Lambda implements Function2 {
    public static final AskSurveyDialogNoOpCallbacksLambda INSTANCE = new AskSurveyDialogNoOpCallbacksLambda();

    AskSurveyDialogNoOpCallbacksLambda() {
        super(2);
    }

    public final void invoke(Composer $composer, int $changed) {
        // When the masked bits equal 2 and the composer is skipping, the group is jumped over
        // rather than composed again; for example, a mask of 2 gives 2 & 11 = 2.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-356101119, $changed, -1, "com.obdalio.feature.checkout.aftersales.survey.ComposableSingletons$AskSurveyDialogKt.lambda-1.<anonymous> (AskSurveyDialog.kt:124)");
        }
        AskSurveyDialogKt.AskSurveyDialog(null, AskSurveyDialogGiveFeedbackNoOp.INSTANCE, AskSurveyDialogDismissNoOp.INSTANCE, AskSurveyDialogNotShowAgainNoOp.INSTANCE, $composer, 3504, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
