/*
 * Singleton factory whose every invoke creates a new, separate snapshot state that starts at true.
 */
package app.ui.screens3;


import kotlin.jvm.functions.Function0;

/**
 * Shared stateless supplier passing Boolean.TRUE and androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy() to d_2.O.
 */
public final class TrueSupplier implements Function0 {
    public static final TrueSupplier INSTANCE = new TrueSupplier();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // structuralEqualityPolicy treats a write of an equal Boolean as no change.
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
