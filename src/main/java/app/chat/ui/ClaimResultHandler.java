/*
 * A Function4 callback that reacts to a load result: while the boolean first argument is true it
 * shows the form navigator, and once it is false with a non-null result it runs a fixed completion
 * sequence. The sequence calls onSuccess, resets view-model state, dismisses or calls onLoading
 * depending on the onCancel list, and finally calls onError. caseIndex picks the type of the
 * second argument and which reset step is used.
 */
package app.chat.ui;

import app.claims.ManagerClaimsViewModel;
import app.manager.menu.ManagerMenuAction;
import app.navigation.NavigationClickAction;

import com.lordazo.features.core.domain.model.Claim;
import com.lordazo.features.core.domain.model.UIState;

import forms.FormNavigator;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ClaimResultHandler implements Function4 {
    /**
     * 0 reads the second argument as a Claim and resets _payNoBills; any other value reads it as a
     * Map and calls clearReroute.
     */
    public final int caseIndex;
    public final FormNavigator navigator;
    public final List onCancel;
    public final ManagerClaimsViewModel onConfirm;
    public final NavigationClickAction onLoading;
    public final RetryOrSettingsAction onSuccess;
    public final ManagerMenuAction onError;

    public ClaimResultHandler(FormNavigator formNavigator, RetryOrSettingsAction retryOrSettingsAction, ManagerClaimsViewModel managerClaimsViewModel, List list, NavigationClickAction navigationClickAction, ManagerMenuAction managerMenuAction, int i) {
        this.caseIndex = i;
        this.navigator = formNavigator;
        this.onSuccess = retryOrSettingsAction;
        this.onConfirm = managerClaimsViewModel;
        this.onCancel = list;
        this.onLoading = navigationClickAction;
        this.onError = managerMenuAction;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Both casts throw ClassCastException unless the first argument is a Boolean and the
        // fourth a Number.
        int changed = ((Number) obj4).intValue();
        boolean loading = ((Boolean) obj).booleanValue();
        FormNavigator formNavigator = this.navigator;
        ManagerMenuAction managerMenuAction = this.onError;
        switch (this.caseIndex) {
            case 0:
                Claim claim = (Claim) obj2;
                // The show call and the completion branch never both run on one call, because one
                // needs loading true and the other needs it false; loading false with a null
                // result does nothing.
                if (loading) {
                    formNavigator.show();
                }
                if (!loading && claim != null) {
                    this.onSuccess.invoke();
                    // _payNoBills is replaced only after the onSuccess callback has run.
                    this.onConfirm.get_payNoBills().setValue(new UIState());
                    // An empty onCancel list sends control to onLoading instead of a dismiss, and
                    // either way managerMenuAction runs last.
                    if (this.onCancel.isEmpty()) {
                        this.onLoading.invoke();
                    } else {
                        formNavigator.dismiss();
                    }
                    managerMenuAction.invoke();
                }
                break;
            default:
                Map map = (Map) obj2;
                if (loading) {
                    formNavigator.show();
                }
                if (!loading && map != null) {
                    // Unlike case 0, the navigator is dismissed before onSuccess runs, and it is
                    // dismissed again below when onCancel is non-empty.
                    formNavigator.dismiss();
                    this.onSuccess.invoke();
                    // In this case clearReroute takes the place of the _payNoBills reset done
                    // in case 0.
                    this.onConfirm.clearReroute();
                    if (this.onCancel.isEmpty()) {
                        this.onLoading.invoke();
                    } else {
                        formNavigator.dismiss();
                    }
                    managerMenuAction.invoke();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
