package app.ui.screens3;

import J0.X;
import J0.d_2;

import kotlin.jvm.functions.Function0;

/**
 * Shared stateless supplier passing Boolean.TRUE and X.f to d_2.O.
 */
public final class TrueSupplier implements Function0 {
    public static final TrueSupplier INSTANCE = new TrueSupplier();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return d_2.O(Boolean.TRUE, X.f);
    }
}
