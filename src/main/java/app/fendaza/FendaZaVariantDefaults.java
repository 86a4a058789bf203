package app.fendaza;

import J0.X;
import J0.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Creates the initial value of a remembered state holder; id selects which one.
public final class FendaZaVariantDefaults implements Function0 {
    /**
     * Must match the case the caller expects; any id outside 0..28 falls to the default branch
     * instead of failing.
     */
    public final int id;

    public FendaZaVariantDefaults(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Many ids share a result (0, 8, 12 and 17 to 20 are identical), so renumbering a case
        // silently changes another caller's initial value.
        switch (this.id) {
            case 0:
                return d_2.O(Boolean.FALSE, X.f);
            case 1:
                // Ids returning unit create nothing, so callers using them must not cast the
                // result to a state type.
                return unit;
            case 2:
                return unit;
            case 3:
                return unit;
            case 4:
                return d_2.M(0);
            case 5:
                return d_2.M(5);
            case 6:
                return d_2.M(5);
            case 7:
                return unit;
            case 8:
                return d_2.O(Boolean.FALSE, X.f);
            case 9:
                return unit;
            case 10:
                return d_2.M(0);
            case 11:
                return d_2.M(0);
            case 12:
                return d_2.O(Boolean.FALSE, X.f);
            case 13:
                return unit;
            case 14:
                return unit;
            case 15:
                return unit;
            case 16:
                return d_2.M(0);
            case 17:
                return d_2.O(Boolean.FALSE, X.f);
            case 18:
                return d_2.O(Boolean.FALSE, X.f);
            case 19:
                return d_2.O(Boolean.FALSE, X.f);
            case 20:
                return d_2.O(Boolean.FALSE, X.f);
            case 21:
                return d_2.O("StartTime", X.f);
            case 22:
                return unit;
            case 23:
                return unit;
            case 24:
                return d_2.M(0);
            case 25:
                return unit;
            case 26:
                return d_2.O(Boolean.TRUE, X.f);
            case 27:
                return d_2.O(Boolean.TRUE, X.f);
            case 28:
                return d_2.M(0);
            default:
                return d_2.O("", X.f);
        }
    }
}
