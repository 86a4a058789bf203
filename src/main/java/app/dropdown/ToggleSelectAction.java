/*
 * Click handler that sends an item's index and label to a callback, then inverts a shared boolean
 * state.
 */
package app.dropdown;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleSelectAction implements Function0 {
    public final String label;
    public final MutableState selected;
    public final Function2 callback;
    /**
     * Both branches run the same steps, so every switchKey value, 0 or any other, behaves the
     * same.
     */
    public final int switchKey;
    public final int index;

    public ToggleSelectAction(Function2 function2, int i, String label, MutableState mutableState, int i2) {
        this.switchKey = i2;
        this.callback = function2;
        this.index = i;
        this.label = label;
        this.selected = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.switchKey) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.index), this.label);
                MutableState mutableState = this.selected;
                // Inversion runs after the callback, so a callback reading selected still sees the
                // value from before the click (for example false), which then becomes true.
                mutableState.setValue(((Boolean) mutableState.getValue()).booleanValue() ^ true);
                break;
            default:
                this.callback.invoke(Integer.valueOf(this.index), this.label);
                MutableState mutableState2 = this.selected;
                mutableState2.setValue(((Boolean) mutableState2.getValue()).booleanValue() ^ true);
                break;
        }
        return Unit.INSTANCE;
    }
}
