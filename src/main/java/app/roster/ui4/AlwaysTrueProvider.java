/*
 * Each call returns a fresh Compose mutable state set to true and compared by structural equality,
 * so callers never share one state object.
 */
package app.roster.ui4;

import kotlin.jvm.functions.Function0;

public final class AlwaysTrueProvider implements Function0 {
    public static final AlwaysTrueProvider INSTANCE = new AlwaysTrueProvider();

    // Creates a new state holding true.
    @Override
    public final Object invoke() {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
