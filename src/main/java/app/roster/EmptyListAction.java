package app.roster;

import J0.m_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class EmptyListAction implements Function4 {
    public static final EmptyListAction INSTANCE = new EmptyListAction();

    /**
     * Each cast argument throws ClassCastException on a wrong type, but none is used, and the
     * result is always Unit.
     */
    @Override
    public final Object invoke(Object emptyState, Object actionAnchor,
                               Object anim, Object key) {
        ((Boolean) emptyState).booleanValue();
        List call = (List) actionAnchor;
        m_2 composer = (m_2) anim;
        ((Number) key).intValue();
        return Unit.INSTANCE;
    }
}
