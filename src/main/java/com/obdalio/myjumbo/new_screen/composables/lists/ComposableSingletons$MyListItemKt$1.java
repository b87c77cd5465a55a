/*
 * Renders a sample SocialList through MyListItem inside a Compose composition. The generic invoke
 * unboxes the composer and change flags, then the typed invoke either draws the item or skips the
 * group when nothing changed. The shared INSTANCE is wrapped as lambda_1 in
 * ComposableSingletons$MyListItemKt, and the Surface lambda in ComposableSingletons$MyListItemKt$2
 * calls it as content.
 */
package com.obdalio.myjumbo.new_screen.composables.lists;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.obdalio.services.lists.data.ListType;
import com.obdalio.services.lists.data.SocialList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so one INSTANCE serves every composition.
 */
final class ComposableSingletons$MyListItemKt$1 extends Lambda implements Function2 {
    public static final ComposableSingletons$MyListItemKt$1 INSTANCE = new ComposableSingletons$MyListItemKt$1();

    ComposableSingletons$MyListItemKt$1() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Callers pass the Composer first and the change flags boxed as a Number; any other types
        // fail with ClassCastException.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The bits kept by mask 11 carry change state: i = 2 gives 2, so a skipping composer jumps
        // past the body, while i = 0 gives 0 and the item is drawn.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This key equals the one given to composableLambdaInstance for lambda_1, so trace
                // events line up with that lambda.
                ComposerKt.traceEventStart(-400892974, i, -1, "com.obdalio.myjumbo.new_screen.composables.lists.ComposableSingletons$MyListItemKt.lambda-1.<anonymous> (MyListItem.kt:106)");
            }
            // Preview list item; 1036217 marks the constructor arguments left at their defaults
            MyListItemKt.MyListItem(new SocialList(null, "Title", ListType.SMART_LIST, null, null, null, false, false, null, null, null, 0, "MEEST", "gekocht", null, null, null, null, 0, null, 1036217, null), 0, null, composer, 56, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
