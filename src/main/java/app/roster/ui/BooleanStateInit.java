package app.roster.ui;

import app.compose.runtime.ComposeUtils;
import app.compose.runtime.SnapshotPolicy;

import kotlin.jvm.functions.Function0;

public final class BooleanStateInit implements Function0 {
    public static final BooleanStateInit INSTANCE = new BooleanStateInit();

    public BooleanStateInit() {
    }

    @Override
    public final Object invoke() {
        // Each call builds a fresh state starting at false, so callers never share one.
        return ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.structuralEquality);
    }
}
