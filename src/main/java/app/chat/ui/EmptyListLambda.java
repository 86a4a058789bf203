/*
 * Provides a four-argument function that casts its Boolean, List, Composer and Number arguments
 * and returns Unit without composing anything.
 */
package app.chat.ui;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class EmptyListLambda implements Function4 {
    /**
     * The class has no state, so this one object serves every caller.
     */
    public static final EmptyListLambda instance = new EmptyListLambda();

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ((Boolean) obj).booleanValue();
        List it = (List) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        return Unit.INSTANCE;
    }
}
