/*
 * A composable slot body that takes an index, draws nothing, and lets its group be skipped only
 * when the flag mask permits.
 */
package app.calendar.pager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SlotRenderer implements Function3<Number, Composer, Number, Unit> {
    public static final SlotRenderer INSTANCE = new SlotRenderer();

    @Override
    public final Unit invoke(Number index, Composer composer, Number num) {
        index.intValue();
        // With a mask of 16, 16 & 81 = 16, and the group is skipped if the composer is skipping.
        // With 18, 18 & 81 is also 16. With 17, the result is 17 and nothing is skipped.
        if ((num.intValue() & 81) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
