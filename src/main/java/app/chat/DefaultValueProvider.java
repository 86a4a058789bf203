/*
 * Supplies an initial value chosen by an index that is fixed at construction, for use as a
 * no-argument factory. Most indices build a new Compose MutableState holding an empty string,
 * false, true or null, or a mutable int state at zero. Indices 0, 1, 9, 15 and 20, and any index
 * not listed, return Unit. Index 7 returns null, and 18 and 19 return the invalid class and
 * property keys from the Realm interop layer.
 */
package app.chat;

import io.realm.kotlin.internal.interop.realmcJNI;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class DefaultValueProvider implements Function0 {
    public final int caseIndex;

    public DefaultValueProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // The index is checked again on every call, so one instance always yields the same kind of
        // value. For example, an instance built with 11 returns a new true-valued state each time
        // it is invoked.
        switch (this.caseIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                // neverEqualPolicy counts every write as a change, even when the new value equals
                // the old one. Writing "" over "" therefore still notifies the state's readers.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 3:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 4:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 5:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 6:
                // A mutable int state holds its number as a primitive and reads as 0 until it is
                // written.
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 7:
                // Index 7 gives a plain null, not a state holding null. Index 13 is the one that
                // returns a state whose value starts as null.
                return null;
            case 8:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 9:
                return Unit.INSTANCE;
            case 10:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 11:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 12:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 13:
                // Readers of this state must handle null until a value is set.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 14:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 15:
                return Unit.INSTANCE;
            case 16:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 17:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 18:
                {
                    int interopValue = io.realm.kotlin.internal.interop.NativeLibraryCheck.loaded;
                    // The invalid class key is read from the native layer and wrapped by
                    // RealmKeys.classKey. Index 19 does the same for the invalid property key.
                    long classKey = realmcJNI.RLM_INVALID_CLASS_KEY_get();
                    return RealmKeys.classKey(classKey);
                }
            case 19:
                {
                    int interopValue = io.realm.kotlin.internal.interop.NativeLibraryCheck.loaded;
                    long propertyKey = realmcJNI.RLM_INVALID_PROPERTY_KEY_get();
                    return RealmKeys.propertyKey(propertyKey);
                }
            case 20:
                return Unit.INSTANCE;
            case 21:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 22:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 23:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 24:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 25:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 26:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 27:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 28:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            // Negative indices and any index above 28 land here, so an out-of-range index yields
            // Unit instead of throwing.
            default:
                return Unit.INSTANCE;
        }
    }
}
