/*
 * Function4 that takes a flag, a list, the Composer and change flags, casts each of them, and
 * returns Unit without calling the Composer. The single shared INSTANCE serves every caller.
 */
package app.features.common;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class EmptyStateLambda implements Function4 {
    public static final EmptyStateLambda INSTANCE = new EmptyStateLambda();

    public EmptyStateLambda() {
    }

    public Object invoke(Object flag, Object items, Object composerArg, Object changed) {
        boolean phoneNumber = ((Boolean) flag).booleanValue();
        List text = (List) items;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        return Unit.INSTANCE;
    }
}
