/*
 * Supplies initial values for Compose state: invoke maps the variant fixed at construction to
 * either Unit or a newly created state holder. Cases 0, 1, 16, 18, 22, 23, 24 and 28 return Unit.
 * The others build a MutableState holding a Boolean, String, Float or null, or an int state. Every
 * call creates a new holder, so two calls never share state.
 */
package app.dispatch;


import app.types.AttachmentSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {

    // Selects which initial value this lambda produces.
    public final int variant;

    /**
     * The variant is final, so one instance always yields the same kind of value.
     */
    public DefaultValueProvider(int variant) {
        this.variant = variant;}

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: return Unit.INSTANCE;
            case 1: return Unit.INSTANCE;
            // With structuralEqualityPolicy, writing a value equal to the current one does not
            // count as a change. For example, setting false again on a false state triggers no
            // recomposition.
            case 2: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 3: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 4: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 5: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 6: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 7: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            // Starts from AttachmentSource.CAMERA's getValue() rather than a literal, so changing
            // that enum's value changes this default.
            case 8: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(AttachmentSource.CAMERA.getValue(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            // mutableIntStateOf holds a primitive int, which avoids boxing on each read and write.
            case 9: return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 10: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            // The only non-empty string literal among the defaults; every other text state here
            // starts as the empty string.
            case 11: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("+65", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 12: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 13: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            // This is the only state that starts as null, and the only one created with androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy() rather
            // than androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy().
            case 14: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            // The literal 0.0F makes this a Float state; a plain 0 would box as an Integer.
            case 15: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(0.0F, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 16: return Unit.INSTANCE;
            case 17: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 18: return Unit.INSTANCE;
            // Case 19 is the only Boolean state that starts as true.
            case 19: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 20: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 21: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 22: return Unit.INSTANCE;
            case 23: return Unit.INSTANCE;
            case 24: return Unit.INSTANCE;
            case 25: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 26: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 27: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 28: return Unit.INSTANCE;
            default: return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
        }
    }
}
