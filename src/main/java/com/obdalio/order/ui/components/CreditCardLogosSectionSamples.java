/*
 * Keeps one composable lambda, built once in a static field, that draws CreditCardLogosSection
 * with its default arguments. getSample returns that same object. A Compose host invokes it with a
 * Composer and a changed mask.
 */
package com.obdalio.order.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreditCardLogosSectionSamples {
    public static final CreditCardLogosSectionSamples INSTANCE = new CreditCardLogosSectionSamples();

    /**
     * The key -1144275285 is passed again to traceEventStart, and false is the tracked flag of
     * composableLambdaInstance.
     */
    public static Function2<Composer, Integer, Unit> sample = (Function2) ComposableLambdaKt.composableLambdaInstance(-1144275285,
            false, new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer changed) {
                    // The boxed overload unboxes changed and delegates, so a null Integer throws
                    // NullPointerException.
                    invoke(composer, changed.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    // Skips only when changed masked with 0xb is exactly 2 and the composer allows
                    // skipping. For example, changed 2 gives 2 and may skip, while changed 3 gives
                    // 3 and always draws.
                    if ((changed & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1144275285, changed, -1,
                                    "com.obdalio.order.ui.components.ComposableSingletons$CreditCardLogosSectionKt.lambda-1.<anonymous> (CreditCardLogosSection.kt:76)");
                        }
                        // The null first argument with a final default mask of 1 makes
                        // CreditCardLogosSection use its own default for that parameter.
                        CreditCardLogosSectionKt.CreditCardLogosSection(null, composer, 0, 1);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            });

    public final Function2<Composer, Integer, Unit> getSample() {
        return sample;
    }
}
