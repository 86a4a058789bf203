/*
 * Compose result callback with four arguments: a flag, a Form.FormList, the composer and the
 * changed bits. A true flag shows the navigator first. A non-null list then drives a fixed
 * sequence: post a formatted message, reset the view model's unreadState to a default UIState, run
 * onRefresh, dismiss the navigator and finally call onDone. A null list leaves everything after
 * the optional show untouched.
 */
package app.forms2;

import androidx.compose.runtime.Composer;

import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.form.domain.model.Form;

import app.navigation.NavigationClickAction;
import app.share.ContextTextAction;
import app.form.RerouteViewModel;
import app.util2.CommonHelpers;

import forms.FormNavigator;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class FormListResultHandler implements Function4 {
    public final FormNavigator navigator;
    public final ContextTextAction showMessage;
    public final RerouteViewModel viewModel;
    public final NavigationClickAction onRefresh;
    public final Function0 onDone;

    public FormListResultHandler(FormNavigator formNavigator, ContextTextAction contextTextAction, RerouteViewModel rerouteViewModel, NavigationClickAction navigationClickAction, Function0 function0) {
        this.navigator = formNavigator;
        this.showMessage = contextTextAction;
        this.viewModel = rerouteViewModel;
        this.onRefresh = navigationClickAction;
        this.onDone = function0;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Form.FormList formList = (Form.FormList) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        FormNavigator formNavigator = this.navigator;
        if (booleanValue) {
            formNavigator.show();
        }
        if (formList != null) {
            // The outer resource is the format pattern and the inner resource fills its single
            // placeholder; Arrays.copyOf with length 1 yields that same one-element argument
            // array.
            this.showMessage.invoke(String.format(CommonHelpers.getStringResource(composer, 2131953148), Arrays.copyOf(new Object[]{CommonHelpers.getStringResource(composer, 2131953142)}, 1)));
            this.viewModel.unreadState.setValue(new UIState());
            this.onRefresh.invoke();
            // Dismissal comes after the refresh, and onDone runs last, once the sheet is already
            // closed.
            formNavigator.dismiss();
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
