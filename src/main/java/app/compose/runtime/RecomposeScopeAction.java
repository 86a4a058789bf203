/*
 * Supplies three shared Function2 instances that draw nothing: given a composer and a changed
 * word, each one only lets the composer skip its group when allowed. The kind field picks a switch
 * branch, but all three branches run the same check, so the instances differ only by identity.
 */
package app.compose.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeScopeAction implements Function2 {

    /**
     * first, second and third use kinds 0, 1 and 2; any other kind falls through to default, which
     * behaves the same way.
     */
    public static final RecomposeScopeAction first = new RecomposeScopeAction(0);

    public static final RecomposeScopeAction second = new RecomposeScopeAction(1);

    public static final RecomposeScopeAction third = new RecomposeScopeAction(2);

    public final int kind;

    public RecomposeScopeAction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Masking with 11 keeps bits 0, 1 and 3, and skipping is possible only when the
                // result is exactly 2, e.g. changed 2 gives 2 and may skip, while 3 gives 3 and 10
                // gives 10, and neither skips.
                if ((((Number) changedArg).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The composer is cast to ComposerImpl here, and skipToGroupEnd runs only
                    // while that composer reports it is skipping.
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
