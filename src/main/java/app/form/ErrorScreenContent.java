/*
 * Merges the error state of five UIState holders into one ErrorContainer that wraps the forms
 * content. On each recomposition it reads all five states and derives three values: whether any
 * holder has an error, whether any error code is 401, and which message to show. It then calls
 * ErrorContainer with a BooleanCallback built from the reroute view model and session store, and
 * with a remembered FormsContent lambda. Every stored reference is passed on to FormsContent, and
 * no field changes after construction.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import app.attachment.SessionStore;
import androidx.compose.foundation.pager.PagerState;
import app.navigation.routes.NavActionHandler;
import app.ui.recompose.ComposableLambdas;
import app.ui.util2.ComposeAndroidUtils;

import android.support.v4.media.session.SharedComposables;

import com.lordazo.features.core.domain.model.UIState;

import androidx.compose.foundation.lazy.LazyListState;

import util.ArrayUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 so Compose can call it as a (Composer, changed) content lambda.
 */
public final class ErrorScreenContent implements Function2 {

    public final Function0 onBack;
    public final MutableState firstUiState;
    public final MutableState secondUiState;
    public final MutableState thirdUiState;
    public final MutableState fourthUiState;
    public final MutableState fifthUiState;
    public final RerouteViewModel rerouteViewModel;
    public final SessionStore sessionStore;
    public final Function0 onDismiss;
    public final Function0 onRefresh;
    public final MutableState sideEffects;
    public final MutableState sideEffectsState;
    public final List items;
    public final PagerState appTheme;
    public final LazyListState firstListState;
    public final LazyListState secondListState;
    public final LazyListState thirdListState;
    public final LazyListState fourthListState;
    public final NavActionHandler groupedItems;
    public final LazyListState fifthListState;
    public final LazyListState sixthListState;
    public final LazyListState seventhListState;
    public final LazyListState eighthListState;
    public final MutableState firstExtraState;
    public final MutableState secondExtraState;

    /**
     * Many parameters share a type, such as the five MutableState UI states and the eight
     * LazyListState values. Swapping two of them still compiles but connects the wrong state, so
     * the argument order must match the caller.
     */
    public ErrorScreenContent(Function0 onBack, MutableState firstUiState, MutableState secondUiState, MutableState thirdUiState, MutableState fourthUiState, MutableState fifthUiState, RerouteViewModel rerouteViewModel, SessionStore sessionStore, Function0 onDismiss, Function0 onRefresh, MutableState sideEffects, MutableState sideEffectsState, List items, PagerState appTheme, LazyListState firstListState, LazyListState secondListState, LazyListState thirdListState, LazyListState fourthListState, NavActionHandler groupedItems, LazyListState fifthListState, LazyListState sixthListState, LazyListState seventhListState, LazyListState eighthListState, MutableState firstExtraState, MutableState secondExtraState) {
        this.onBack = onBack;
        this.firstUiState = firstUiState;
        this.secondUiState = secondUiState;
        this.thirdUiState = thirdUiState;
        this.fourthUiState = fourthUiState;
        this.fifthUiState = fifthUiState;
        this.rerouteViewModel = rerouteViewModel;
        this.sessionStore = sessionStore;
        this.onDismiss = onDismiss;
        this.onRefresh = onRefresh;
        this.sideEffects = sideEffects;
        this.sideEffectsState = sideEffectsState;
        this.items = items;
        this.appTheme = appTheme;
        this.firstListState = firstListState;
        this.secondListState = secondListState;
        this.thirdListState = thirdListState;
        this.fourthListState = fourthListState;
        this.groupedItems = groupedItems;
        this.fifthListState = fifthListState;
        this.sixthListState = sixthListState;
        this.seventhListState = seventhListState;
        this.eighthListState = eighthListState;
        this.firstExtraState = firstExtraState;
        this.secondExtraState = secondExtraState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // nothing changed and the composer may skip: keep the previous content
        if((((Number)changedArg).intValue() & 0x0B) == 2 && ((ComposerImpl)composer).getSkipping()) {
            ((ComposerImpl)composer).skipToGroupEnd();
        }
        else {
            // Reading each state's value during composition subscribes this scope to it, so a
            // change in any of the five states recomposes this content.
            boolean hasAnyError = ArrayUtils.anyTrue(new boolean[]{((UIState)this.firstUiState.getValue()).getHasError(), ((UIState)this.secondUiState.getValue()).getHasError(), ((UIState)this.thirdUiState.getValue()).getHasError(), ((UIState)this.fourthUiState.getValue()).getHasError(), ((UIState)this.fifthUiState.getValue()).getHasError()});
            // The 401 check does not depend on hasError, so a 401 code on a state without hasError
            // still sets this flag.
            boolean isUnauthorized = kotlin.collections.ArraysKt.contains(new int[]{((UIState)this.firstUiState.getValue()).getErrorCode(), ((UIState)this.secondUiState.getValue()).getErrorCode(), ((UIState)this.thirdUiState.getValue()).getErrorCode(), ((UIState)this.fourthUiState.getValue()).getErrorCode(), ((UIState)this.fifthUiState.getValue()).getErrorCode()}, 401);
            String[] messages = new String[]{((UIState)this.firstUiState.getValue()).getErrorMessage(), ((UIState)this.secondUiState.getValue()).getErrorMessage(), ((UIState)this.thirdUiState.getValue()).getErrorMessage(), ((UIState)this.fourthUiState.getValue()).getErrorMessage(), ((UIState)this.fifthUiState.getValue()).getErrorMessage()};
            // the last non-null error message is shown
            String message = "";
            // Later states win. For messages {"A", null, "B", null, null} the loop ends with "B",
            // and if all five are null the message stays empty.
            for(int i = 0; i < 5; ++i) {
                String candidate = messages[i];
                if(candidate != null) {
                    message = candidate;
                }
            }
            // An empty result falls back to the generic text. This happens when all five messages
            // are null or when the last non-null one is empty. A non-empty message is replaced
            // only when matchesIgnoreCase reports a match with "timeout".
            if(message.length() > 0) {
                if(ComposeAndroidUtils.matchesIgnoreCase(message, "timeout")) {
                    message = "Timeout due to internet loading speed. Please refresh and try again";
                }
            }
            else {
                message = "An error occurred. Please try again";
            }
            // The last two ints are ErrorContainer's changed and defaults masks. The defaults mask
            // 16 sets bit 4, which matches the null fifth argument. The key 29754057 ties the
            // remembered FormsContent lambda to this call site.
            SharedComposables.ErrorContainer(hasAnyError, isUnauthorized, message, this.onBack, null, new BooleanCallback(this.rerouteViewModel, this.sessionStore, 0), (Function2) R0.ComposableLambdaCalls.rememberComposableLambda(29754057, new FormsContent(this.sessionStore, this.onDismiss, this.onRefresh, this.firstUiState, this.secondUiState, this.thirdUiState, this.fourthUiState, this.fifthUiState, this.rerouteViewModel, this.sideEffects, this.sideEffectsState, this.items, this.appTheme, this.firstListState, this.secondListState, this.thirdListState, this.fourthListState, this.groupedItems, this.fifthListState, this.sixthListState, this.seventhListState, this.eighthListState, this.firstExtraState, this.onBack, this.secondExtraState), composer), composer, 0x180000, 16);
        }
        // The UI is emitted into the composer, so the only result is Unit.
        return Unit.INSTANCE;
    }
}
