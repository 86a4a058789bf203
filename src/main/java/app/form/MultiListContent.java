/*
 * Renders the grouped forms page by merging four UIState holders into one FormsScreen.showScreen
 * call. The loading and initial-load flags are ORed across all four states, and each group's data
 * list fills its own slot. ListScreenContent uses it as the pager's second tab, next to the
 * single-list ListContent.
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

public final class MultiListContent implements Function2 {
    public final SessionStore sessionStore;
    public final LazyListState listState1;
    public final LazyListState listState2;
    public final LazyListState listState3;
    public final LazyListState listState4;
    public final NavActionHandler navHandler;
    /**
     * uiState1 to uiState4 feed the four grouped data slots of showScreen, in that order.
     */
    public final MutableState uiState1;
    public final MutableState uiState2;
    public final MutableState uiState3;
    public final MutableState uiState4;

    public MultiListContent(SessionStore sessionStore, LazyListState listState1, LazyListState listState2, LazyListState listState3, LazyListState listState4, NavActionHandler navHandler, MutableState uiState1, MutableState uiState2, MutableState uiState3, MutableState uiState4) {
        this.sessionStore = sessionStore;
        this.listState1 = listState1;
        this.listState2 = listState2;
        this.listState3 = listState3;
        this.listState4 = listState4;
        this.navHandler = navHandler;
        this.uiState1 = uiState1;
        this.uiState2 = uiState2;
        this.uiState3 = uiState3;
        this.uiState4 = uiState4;
    }

    @Override
    public final Object invoke(Object arg26, Object arg27) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg26;
        androidx.compose.runtime.ComposerImpl composerImpl;
        if ((((Number) arg27).intValue() & 11) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String activeId = this.sessionStore.getActiveId();
            State first = this.uiState1;
            boolean loading = ((UIState) first.getValue()).isLoading();
            State fourth = this.uiState4;
            State third = this.uiState3;
            State second = this.uiState2;
            // Loading is true if any of the four states is loading; for example, if only uiState2
            // is loading, the result is true. The || stops at the first true, but getData below
            // still reads every state, so all four remain observed.
            boolean anyLoading = loading || ((UIState) second.getValue()).isLoading() || ((UIState) third.getValue()).isLoading()
                    || ((UIState) fourth.getValue()).isLoading();
            // Initial-load is also an any-of-four test, so a single group loading for the first
            // time is enough to pass true.
            boolean anyInitialLoad = ((UIState) first.getValue()).isInitialLoad() || ((UIState) second.getValue()).isInitialLoad()
                    || ((UIState) third.getValue()).isInitialLoad() || ((UIState) fourth.getValue()).isInitialLoad();
            List data = (List) ((UIState) first.getValue()).getData();
            // One shared empty list replaces any null data, so showScreen never receives null in
            // the four grouped slots.
            List empty = kotlin.collections.CollectionsKt.emptyList();
            List list = data == null ? empty : data;
            List data1 = (List) ((UIState) second.getValue()).getData();
            List list1 = data1 == null ? empty : data1;
            List data2 = (List) ((UIState) third.getValue()).getData();
            List list2 = data2 == null ? empty : data2;
            List data3 = (List) ((UIState) fourth.getValue()).getData();
            // Passes false where ListContent passes true. The fifth slot is null, and the four
            // lists fill slots six to nine. Four nulls follow, then the four list states and the
            // nav handler, so the two pages hand their list states to different parameters.
            FormsScreen.showScreen(activeId, false, anyLoading, anyInitialLoad, null, list, list1, list2, data3 == null ? empty : data3, null, null, null, null, this.listState1, this.listState2,
                    this.listState3, this.listState4, this.navHandler, composer, 153354288, 7696);
        }
        return Unit.INSTANCE;
    }
}
