package app.features.common;

import runtime.ComposeUtils;
import runtime.SnapshotPolicy;

import app.types.PhoneField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * kind selects the initial state. Kinds 0 and 28 give an empty string, and 3, 5, 15 and 27 an
     * int state of 0. Kinds 4, 13 and 25 give true, while 11, 14, 17, 24 and 26 give false. Kind
     * 16 gives PhoneField.CP1_MOBILE_NUMBER. Every other kind, including unknown values, returns
     * Unit rather than a state.
     */
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposeUtils.mutableStateOf("", SnapshotPolicy.DEFAULT);
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return ComposeUtils.mutableIntStateOf(0);
            case 4:
                return ComposeUtils.mutableStateOf(Boolean.TRUE, SnapshotPolicy.DEFAULT);
            case 5:
                return ComposeUtils.mutableIntStateOf(0);
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
            case 12:
                return Unit.INSTANCE;
            case 13:
                return ComposeUtils.mutableStateOf(Boolean.TRUE, SnapshotPolicy.DEFAULT);
            case 14:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
            case 15:
                return ComposeUtils.mutableIntStateOf(0);
            case 16:
                return ComposeUtils.mutableStateOf(PhoneField.CP1_MOBILE_NUMBER, SnapshotPolicy.DEFAULT);
            case 17:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                // These two hold boxed values, an Integer -1 and a Long 0L, not a primitive int
                // state.
                return ComposeUtils.mutableStateOf(-1, SnapshotPolicy.DEFAULT);
            case 23:
                return ComposeUtils.mutableStateOf(0L, SnapshotPolicy.DEFAULT);
            case 24:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
            case 25:
                return ComposeUtils.mutableStateOf(Boolean.TRUE, SnapshotPolicy.DEFAULT);
            case 26:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
            case 27:
                return ComposeUtils.mutableIntStateOf(0);
            case 28:
                return ComposeUtils.mutableStateOf("", SnapshotPolicy.DEFAULT);
            default:
                return Unit.INSTANCE;
        }
    }
}
