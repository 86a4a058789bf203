/*
 * Reacts to the progress of an approval or reroute request on the manager dashboard. Each call
 * receives a loading flag and a result. While loading, it calls show on the FormNavigator. Once
 * loading is false and the result is non-null, it calls dismiss, runs the dismiss callback, clears
 * the matching view model state, requests a reload and finally runs the success action. A false
 * flag with a null result does nothing.
 */
package manager.dashboard;

import com.lordazo.features.core.domain.model.Claim;
import com.lordazo.features.core.domain.model.Leave;
import com.lordazo.features.core.domain.model.UIState;

import java.util.Map;

import androidx.compose.runtime.Composer;

import forms.FormNavigator;


import app.manager.menu.ManagerMenuAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * One handler for five result streams, chosen by type. A type of 0 takes a Leave, 1 to 3 take a
 * Map (a leave's, a timesheet's and a claim's reroute), and any other value takes a Claim. p1 must be a non-null Boolean, because unboxing null
 * throws.
 */
public final class StateUpdateHandler implements Function4 {

    /**
     * Fixed at construction; it picks the branch, and with it the type that p2 is cast to.
     */
    public final int type;

    public final FormNavigator state;
    public final Function0 onDismissed;
    public final ManagerDashboardViewModel viewModel;
    public final ManagerMenuAction onSuccess;

    public StateUpdateHandler(FormNavigator navigator,
                       Function0 callback,
                       ManagerDashboardViewModel vm,
                       ManagerMenuAction success,
                       int t){
       state = navigator;
       onDismissed = callback;
       viewModel = vm;
       onSuccess = success;
       type = t;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // The branches nest by type and repeat the same show, dismiss and reload steps. They
        // differ only in the cast of p2, the state that is reset and the load call.
        if (type != 0){
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        boolean loading = (Boolean) p1;
                        final Claim claim = (Claim) p2;
                        // p3 and p4 are read but play no part; p4 must still be a Number for the
                        // unboxing to succeed.
                        Composer composer = (Composer) p3;
                        ((Number) p4).intValue();
                        if (loading) {
                            // show runs on every call where loading is true, so repeated loading
                            // updates call it repeatedly.
                            this.state.show();
                        }

                        // If the claim is null after loading ends, dismiss is not called, so a
                        // shown navigator stays shown.
                        if (!loading && claim != null) {
                            this.state.dismiss();
                            this.onDismissed.invoke();

                            final ManagerDashboardViewModel vm = this.viewModel;
                            // Any type other than 0 to 3 (a claim's approval) resets
                            // claimApprovalState and reloads the claims.
                            vm.setClaimApprovalState(new UIState());
                            vm.loadClaims();
                            this.onSuccess.invoke();
                        }

                    } else {
                        boolean loading = (Boolean) p1;
                        final Map result = (Map) p2;
                        Composer composer = (Composer) p3;
                        ((Number) p4).intValue();
                        if (loading) {
                            this.state.show();
                        }

                        // The same rule applies to a claim's reroute: only a non-null map after
                        // loading ends triggers the full sequence.
                        if (!loading && result != null) {
                            this.state.dismiss();
                            this.onDismissed.invoke();
                            final ManagerDashboardViewModel vm = this.viewModel;
                            // Type 3 (a claim's reroute) resets claimRerouteState and reloads
                            // the claims.
                            vm.setClaimRerouteState(new UIState());
                            vm.loadClaims();
                            this.onSuccess.invoke();
                        }
                    }

                } else {
                    boolean loading = (Boolean) p1;

                    final Map result = (Map) p2;
                    Composer composer = (Composer) p3;
                    ((Number) p4).intValue();
                    if (loading) {
                        this.state.show();
                    }

                    // Example: (false, map) dismisses and reloads, while (true, map) only calls
                    // show, because loading must be false first.
                    if (!loading && result != null) {
                        this.state.dismiss();
                        this.onDismissed.invoke();
                        final ManagerDashboardViewModel vm = this.viewModel;
                        // Type 2 (a timesheet's reroute) resets timesheetRerouteState and
                        // reloads the dashboard, which holds the pending timesheets.
                        vm.setTimesheetRerouteState(new UIState());
                        vm.loadDashboard();
                        this.onSuccess.invoke();
                    }
                }

            } else {
                boolean loading = (Boolean) p1;
                final Map result = (Map) p2;
                Composer composer = (Composer) p3;
                ((Number) p4).intValue();
                if (loading) {
                    this.state.show();
                }

                // A null map here leaves the navigator untouched, as in the other branches.
                if (!loading && result != null) {
                    this.state.dismiss();
                    this.onDismissed.invoke();
                    final ManagerDashboardViewModel vm = this.viewModel;
                    // Type 1 (a leave's reroute) resets leaveRerouteState and reloads the
                    // leaves.
                    vm.setLeaveRerouteState(new UIState());
                    vm.loadLeaves();
                    this.onSuccess.invoke();
                }
            }

        } else {
            // Example for type 0: invoke(true, null, c, 0) only calls show. A later invoke(false,
            // leave, c, 0) calls dismiss, onDismissed, the reset, loadLeaves and onSuccess, in
            // that order.
            final boolean loading = (Boolean) p1;
            final Leave leave = (Leave) p2;
            Composer composer = (Composer) p3;
            ((Number) p4).intValue();
            if (loading) {
                this.state.show();
            }

            if (!loading && leave != null) {
                this.state.dismiss();
                this.onDismissed.invoke();
                final ManagerDashboardViewModel vm = this.viewModel;
                // Type 0 (a leave's approval) resets leaveApprovalState and reloads the
                // leaves.
                vm.setLeaveApprovalState(new UIState());
                vm.loadLeaves();
                // onSuccess runs last, after the state has been reset and the reload requested.
                this.onSuccess.invoke();
            }
        }

        // Every path returns Unit, including calls that reach no action.
        return Unit.INSTANCE;
    }
}
