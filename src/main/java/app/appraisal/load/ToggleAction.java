/*
 * Gives one Function0 type many click handlers, picked by a fixed id. For id 3 it returns the size
 * of the list held in the shared state. For every other id, including ids outside 0 to 22, it
 * flips the Boolean held there and returns Unit. The state is passed in and kept by reference, so
 * anything else reading the same state sees the flip, such as a composable that redraws on change.
 */
package app.appraisal.load;

import androidx.compose.runtime.MutableState;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0<Object> {
    /**
     * Chosen at construction and never changed, so a given instance always takes the same branch.
     */
    public final int id;
    /**
     * Must hold a non-null Boolean for the toggling ids and a List for id 3. Any other type throws
     * ClassCastException, and a null Boolean throws NullPointerException on unboxing.
     */
    public final MutableState isPeersSelectExpanded$delegate;

    /**
     * Takes the state first and the id second, the reverse of the field order; the state is stored
     * without a copy.
     */
    public ToggleAction(MutableState mutableState, int id) {
        this.id = id;
        this.isPeersSelectExpanded$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Cases 0 through 22, other than 3, each run the same read, negate and write on the
            // one shared state.
            case 0:
                {
                    // Reads the current value, negates it and writes it back: true becomes false,
                    // and a second call turns it back to true.
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 3:
                // Reads the list without changing the state; a state holding three items makes
                // this call return 3, boxed as an Integer.
                return ((List) this.isPeersSelectExpanded$delegate.getValue()).size();
            case 4:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            // Catches ids with no case of their own, such as -1 or 23, and toggles them just like
            // ids 0 to 22 other than 3.
            default:
                {
                    MutableState state = this.isPeersSelectExpanded$delegate;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
        }
    }
}
