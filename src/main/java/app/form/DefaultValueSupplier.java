package app.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int variant;

    public DefaultValueSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Variant 0 yields a boxed Integer 0, variant 1 yields androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0), and every other value
        // yields Unit.
        switch (this.variant) {
            case 0:
                return 0;
            case 1:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            default:
                return Unit.INSTANCE;
        }
    }
}
