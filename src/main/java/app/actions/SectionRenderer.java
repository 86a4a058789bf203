/*
 * Implements a Function2 that calls one of two composables with the arguments it captured, passing
 * in the Composer it receives. The mode comes from the last constructor parameter. The fields
 * items, values and state are shared slots. In mode 0 they hold two maps and a
 * DispatchingFunction; in any other mode they hold a list, a string and a LazyListStateHolder. The
 * incoming changed flags are not read; fixed values go through updateChangedFlags in their place.
 */
package app.actions;

import app.ui.callbacks.DispatchingFunction;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lazy.LazyListStateHolder;

import callback.ChatCallbackHolder;

import app.form.FormsCallbacks;

import app.navigation.routes.NavActionHandler;

import app.compose.lambda.FormListScreenLayout;

import formui.ComposeHelpers;

import androidx.compose.runtime.Composer;

public final class SectionRenderer implements Function2 {
    public final int mode;
    public final Object items;
    public final Object values;
    public final boolean forLeave;
    public final boolean applyContextButton;
    public final boolean enabled;
    public final Object state;
    public final ChatCallbackHolder callbacks;

    /**
     * i2 sets mode, and any value other than 0 selects the second branch.
     */
    public SectionRenderer(Object items, Object values, boolean forLeave, boolean applyContextButton, boolean enabled, Object state, ChatCallbackHolder callbacks, int i, int i2) {
        this.mode = i2;
        this.items = items;
        this.values = values;
        this.forLeave = forLeave;
        this.applyContextButton = applyContextButton;
        this.enabled = enabled;
        this.state = state;
        this.callbacks = callbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // callbacks is cast to FormsCallbacks here and to NavActionHandler in the other
                // branch. The holder passed in must therefore also be of whichever type its mode
                // needs, or the call throws ClassCastException.
                ComposeHelpers.RenderFormRequest((Map) this.items, (Map) this.values, this.forLeave, this.applyContextButton, this.enabled, (DispatchingFunction) this.state, (FormsCallbacks) this.callbacks, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73));
                return Unit.INSTANCE;
            default:
                // values must be a String in this mode.
                FormListScreenLayout.showFormList((List) this.items, (String) this.values, this.forLeave, this.applyContextButton, this.enabled, (LazyListStateHolder) this.state, (NavActionHandler) this.callbacks, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
        }
    }
}
