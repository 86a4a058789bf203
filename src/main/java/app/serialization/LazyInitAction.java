/*
 * One Function0 whose result depends on the kind fixed at construction, so a single class can back
 * many lazy initializers. Kinds 0 to 3 return serializer descriptors or the null-literal
 * serializer. Other kinds either build a fresh state holder or return Unit. NullLiteral passes
 * kind 3 to a lazy holder so that its serializer is produced on first use.
 */
package app.serialization;

import app.types.SwitchColors;

import compose.SnapshotPolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyInitAction implements Function0 {
    public final int kind;

    /**
     * The kind never changes after construction, and any value outside 0 to 28, negatives
     * included, reaches the default branch.
     */
    public LazyInitAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // State-producing kinds build a new holder on every call, so a caller that needs one
        // shared holder must cache the result, for example behind a lazy holder.
        switch (kind) {
            case 0:
                return ArraySerializer.descriptor;
            case 1:
                return ObjectSerializer.descriptor;
            case 2:
                return ElementSerializer.descriptor;
            case 3:
                return NullLiteralSerializer.INSTANCE;
            case 4:
                // Integer state starting at 0; kinds 10 and 18 give the same start, while kind 16
                // starts at 5.
                return compose.ComposeUtils.mutableIntStateOf(0);
            case 5:
                // Kinds 5, 9, 14, 15, 19 and 20 return only Unit, so they act as no-op actions.
                return Unit.INSTANCE;
            case 6:
                // Kinds 6 and 17 are the only ones whose boolean state starts true.
                return compose.ComposeUtils.mutableStateOf(Boolean.TRUE, SnapshotPolicy.structural);
            case 7:
                return compose.ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.structural);
            case 8:
                return compose.ComposeUtils.mutableStateOf(SwitchColors.CP1_MOBILE_NUMBER, SnapshotPolicy.structural);
            case 9:
                return Unit.INSTANCE;
            case 10:
                return compose.ComposeUtils.mutableIntStateOf(0);
            case 11:
                return compose.ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.structural);
            case 12:
                return compose.ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.structural);
            case 13:
                return compose.ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.structural);
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return compose.ComposeUtils.mutableIntStateOf(5);
            case 17:
                return compose.ComposeUtils.mutableStateOf(Boolean.TRUE, SnapshotPolicy.structural);
            case 18:
                return compose.ComposeUtils.mutableIntStateOf(0);
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                // Kinds 21 and 25 to 28 all start with an empty string.
                return compose.ComposeUtils.mutableStateOf("", SnapshotPolicy.structural);
            case 22:
                return compose.ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.structural);
            case 23:
                return compose.ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.structural);
            case 24:
                return compose.ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.structural);
            case 25:
                return compose.ComposeUtils.mutableStateOf("", SnapshotPolicy.structural);
            case 26:
                return compose.ComposeUtils.mutableStateOf("", SnapshotPolicy.structural);
            case 27:
                return compose.ComposeUtils.mutableStateOf("", SnapshotPolicy.structural);
            case 28:
                return compose.ComposeUtils.mutableStateOf("", SnapshotPolicy.structural);
            default:
                // Unmatched kinds yield a holder starting false, the same result as kinds 7, 11 to
                // 13 and 22 to 24.
                return compose.ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.structural);
        }
    }
}
