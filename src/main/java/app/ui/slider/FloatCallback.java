/*
 * Forwards a float by kind. Kind 0 feeds a drag delta to SliderState.onDrag, kind 1 passes it to a
 * view model holder's listener, and any other kind turns it into a fraction of a RangeState and
 * stores it as the start offset.
 */
package app.ui.slider;

import rangestate.ValueChangeListener;
import rangestate.RangeState;
import rangestate.RangeStateHolder;

import app.dispatch3.ViewModelHolder;

public final class FloatCallback {
    public final Object target;
    public final int kind;

    public FloatCallback(int kind, Object target) {
        this.target = target;
        this.kind = kind;
    }

    public final void apply(float f) {
        switch (this.kind) {
            case 0: {
                SliderState sliderState = (SliderState) this.target;
                sliderState.onDrag(f);
                return;
            }

            case 1: {
                ValueChangeListener listener = (ValueChangeListener) ((ViewModelHolder) this.target).listener;
                listener.invoke(f);
                return;
            }

            default: {
                RangeState state = (RangeState) target;
                RangeStateHolder holder = state.holder;
                float fraction = state.fractionOf(f);
                RangeState rangeState = holder.state;
                rangeState.rawOffsetStart.setValue(fraction);
                // The end offset is reset to 0 whenever a start fraction is written.
                rangeState.rawOffsetEnd.setValue(0.0f);
            }
        }
    }
}
