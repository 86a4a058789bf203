/*
 * Builds the error-aware body of the contacts screen. It reads the current UI state from
 * ContactsScreenState and derives an error flag, whether the error code is 401, and a user-facing
 * message. These go to SharedComposables.ErrorContainer together with a back action
 * (CallbackInvoker kind 1) and a reload action (LoadContactsAction kind 0). The container's
 * content is a ContactsContent lambda built from the same captured states, scope, list state and
 * flags.
 */
package app.chat.contacts;

import android.support.v4.media.session.SharedComposables;
import app.ui.recompose.ComposableLambdas;
import app.ui.util2.ComposeAndroidUtils;
import util.ArrayUtils;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorStateLambda implements Function2 {
    public final ChatContactsHolder $owner;
    public final LazyListState $listState;
    public final MutableState $indexState;
    public final CoroutineScope $scope;
    public final boolean $isForwardMode;
    public final ContactsScreenState $stateHolder;
    public final MutableState $offsetState;
    public final boolean $isEnabled;

    public ErrorStateLambda(MutableState offsetState, MutableState indexState, CoroutineScope scope, ChatContactsHolder chatContactsHolder, ContactsScreenState contactsScreenState, LazyListState listState, boolean isForwardMode, boolean isEnabled) {
        this.$stateHolder = contactsScreenState;
        this.$owner = chatContactsHolder;
        this.$isForwardMode = isForwardMode;
        this.$isEnabled = isEnabled;
        this.$offsetState = offsetState;
        this.$scope = scope;
        this.$listState = listState;
        this.$indexState = indexState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // When changed & 0xb equals 2 and the composer reports skipping, the body returns early
        // without reading any UI state.
        if ((changed & 0xb) == 2) {
            composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ContactsScreenState contactsScreenState = this.$stateHolder;
        // hasError and unauthorized come from ArrayUtils checks over one-element arrays; these
        // hold the state's error flag and its error code, and the code is tested against 401.
        boolean hasError = ArrayUtils.anyTrue(new boolean[]{contactsScreenState.currentUiState().getHasError()});
        int[] errorCodes = {contactsScreenState.currentUiState().getErrorCode()};
        boolean unauthorized = ArrayUtils.contains(errorCodes, 401);
        String[] errorMessages = {contactsScreenState.currentUiState().getErrorMessage()};
        String message = errorMessages[0];
        // A null message is handled like an empty one, so both end up with the generic fallback
        // text below.
        if (message == null) {
            message = "";
        }
        if (message.length() > 0) {
            // A non-empty message is kept as it is, unless matchesIgnoreCase against "timeout"
            // returns true; then it is replaced by the refresh hint.
            if (ComposeAndroidUtils.matchesIgnoreCase(message, "timeout")) {
                message = "Timeout due to internet loading speed. Please refresh and try again";
            }
        } else {
            message = "An error occurred. Please try again";
        }
        SharedComposables.ErrorContainer(hasError, unauthorized, message, new CallbackInvoker(this.$owner, 1), null, new LoadContactsAction(this.$owner, contactsScreenState, this.$isForwardMode, 0), (Function2) ComposableLambdas.composableLambda(-1471676206, new ContactsContent(this.$offsetState, this.$indexState, this.$scope, this.$owner, contactsScreenState, this.$listState, this.$isForwardMode, this.$isEnabled), composer), composer, 1572864, 16);
        return Unit.INSTANCE;
    }
}
