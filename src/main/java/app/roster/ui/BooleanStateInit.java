/*
 * Each invoke builds a new snapshot MutableState that starts at false and compares values by
 * structural equality; INSTANCE lets callers share one factory object.
 */
package app.roster.ui;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class BooleanStateInit implements Function0 {
    public static final BooleanStateInit INSTANCE = new BooleanStateInit();

    public BooleanStateInit() {
    }

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
