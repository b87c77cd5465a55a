/*
 * Holds one shared composable lambda that wraps the no-op dialog renderer and is returned by the
 * getter. It is created once, when the class loads, under the key -356101119, the same key the
 * renderer uses when it traces.
 */
package com.obdalio.feature.checkout.aftersales.survey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$AskSurveyDialogKt {
    public static final ComposableSingletons$AskSurveyDialogKt INSTANCE = new ComposableSingletons$AskSurveyDialogKt();

    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(-356101119, false, AskSurveyDialogNoOpCallbacksLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$checkout_release() {
        return lambda_1;
    }
}
