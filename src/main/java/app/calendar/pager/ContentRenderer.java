/*
 * A composable body that draws nothing; it only lets Compose skip its group when the flag mask
 * says nothing changed.
 */
package app.calendar.pager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2<Composer, Number, Unit> {
    public static final ContentRenderer INSTANCE = new ContentRenderer();

    @Override
    public final Unit invoke(Composer composer, Number num) {
        // With a mask of 2, 2 & 11 = 2, and the group is skipped if the composer allows it; with
        // 3, the check fails and nothing is skipped.
        if ((num.intValue() & 11) == 2) {
            // The cast assumes the composer is a ComposerImpl; any other implementation throws
            // ClassCastException.
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
