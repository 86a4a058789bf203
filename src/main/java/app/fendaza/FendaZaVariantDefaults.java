/*
 * Maps an id to a new initial value: a Boolean, int or String state holder, or Unit. Every call
 * builds a new object, so two calls with the same id yield independent states.
 */
package app.fendaza;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Creates the initial value of a remembered state holder; id selects which one.
public final class FendaZaVariantDefaults implements Function0 {
    public final int id;

    public FendaZaVariantDefaults(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Ids 1, 2, 3, 7, 9, 13, 14, 15, 22, 23 and 25 return this shared Unit value rather than a
        // state holder.
        Unit unit = Unit.INSTANCE;
        // The return type is Object, so a caller must cast to the type its id yields, e.g. id 4 to
        // an int state and id 21 to a String state; a mismatched cast fails at the call site.
        switch (this.id) {
            case 0:
                // Boolean states use structural equality, so writing a value equal to the current
                // one does not count as a change; ids 0, 8, 12 and 17 to 20 start false, and 26
                // and 27 start true.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return unit;
            case 2:
                return unit;
            case 3:
                return unit;
            case 4:
                // Int states come from mutableIntStateOf, which holds a primitive int; ids 4, 10,
                // 11, 16, 24 and 28 start at 0, ids 5 and 6 at 5.
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 5:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(5);
            case 6:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(5);
            case 7:
                return unit;
            case 8:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 9:
                return unit;
            case 10:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 11:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 12:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 13:
                return unit;
            case 14:
                return unit;
            case 15:
                return unit;
            case 16:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 17:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 18:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 19:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 20:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 21:
                // The only state with a non-empty starting text.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("StartTime", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 22:
                return unit;
            case 23:
                return unit;
            case 24:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 25:
                return unit;
            case 26:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 27:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 28:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            // Any id above 28 or below 0 gets a String state, also compared structurally.
            default:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
