/*
 * Wraps the sample SmartListItem from lambda_1 in a Material Surface. It fetches lambda_1 through
 * the ComposableSingletons$SmartListItemKt getter at each run and passes it as the Surface
 * content. The skip and trace handling match the item lambda.
 */
package com.obdalio.myjumbo.new_screen.composables.lists;

import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$SmartListItemKt$2 extends Lambda implements Function2 {
    public static final ComposableSingletons$SmartListItemKt$2 INSTANCE = new ComposableSingletons$SmartListItemKt$2();

    ComposableSingletons$SmartListItemKt$2() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the Composer first and the flags second, as Function2 delivers them.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the masked flags are 2 and the composer is skipping, skipToGroupEnd moves past the
        // stored Surface group instead of redrawing it.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This key is the one registered for lambda_2.
                ComposerKt.traceEventStart(608334804, i, -1, "com.obdalio.myjumbo.new_screen.composables.lists.ComposableSingletons$SmartListItemKt.lambda-2.<anonymous> (SmartListItem.kt:155)");
            }
            // Wraps the preview item in a default Surface
            SurfaceKt.Surface_F_jzlyU(null, null, 0L, 0L, null, 0.0F, ComposableSingletons$SmartListItemKt.INSTANCE.getLambda_1$myjumbo_release(), composer, 1572864, 63);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
