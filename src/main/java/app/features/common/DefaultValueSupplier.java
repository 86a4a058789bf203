/*
 * Supplies initial values, chosen by the kind index fixed at construction. For the kinds that need
 * one, each call builds a new snapshot state holder: text, boolean, int, long, a boxed integer or
 * a phone field. The other kinds return Unit. Callers must cast the result to the type their kind
 * produces.
 */
package app.features.common;


import app.types.PhoneField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    /**
     * Selects the branch in invoke; values outside 0 to 28 fall to the default and yield Unit.
     */
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    public Object invoke() {
        // Every call creates a fresh holder, so two calls with the same kind never share state.
        // The generic holders use structural equality, so setting a value equal to the current one
        // is not treated as a change.
        switch (this.kind) {
            case 0:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                // Int kinds use the primitive-specialised mutableIntStateOf, which avoids boxing;
                // kinds 3, 5, 15 and 27 all start at zero.
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 4:
                // Boolean kinds 4, 13 and 25 start true, while kinds 11, 14, 17, 24 and 26 start
                // false.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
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
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 12:
                return Unit.INSTANCE;
            case 13:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 14:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 15:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 16:
                // Kind 16 starts on the CP1_MOBILE_NUMBER phone field.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(PhoneField.CP1_MOBILE_NUMBER, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 17:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                // Kind 22 uses a generic holder of a boxed Integer starting at -1, not an int
                // holder, so its value is read as an Integer object.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(-1, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 23:
                // Kind 23 holds a Long starting at 0L.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(0L, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 24:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 25:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 26:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 27:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 28:
                // Kinds 0 and 28 both start as empty text.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
