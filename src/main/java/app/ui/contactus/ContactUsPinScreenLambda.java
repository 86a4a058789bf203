/*
 * Supplies the Compose content of the contact-us fragment in two layers. caseIndex 1 wraps a theme
 * around a composable lambda built from a caseIndex-0 copy of this class. The caseIndex-0 copy
 * draws ContactUsScreen from the fragment's context, phone code and view-model state, and passes
 * in new action objects bound to the same fragment. Both layers skip their body when the composer
 * reports skipping and the changed mask allows it.
 */
package app.ui.contactus;

import app.ui.callbacks.DispatchingFunction;

import app.ui.compose3.ContactUsViewModel;

import app.ui.recompose.ComposableLambdas;
import app.ui.theme.AppTheme;
import app.util3.AppHelpersKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.lordazo.features.auth.presentation.signup.staff.enterpincode.contactus.ContactUsFragment;
import com.lordazo.features.core.domain.model.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import forms.FormNavigator;

import core.LazyValue;

import screen.ScreenContexts;

public final class ContactUsPinScreenLambda implements Function2 {
    /**
     * 0 draws the contact-us screen directly; any other value draws the themed wrapper around it.
     */
    public final int switchingField;
    public final ContactUsFragment fragment;

    public ContactUsPinScreenLambda(ContactUsFragment contactUsFragment, int i) {
        this.switchingField = i;
        this.fragment = contactUsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changed = ((Number) obj2).intValue();
        final ContactUsFragment contactUsFragment = this.fragment;
        switch (this.switchingField) {
            case 0:
                Composer composer = (Composer) obj;
                // The view model is held behind a LazyValue and read twice below, once for uiState
                // and once for stateHolder.
                Object obj3 = contactUsFragment.viewModel;
                // Nothing changed and the composer may skip: jump over this group
                if ((changed & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Builds a new FormNavigator and new action objects on each composition in
                    // which this call runs. requireContext means the fragment must be attached
                    // when this runs.
                    AppHelpersKt.ContactUsScreen(contactUsFragment.requireContext(), ScreenContexts.rememberScreenContext(composer), new FormNavigator(contactUsFragment.requireContext()), new DispatchingFunction(3, contactUsFragment), (String) contactUsFragment.phoneCode.getValue(), "Need PIN Code", (UIState) ((ContactUsViewModel) ((LazyValue) obj3).getValue()).uiState.getValue(), ((ContactUsViewModel) ((LazyValue) obj3).getValue()).stateHolder, new ContactUsActions(contactUsFragment, 1), new ContactUsSubmitAction(0, contactUsFragment), new ContactUsActions(contactUsFragment, 2), new ContactUsDialogAction(contactUsFragment, 0), new ContactUsDialogAction(contactUsFragment, 1), new ContactUsDialogAction(contactUsFragment, 2), composer, 1576968, 2);
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((changed & 11) == 2 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    // The inner lambda is created with caseIndex 0 over the same fragment, so the
                    // theme always wraps the contact-us screen branch above.
                    AppTheme.apply(false, ComposableLambdas.composableLambda(-45741742, new ContactUsPinScreenLambda(contactUsFragment, 0), composer2), composer2, 48);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
