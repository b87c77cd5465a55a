/*
 * Supplies a ready-made composable for NixSection that fits wherever a (Composer, Integer) lambda
 * is expected. Invoking it either skips the group or draws the section inside optional trace
 * events.
 */
package com.obdalio.order.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds one static lambda that renders NixSection with its default arguments.
 * getSample returns that same instance on every call.
 */
public final class NixSectionSamples {
    public static final NixSectionSamples INSTANCE = new NixSectionSamples();

    /**
     * The key 423197901 is reused in traceEventStart, and false is the tracked flag of
     * composableLambdaInstance.
     */
    public static Function2<Composer, Integer, Unit> sample = (Function2) ComposableLambdaKt.composableLambdaInstance(423197901,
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
                    // skipping. Changed 2 may skip, and changed 3 gives 3 and always draws.
                    if ((changed & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(423197901, changed, -1,
                                    "com.obdalio.order.ui.components.ComposableSingletons$NixSectionKt.lambda-1.<anonymous> (NixSection.kt:54)");
                        }
                        // The null first argument with a final default mask of 1 makes NixSection
                        // use its own default for that parameter.
                        NixSectionKt.NixSection(null, composer, 0, 1);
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
