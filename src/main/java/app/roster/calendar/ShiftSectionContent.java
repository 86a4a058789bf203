/*
 * Provides three shared four-argument composable bodies, one per section kind. Each call casts its
 * arguments to Boolean, List, Composer and Number, then returns Unit.
 */
package app.roster.calendar;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ShiftSectionContent implements Function4 {
    /**
     * Kinds 0, 1 and 2 follow the order of ShiftSection's constants, and ShiftSectionContents
     * wraps each instance.
     */
    public static final ShiftSectionContent AVAILABILITY = new ShiftSectionContent(0);
    public static final ShiftSectionContent OPEN_SHIFTS = new ShiftSectionContent(1);
    public static final ShiftSectionContent SHARED_ROSTER = new ShiftSectionContent(2);

    // Selects the variant; every variant only checks its arguments and renders nothing.
    public final int kind;

    public ShiftSectionContent(int i) {
        kind = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (kind) {
            // A null first or fourth argument throws NullPointerException on unboxing, and a wrong
            // type throws ClassCastException. Callers must pass these four types in this order.
            case 0:
                ((Boolean) obj).booleanValue();
                List list = (List) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                break;
            case 1:
                ((Boolean) obj).booleanValue();
                List list2 = (List) obj2;
                Composer composer2 = (Composer) obj3;
                ((Number) obj4).intValue();
                break;
            default:
                ((Boolean) obj).booleanValue();
                List list3 = (List) obj2;
                Composer composer3 = (Composer) obj3;
                ((Number) obj4).intValue();
                break;
        }
        return Unit.INSTANCE;
    }
}
