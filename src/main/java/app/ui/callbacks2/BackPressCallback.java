package app.ui.callbacks2;

import androidx.compose.runtime.MutableState;

import activity.BackHandlerCallback;

import kotlin.jvm.functions.Function0;

public final class BackPressCallback extends BackHandlerCallback {
    public final MutableState handler;

    public BackPressCallback(MutableState handler) {
        super(true);
        this.handler = handler;
    }

    @Override
    public final void onBackPressed() {
        ((Function0) this.handler.getValue()).invoke();
    }
}
