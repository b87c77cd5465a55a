/*
 * Keeps two composable lambdas for InfoSection, each built once in a static field and returned as
 * the same object by its getter. emptyRowContent takes a RowScope receiver and emits nothing.
 * sample draws an InfoSection with fixed date and time-window text and the order-time icon. Each
 * lambda can skip its body when Compose reports nothing changed, and it brackets its work with
 * trace events only while tracing runs.
 */
package com.obdalio.order.ui.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.obdalio.libraries.resources.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class InfoSectionSamples {
    public static final InfoSectionSamples INSTANCE = new InfoSectionSamples();

    // Empty row content
    public static Function3<RowScope, Composer, Integer, Unit> emptyRowContent = (Function3) ComposableLambdaKt.composableLambdaInstance(1614396556,
            false, new Function3<RowScope, Composer, Integer, Unit>() {
                @Override
                public Unit invoke(RowScope rowScope, Composer composer, Integer changed) {
                    invoke(rowScope, composer, changed.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(RowScope rowScope, Composer composer, int changed) {
                    // A null RowScope receiver throws before the skip check or any trace call
                    // runs.
                    Intrinsics.checkNotNullParameter(rowScope, "$this$null");
                    // This lambda tests mask 0x51 against 16, not 0xb against 2 as sample does;
                    // each test belongs to its own lambda's arguments.
                    if ((changed & 0x51) == 16 && composer.getSkipping()) {
                        // Reached only when changed masked with 0x51 is exactly 16. For example,
                        // changed 16 may skip, while changed 17 gives 17 and changed 80 gives 80,
                        // so both of those run the body.
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1614396556, changed, -1,
                                    "com.obdalio.order.ui.components.ComposableSingletons$InfoSectionKt.lambda-1.<anonymous> (InfoSection.kt:24)");
                        }
                        // Nothing is drawn between trace start and end, so this row content adds
                        // no children to the row it fills.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            });

    /**
     * The key -233138698 is distinct from emptyRowContent's key and is passed again to
     * traceEventStart below.
     */
    public static Function2<Composer, Integer, Unit> sample = (Function2) ComposableLambdaKt.composableLambdaInstance(-233138698,
            false, new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer changed) {
                    invoke(composer, changed.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    // Uses the 0xb mask against 2, not the 0x51 test, because this lambda has no
                    // RowScope receiver. Changed 2 may skip, and changed 3 always draws.
                    if ((changed & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-233138698, changed, -1,
                                    "com.obdalio.order.ui.components.ComposableSingletons$InfoSectionKt.lambda-2.<anonymous> (InfoSection.kt:63)");
                        }
                        // Passes null for the first two parameters with a default mask of 3, which
                        // sets bits 0 and 1 so InfoSection uses its own defaults for both. After
                        // them come the two text strings and the order-time icon.
                        InfoSectionKt.InfoSection(null, null, "Donderdag 11 december", "18:00 - 20:00",
                                R.drawable.ic_order_time, composer, 3456, 3);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            });

    /**
     * Both getters return the shared static lambdas rather than building new ones.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getEmptyRowContent() {
        return emptyRowContent;
    }

    public final Function2<Composer, Integer, Unit> getSample() {
        return sample;
    }
}
