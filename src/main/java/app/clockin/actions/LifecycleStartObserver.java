/*
 * Lifecycle observer that acts only on ON_START events and ignores every other event. Kind 0
 * reloads staff data from a captured Context and SessionStore. Any other kind reloads payslip
 * assignments and then runs a callback, but only while a boolean state holds true. The three
 * Object-typed fields are cast afresh on each event, so nothing is checked at construction.
 */
package app.clockin.actions;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.attachment.SessionStore;
import app.payslip.ui.PayslipViewModel;

import kotlin.jvm.functions.Function0;

public final class LifecycleStartObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final int kind;
    public final ViewModel target;
    public final Object context;
    public final Object data;

    public LifecycleStartObserver(ViewModel target, Object context, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.data = data;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        // kind 0 expects a StaffViewModel, Context and SessionStore; any other kind expects
        // PayslipViewModel, Function0 and MutableState, and a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0: {
                StaffViewModel viewModel = (StaffViewModel) this.target;
                Context context = (Context) this.context;
                SessionStore info = (SessionStore) this.data;
                if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
                    viewModel.loadInitialData(context, info);
                    return;
                }
                // Other events leave kind 0 idle.
                return;
            }
            default: {
                PayslipViewModel viewModel = (PayslipViewModel) this.target;
                Function0 callback = (Function0) this.context;
                State permission = (MutableState) this.data;
                // Both conditions must hold, and the state's value must be a non-null Boolean or
                // the unboxing fails.
                if (event == androidx.lifecycle.Lifecycle.Event.ON_START &&
                        ((Boolean) permission.getValue()).booleanValue()) {
                    viewModel.loadAssignments();
                    // Runs after loadAssignments returns, so the callback always follows the load
                    // request.
                    callback.invoke();
                }
                return;
            }
        }
    }
}
