/*
 * The top-level body of the screen content. It reads the list out of the UI state, then hands
 * state.isLoading() to CrossfadeCalls.crossfade together with a ListContent that receives that
 * Boolean as its first argument. Every captured field is forwarded to ListContent, so the list,
 * the empty message and the loading column all work on the same UIState and MutableState objects.
 */
package app.quararix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import app.attachment.SessionStore;
import app.navigation2.RouteCallback;

import com.lordazo.features.core.domain.model.UIState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final UIState uiState;
    public final float padding;
    public final QuaraRixViewModel viewModel;
    public final RouteCallback callbacks;
    public final MutableState selected;
    public final MutableState expanded;
    public final MutableState onClick;
    public final MutableState visible;
    public final MutableIntState page;
    public final SessionStore session;
    public final MutableState loading;

    public ScreenContent(UIState uiState, float padding, QuaraRixViewModel viewModel, RouteCallback callbacks, MutableState selected, MutableState expanded, MutableState onClick, MutableState visible, MutableIntState page, SessionStore session, MutableState loading) {
        this.uiState = uiState;
        this.padding = padding;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.selected = selected;
        this.expanded = expanded;
        this.onClick = onClick;
        this.visible = visible;
        this.page = page;
        this.session = session;
        this.loading = loading;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The body is skipped only when the flags masked by 11 equal 2 and the composer is
        // skipping; then skipToGroupEnd keeps the earlier output.
        if ((((Number) obj2).intValue() & 11) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            UIState state = this.uiState;
            List list = (List) state.getData();
            // Null data falls back to an empty list, so ListContent's isEmpty checks never receive
            // null.
            if (list == null) {
                list = kotlin.collections.CollectionsKt.emptyList();
            }
            List items = list;
            // A new ListContent is built each time this body runs, so it carries the current
            // uiState and items. Both are passed because ListContent checks emptiness on items and
            // isInitialLoad on uiState.
            Pi.CrossfadeCalls.crossfade(state.isLoading(), null, f0.Tweens.tweenWithDefaults(300, 0, null, 6), null, R0.ComposableLambdaCalls.rememberComposableLambda(1279497472, new ListContent(this.padding, this.uiState, items, this.viewModel, this.callbacks, this.selected, this.expanded, this.onClick, this.visible, this.page, this.session, this.loading), composer), composer, 24960, 10);
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
