/*
 * Click handler that reports an item's index and AnnotatedString to a callback, then flips a
 * shared boolean state.
 */
package app.dropdown;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectToggleAction implements Function0 {
    public final Function2 callback;
    public final MutableState selected;
    public final int index;
    public final AnnotatedString item;

    public SelectToggleAction(Function2 function2, int i, AnnotatedString annotatedString, MutableState mutableState) {
        this.callback = function2;
        this.index = i;
        this.item = annotatedString;
        this.selected = mutableState;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Integer.valueOf(this.index), this.item);
        MutableState mutableState = this.selected;
        // The flip runs after the callback, so a callback that reads this state sees the old
        // value; false then becomes true, and true becomes false.
        mutableState.setValue(((Boolean) mutableState.getValue()).booleanValue() ^ true);
        return Unit.INSTANCE;
    }
}
