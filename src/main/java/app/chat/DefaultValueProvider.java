package app.chat;

import io.realm.kotlin.internal.interop.realmcJNI;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.ComposeUtils;
import runtime.SnapshotPolicy;

/**
 * Hands out an initial value chosen by caseIndex. Callers depend on each index keeping its value
 * type, so entries must not be renumbered.
 */
public final class DefaultValueProvider implements Function0 {
    public final int caseIndex;

    public DefaultValueProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // Any index outside 0 to 28 falls to default and yields Unit, the same as indices 0, 1, 9,
        // 15 and 20.
        switch (this.caseIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                // With neverEqual, every write counts as a change, even when the same value is
                // written again.
                return ComposeUtils.mutableStateOf("", SnapshotPolicy.neverEqual);
            case 3:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.neverEqual);
            case 4:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.neverEqual);
            case 5:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.neverEqual);
            case 6:
                return ComposeUtils.mutableIntStateOf(0);
            case 7:
                // Index 7 yields null rather than a state holder, so callers must handle null.
                return null;
            case 8:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.neverEqual);
            case 9:
                return Unit.INSTANCE;
            case 10:
                return ComposeUtils.mutableStateOf("", SnapshotPolicy.neverEqual);
            case 11:
                return ComposeUtils.mutableStateOf(Boolean.TRUE, SnapshotPolicy.neverEqual);
            case 12:
                return ComposeUtils.mutableStateOf("", SnapshotPolicy.neverEqual);
            case 13:
                // Index 13 yields a state that starts out holding null.
                return ComposeUtils.mutableStateOf(null, SnapshotPolicy.neverEqual);
            case 14:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.neverEqual);
            case 15:
                return Unit.INSTANCE;
            case 16:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.neverEqual);
            case 17:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.neverEqual);
            case 18:
                {
                    int interopValue = io.realm.kotlin.internal.interop.N_2.a;
                    long classKey = realmcJNI.RLM_INVALID_CLASS_KEY_get();
                    // Indices 18 and 19 wrap the invalid class key and invalid property key read
                    // from the realm native layer. Each call goes through JNI.
                    return new io.realm.kotlin.internal.interop.c_2(classKey);
                }
            case 19:
                {
                    int interopValue = io.realm.kotlin.internal.interop.N_2.a;
                    long propertyKey = realmcJNI.RLM_INVALID_PROPERTY_KEY_get();
                    return new io.realm.kotlin.internal.interop.s_2(propertyKey);
                }
            case 20:
                return Unit.INSTANCE;
            case 21:
                return ComposeUtils.mutableStateOf("", SnapshotPolicy.neverEqual);
            case 22:
                return ComposeUtils.mutableIntStateOf(0);
            case 23:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.neverEqual);
            case 24:
                return ComposeUtils.mutableIntStateOf(0);
            case 25:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.neverEqual);
            case 26:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.neverEqual);
            case 27:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.neverEqual);
            case 28:
                return ComposeUtils.mutableStateOf(Boolean.TRUE, SnapshotPolicy.neverEqual);
            default:
                return Unit.INSTANCE;
        }
    }
}
