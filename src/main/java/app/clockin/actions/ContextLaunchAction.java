/*
 * Defers loading a StaffViewModel's initial data until the action is invoked, using the Context
 * and SessionStore captured at construction. Both switch branches call loadInitialData with the
 * same arguments, so every kind behaves alike.
 */
package app.clockin.actions;

import android.content.Context;

import app.attachment.SessionStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextLaunchAction implements Function0 {
    public final int kind;
    public final StaffViewModel launcher;
    public final Context context;
    public final SessionStore launchInfo;

    public ContextLaunchAction(StaffViewModel viewModel, Context context, SessionStore sessionStore, int action) {
        this.kind = action;
        this.launcher = viewModel;
        this.context = context;
        this.launchInfo = sessionStore;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                launcher.loadInitialData(this.context, this.launchInfo);
                // Returns Unit.INSTANCE because the Function0 contract needs an Object result.
                return Unit.INSTANCE;
            default:
                launcher.loadInitialData(this.context, this.launchInfo);
                return Unit.INSTANCE;
        }
    }
}
