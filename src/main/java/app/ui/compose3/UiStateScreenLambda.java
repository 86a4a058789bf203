/*
 * Holds every argument of ContactUsScreen and makes that call once Compose invokes this lambda
 * with a composer and a changed mask. The constructor only stores its values, and invoke passes
 * them on in the order they are stored, followed by the composer and two masks.
 */
package app.ui.compose3;

import android.content.Context;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposeUtils;
import app.coroutines.CoroutineScopeHolder;
import forms.FormNavigator;
import app.ui.screen.ScreenContext;
import app.util3.AppHelpersKt;

import com.lordazo.features.core.domain.model.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function8;

public final class UiStateScreenLambda implements Function2 {
    public final Context context;
    public final ScreenContext state;
    public final FormNavigator controller;
    public final Function2 composableContent;
    public final String label;
    public final String subtitle;
    public final UIState uiState;
    public final Function0 onRetry;
    public final Function1 onItemSelect;
    public final Function8 screenContent;
    public final Function1 onValueChange;
    public final Function0 onBack;
    public final Function0 onConfirm;
    public final Function0 onRefresh;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * All fields are final and set once here, so each invocation passes the same captured
     * callbacks and UIState; different values need a new lambda.
     */
    public UiStateScreenLambda(Context context, CoroutineScopeHolder scopeHolder, ScreenContext state, FormNavigator controller, Function2 composableContent, String label, String subtitle, UIState uiState, Function0 onRetry, Function1 onItemSelect, Function8 screenContent, Function1 onValueChange, Function0 onBack, Function0 onConfirm, Function0 onRefresh, int changedFlags, int defaultFlags) {
        this.context = context;
        this.state = state;
        this.controller = controller;
        this.composableContent = composableContent;
        this.label = label;
        this.subtitle = subtitle;
        this.uiState = uiState;
        this.onRetry = onRetry;
        this.onItemSelect = onItemSelect;
        this.screenContent = screenContent;
        this.onValueChange = onValueChange;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.onRefresh = onRefresh;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer)composerArg;
        ((Integer)changed).intValue();
        // Bit 0 of the captured mask is set before updateChangedFlags, e.g. 2 becomes 3, and
        // defaultFlags goes through untouched as the last argument.
        int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        // Arguments go in field declaration order, context through onRefresh, then the composer,
        // the marked mask and defaultFlags.
        AppHelpersKt.ContactUsScreen(this.context, this.state, this.controller, this.composableContent, this.label, this.subtitle, this.uiState, this.onRetry, this.onItemSelect, this.screenContent, this.onValueChange, this.onBack, this.onConfirm, this.onRefresh, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
