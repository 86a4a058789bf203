package app.clockin.actions;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.lifecycle.a0_2;

import app.attachment.SessionStore;
import app.payslip.ui.PayslipViewModel;

import kotlin.jvm.functions.Function0;

/**
 * One observer class for two screens, selected by kind; both branches act only on ON_START.
 */
public final class LifecycleStartObserver implements androidx.lifecycle.w_2 {
    public final int kind;
    public final a0_2 target;
    public final Object context;
    public final Object data;

    public LifecycleStartObserver(a0_2 target, Object context, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.data = data;
    }

    @Override
    public final void d(androidx.lifecycle.y_2 owner, androidx.lifecycle.q_2 event) {
        // kind 0 expects a StaffViewModel, Context and SessionStore; any other kind expects
        // PayslipViewModel, Function0 and MutableState, and a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0: {
                StaffViewModel viewModel = (StaffViewModel) this.target;
                Context context = (Context) this.context;
                SessionStore info = (SessionStore) this.data;
                if (event == androidx.lifecycle.q_2.ON_START) {
                    // Runs on every ON_START, so returning to the screen loads the data again.
                    viewModel.loadInitialData(context, info);
                    return;
                }
                return;
            }
            default: {
                PayslipViewModel viewModel = (PayslipViewModel) this.target;
                Function0 callback = (Function0) this.context;
                State permission = (MutableState) this.data;
                // Runs only when the permission state reads true; assignments load before the
                // callback runs.
                if (event == androidx.lifecycle.q_2.ON_START &&
                        ((Boolean) permission.getValue()).booleanValue()) {
                    viewModel.loadAssignments();
                    callback.invoke();
                }
                return;
            }
        }
    }
}
