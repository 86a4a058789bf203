package app.home;

import J0.X;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each variant supplies an initial value. Variants 7, 14 to 17, 19 and 23 to 25 return Unit and
 * create no state.
 */
public final class DefaultStateProvider implements Function0 {
    public final int variant;

    public DefaultStateProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // A fresh object is returned on every call. Variants 5 and 6 start from an empty string,
        // and 11 starts from a boxed 0 through O rather than M.
        switch (this.variant) {
            case 0:
                return J0.d_2.M(0);
            case 1:
                return J0.d_2.O(Boolean.TRUE, X.f);
            case 2:
                return J0.d_2.M(0);
            case 3:
                return J0.d_2.O(Boolean.FALSE, X.f);
            case 4:
                return J0.d_2.O(Boolean.TRUE, X.f);
            case 5:
                return J0.d_2.O("", X.f);
            case 6:
                return J0.d_2.O("", X.f);
            case 7:
                return Unit.INSTANCE;
            case 8:
                return J0.d_2.O(Boolean.FALSE, X.f);
            case 9:
                return J0.d_2.O(Boolean.TRUE, X.f);
            case 10:
                return J0.d_2.O(Boolean.TRUE, X.f);
            case 11:
                return J0.d_2.O(0, X.f);
            case 12:
                return J0.d_2.O(Boolean.FALSE, X.f);
            case 13:
                return J0.d_2.O(Boolean.TRUE, X.f);
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return J0.d_2.O(Boolean.FALSE, X.f);
            case 19:
                return Unit.INSTANCE;
            case 20:
                return J0.d_2.M(0);
            case 21:
                return J0.d_2.O(Boolean.FALSE, X.f);
            case 22:
                return J0.d_2.M(0);
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return J0.d_2.M(0);
            case 27:
                return J0.d_2.O(Boolean.FALSE, X.f);
            case 28:
                return J0.d_2.O(Boolean.FALSE, X.f);
            // Covers 29 and above as well as negative variants; all of these start from FALSE.
            default:
                return J0.d_2.O(Boolean.FALSE, X.f);
        }
    }
}
