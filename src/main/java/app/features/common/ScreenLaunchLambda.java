/*
 * Captures everything the manage screen needs and forwards it to AppHelpersKt.ManageScreen each
 * time it is invoked with a Composer. The captured values are a context, a form navigator, a
 * session store, a screen context, two view models, several strings, a dispatcher, four navigation
 * callbacks and an action. Its Function2 shape (Composer, change flags) lets it be passed where
 * composable content is expected. Every invocation repeats the same call with the same captured
 * values, so what is drawn depends only on the state those objects hold at that moment.
 */
package app.features.common;

import app.ui.callbacks.DispatchingFunction;

import app.compose.ManagerViewModel;

import app.attachment.SessionStore;

import app.attachment2.AttachmentViewModel;

import app.navigation3.NavigationActions;

import kotlin.jvm.functions.Function0;

import app.util3.AppHelpersKt;

import forms.FormNavigator;

import scopes.CoroutineScopeHolder;

import screens.ScreenContext;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLaunchLambda implements Function2 {
    public final Context options;
    public final FormNavigator prefs;
    public final SessionStore request;
    public final ScreenContext response;
    public final String parameters;
    public final ManagerViewModel tracker;
    public final AttachmentViewModel text;
    public final String value;
    public final String subtitle;
    public final String transform;
    public final String label;
    public final String caption;
    public final DispatchingFunction view;
    public final NavigationActions onSaveRoute;
    public final NavigationActions onCancelRoute;
    public final NavigationActions onRetryRoute;
    public final NavigationActions onDismissRoute;
    public final Function0 state;

    /**
     * Arguments are stored in their declaration order and passed to ManageScreen in that same
     * order. Field names do not match what they hold: options holds the Context, request holds the
     * session store, and state holds the action lambda. Match by position when changing either
     * side.
     */
    public ScreenLaunchLambda(Context context, FormNavigator formNavigator, SessionStore coroutineScope, ScreenContext screenContext, CoroutineScopeHolder coroutineScopeHolder, String parameters, ManagerViewModel staffViewModel, AttachmentViewModel attachmentViewModel, String value, String subtitle, String transform, String label, String caption, DispatchingFunction dispatcher, NavigationActions onSaveRoute, NavigationActions onCancelRoute, NavigationActions onRetryRoute, NavigationActions onDismissRoute, Function0 actionLambda, int i) {
        this.options = context;
        this.prefs = formNavigator;
        this.request = coroutineScope;
        this.response = screenContext;
        this.parameters = parameters;
        this.tracker = staffViewModel;
        this.text = attachmentViewModel;
        this.value = value;
        this.subtitle = subtitle;
        this.transform = transform;
        this.label = label;
        this.caption = caption;
        this.view = dispatcher;
        this.onSaveRoute = onSaveRoute;
        this.onCancelRoute = onCancelRoute;
        this.onRetryRoute = onRetryRoute;
        this.onDismissRoute = onDismissRoute;
        this.state = actionLambda;
    }

    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The flags passed on come from a fixed constant run through updateChangedFlags, not from
        // the caller's changed value, so every invocation reports the same flags.
        AppHelpersKt.ManageScreen(this.options, this.prefs, this.request, this.response, this.parameters, this.tracker, this.text, this.value, this.subtitle, this.transform, this.label, this.caption, this.view, this.onSaveRoute, this.onCancelRoute, this.onRetryRoute, this.onDismissRoute, this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(18874953));
        return Unit.INSTANCE;
    }
}
