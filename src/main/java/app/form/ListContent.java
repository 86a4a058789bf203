/*
 * Renders the single-list forms page. On each composition it reads the active id from the session
 * store and the loading flags and data of one UIState. It then calls FormsScreen.showScreen with
 * those values, four lazy-list states and a navigation handler. ListScreenContent uses it as the
 * first tab of its pager.
 */
package app.form;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import app.attachment.SessionStore;
import app.compose.lambda.FormsScreen;
import app.navigation.routes.NavActionHandler;

import com.lordazo.features.core.domain.model.UIState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyListState;

public final class ListContent implements Function2 {
    public final SessionStore sessionStore;
    public final LazyListState listState1;
    public final LazyListState listState2;
    public final LazyListState listState3;
    public final LazyListState listState4;
    public final NavActionHandler navHandler;
    /**
     * Snapshot state holding a UIState. Its value is read three times in each composition, so any
     * change to it causes this content to be composed again.
     */
    public final MutableState uiState;

    public ListContent(SessionStore sessionStore, LazyListState listState1, LazyListState listState2, LazyListState listState3, LazyListState listState4, NavActionHandler navHandler, MutableState uiState) {
        this.sessionStore = sessionStore;
        this.listState1 = listState1;
        this.listState2 = listState2;
        this.listState3 = listState3;
        this.listState4 = listState4;
        this.navHandler = navHandler;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object arg20, Object arg21) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg20;
        androidx.compose.runtime.ComposerImpl composerImpl;
        // The content is skipped only when the flag word ANDed with 11 equals 2 and the composer
        // is skipping. For example, 2 & 11 = 2 and 6 & 11 = 2 may skip, while 3 & 11 = 3 always
        // renders.
        if ((((Number) arg21).intValue() & 11) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String activeId = this.sessionStore.getActiveId();
            State state = this.uiState;
            boolean loading = ((UIState) state.getValue()).isLoading();
            boolean initialLoad = ((UIState) state.getValue()).isInitialLoad();
            // A null data value becomes the shared empty list, so showScreen never receives null in
            // this slot.
            List data = (List) ((UIState) state.getValue()).getData();
            // Passes true where MultiListContent passes false. The data goes in the fifth argument
            // and the next four slots are null. The four list states follow, then four more nulls
            // before the nav handler.
            FormsScreen.showScreen(activeId, true, loading, initialLoad, data == null ? kotlin.collections.CollectionsKt.emptyList() : data, null, null, null, null, this.listState1, this.listState2, this.listState3, this.listState4,
                    null, null, null, null, this.navHandler, composer, 32816, 123360);
        }
        return Unit.INSTANCE;
    }
}
