/*
 * Compose result callback shaped like the list handler: a true first argument shows the navigator.
 * A non-null Form.FormList then posts a formatted message, resets the view model's submitFormState
 * to a default UIState, runs onRetry and dismisses the navigator. The message uses the same
 * pattern resource with a different inner string, and no completion callback is run afterwards.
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
import kotlin.jvm.functions.Function4;

public final class FormLoadFailureHandler implements Function4 {
    public final FormNavigator navigator;
    public final ContextTextAction showMessage;
    public final RerouteViewModel viewModel;
    public final NavigationClickAction onRetry;

    public FormLoadFailureHandler(FormNavigator formNavigator, ContextTextAction contextTextAction, RerouteViewModel rerouteViewModel, NavigationClickAction navigationClickAction) {
        this.navigator = formNavigator;
        this.showMessage = contextTextAction;
        this.viewModel = rerouteViewModel;
        this.onRetry = navigationClickAction;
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
            // One-element argument array: the inner resource string is substituted into the single
            // placeholder of the outer pattern.
            this.showMessage.invoke(String.format(CommonHelpers.getStringResource(composer, 2131953148), Arrays.copyOf(new Object[]{CommonHelpers.getStringResource(composer, 2131952033)}, 1)));
            // Only submitFormState is cleared here; unreadState, which the list handler resets, is
            // left as it is.
            this.viewModel.submitFormState.setValue(new UIState());
            this.onRetry.invoke();
            formNavigator.dismiss();
        }
        return Unit.INSTANCE;
    }
}
