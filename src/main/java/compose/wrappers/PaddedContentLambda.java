/*
 * Draws one spacer, sized with 10 through SizeInDp.size, unless the flags let Compose skip the
 * group.
 */
package compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedContentLambda implements Function2 {
    public static final PaddedContentLambda instance = new PaddedContentLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        Composer composer2 = (Composer) obj;
        // Masked with 11, a value of 2 means no input changed; only then, and only if the composer
        // is skipping, does the body return early without the spacer. Any other value, such as 3,
        // always draws it.
        if ((((Number) obj2).intValue() & 11) != 2) {
            composer = composer2;
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer2;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            composer = composer2;
        }
        float f = 10;
        l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, f));
        return Unit.INSTANCE;
    }
}
