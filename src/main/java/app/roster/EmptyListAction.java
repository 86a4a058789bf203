/*
 * A Function4 whose invoke unboxes its Boolean and Number arguments, casts the other two, and
 * returns Unit, drawing nothing; wrong argument types throw ClassCastException.
 */
package app.roster;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class EmptyListAction implements Function4 {
    public static final EmptyListAction INSTANCE = new EmptyListAction();

    @Override
    public final Object invoke(Object emptyState, Object actionAnchor,
                               Object anim, Object key) {
        ((Boolean) emptyState).booleanValue();
        List call = (List) actionAnchor;
        Composer composer = (Composer) anim;
        ((Number) key).intValue();
        return Unit.INSTANCE;
    }
}
