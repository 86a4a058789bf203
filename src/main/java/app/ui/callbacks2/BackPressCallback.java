/*
 * An always-enabled back callback that invokes whatever Function0 the MutableState holds when back
 * is pressed, so changing the state changes the handler.
 */
package app.ui.callbacks2;

import androidx.compose.runtime.MutableState;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

public final class BackPressCallback extends OnBackPressedCallback {
    public final MutableState handler;

    public BackPressCallback(MutableState handler) {
        super(true);
        this.handler = handler;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Function0) this.handler.getValue()).invoke();
    }
}
