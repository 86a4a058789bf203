/*
 * A no-argument callback with two shapes. Kinds 0 and 1 call a two-argument callback with a
 * selected string and an index, then run a follow-up function. Kind 2 reports an index to a
 * selection callback, stores the index in one state and flips a Boolean state.
 */
package app.compose.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThunkAction implements Function0 {
    public final int kind;
    public final Function callback;
    public final int index;
    public final Object valueA;
    public final Object valueB;

    /**
     * Callers must pass kind 0 or 1 here. Kind 2 and any other value reach the default branch,
     * which casts these fields to Function1 and MutableState.
     */
    public ThunkAction(
            Function2 actionName,
            String selected,
            int modifier,
            Function0 content,
            int kind
    ) {
        this.kind = kind;
        this.callback = actionName;
        this.valueA = selected;
        this.index = modifier;
        this.valueB = content;
    }

    public ThunkAction(
            Function1 onOptionSelected,
            int index,
            MutableState animationImpls,
            MutableState barWidth
    ) {
        this.kind = 2;
        this.callback = onOptionSelected;
        this.index = index;
        this.valueA = animationImpls;
        this.valueB = barWidth;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                Function2 actionName = (Function2) this.callback;
                String selected = (String) this.valueA;
                Function0 content = (Function0) this.valueB;
                // The selection callback runs before content.invoke().
                actionName.invoke(selected, this.index);
                content.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 actionName = (Function2) this.callback;
                String selected = (String) this.valueA;
                Function0 content = (Function0) this.valueB;
                actionName.invoke(selected, this.index);
                content.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Function1 onOptionSelected = (Function1) this.callback;
                MutableState animationImpls = (MutableState) this.valueA;
                MutableState barWidth = (MutableState) this.valueB;
                int index = this.index;
                // The index is boxed to an Integer both for the callback and for the state write.
                onOptionSelected.invoke(index);
                animationImpls.setValue(index);
                // The toggle reads the current value and writes its negation, so false becomes
                // true. A null value would throw when unboxed.
                barWidth.setValue(!((Boolean) barWidth.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
        }
    }
}
