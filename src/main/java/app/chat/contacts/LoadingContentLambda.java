/*
 * Wraps the contacts list in an animated switch on the loading flag. Each composition reads
 * isLoading from the current UI state of ContactsScreenState and gives it to Crossfade as the
 * target state. The Crossfade content is a ContactListContent lambda built from the captured state
 * holder, item list, coroutine scope, list state, mode flags, owner and index state. When the flag
 * changes, Crossfade fades between the content for the old value and the content for the new one.
 */
package app.chat.contacts;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import app.ui.recompose.ComposableLambdas;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows the contact list inside Crossfade, driven by the current loading flag.
 */
public final class LoadingContentLambda implements Function2 {
    public final boolean $isEnabled;
    public final boolean $isForwardMode;
    public final ChatContactsHolder $owner;
    public final MutableState $indexState;
    public final LazyListState $listState;
    public final CoroutineScope $scope;
    public final List $items;
    public final ContactsScreenState $stateHolder;

    public LoadingContentLambda(ContactsScreenState contactsScreenState, List list, CoroutineScope scope, LazyListState listState, boolean isForwardMode, boolean isEnabled, ChatContactsHolder chatContactsHolder, MutableState indexState) {
        this.$stateHolder = contactsScreenState;
        this.$items = list;
        this.$scope = scope;
        this.$listState = listState;
        this.$isForwardMode = isForwardMode;
        this.$isEnabled = isEnabled;
        this.$owner = chatContactsHolder;
        this.$indexState = indexState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // Returns early without reading the loading flag when changed & 0xb equals 2 and the
        // composer reports skipping.
        if ((changed & 0xb) == 2) {
            composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Boolean loading = this.$stateHolder.currentUiState().isLoading();
        // The tween runs for 300 ms with no delay and uses FastOutSlowIn easing.
        // ContactListContent is cast to Function3 because Crossfade hands it the Boolean target
        // state along with the composer and flags.
        CrossfadeKt.Crossfade(loading, null, AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), null, (kotlin.jvm.functions.Function3) ComposableLambdas.composableLambda(411592509, new ContactListContent(this.$stateHolder, this.$items, this.$scope, this.$listState, this.$isForwardMode, this.$isEnabled, this.$owner, this.$indexState), composer), composer, 24960, 10);
        return Unit.INSTANCE;
    }
}
