/*
 * Holds the two composable lambdas for the SmartListItem preview. Both are built once at class
 * initialization and read through getters. lambda_1 draws the item, and lambda_2 shows it inside a
 * Surface by fetching lambda_1.
 */
package com.obdalio.myjumbo.new_screen.composables.lists;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$SmartListItemKt {
    public static final ComposableSingletons$SmartListItemKt INSTANCE = new ComposableSingletons$SmartListItemKt();
    /**
     * This key equals the one lambda_1 gives to traceEventStart.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(1560530456, false, ComposableSingletons$SmartListItemKt$1.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2) ComposableLambdaKt.composableLambdaInstance(608334804, false, ComposableSingletons$SmartListItemKt$2.INSTANCE);

    /**
     * ComposableSingletons$SmartListItemKt$2 calls this getter for its Surface content.
     */
    public final Function2<Composer, Integer, Unit> getLambda_1$myjumbo_release() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$myjumbo_release() {
        return lambda_2;
    }
}
