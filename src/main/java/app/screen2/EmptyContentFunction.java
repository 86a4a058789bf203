/*
 * Composable content that emits nothing, shared through INSTANCE.
 */
package app.screen2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentFunction implements Function2 {
    public static final EmptyContentFunction INSTANCE = new EmptyContentFunction();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // 11 masks bits 0, 1 and 3. The composer skips to the group end only when the masked value
        // is exactly 2 and it reports skipping. For example, changed 6 gives 6 & 11 = 2.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
