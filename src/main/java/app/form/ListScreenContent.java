/*
 * Lays out the forms screen as a two-tab pager. On each composition it builds a ListContent, fed
 * by uiState and the first four list states, and a MultiListContent, fed by the four group states
 * and the second four list states. It wraps each in a remembered composable lambda and passes both
 * to TabbedPager, along with the item list, the pager state and the view model's callback. Tab 0
 * is the single-list page, matching LoadingIndicatorContent, which reads the first list states
 * when tab page 0 is shown.
 */
package app.form;

import androidx.compose.runtime.MutableState;

import app.attachment.SessionStore;
import app.navigation.routes.NavActionHandler;
import app.pager.TabbedPagerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ListScreenContent implements Function2 {
    /**
     * Passed to TabbedPager as its first argument and never read by this class itself.
     */
    public final List items;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    /**
     * Only its callback field is read, once per composition, and it is handed to TabbedPager.
     */
    public final RerouteViewModel viewModel;
    public final SessionStore sessionStore;
    public final LazyListState firstListState1;
    public final LazyListState firstListState2;
    public final LazyListState firstListState3;
    public final LazyListState firstListState4;
    public final NavActionHandler navHandler;
    public final MutableState uiState;
    public final LazyListState secondListState1;
    public final LazyListState secondListState2;
    public final LazyListState secondListState3;
    public final LazyListState secondListState4;
    public final MutableState groupUiState1;
    public final MutableState groupUiState2;
    public final MutableState groupUiState3;
    public final MutableState groupUiState4;

    public ListScreenContent(List items, androidx.compose.foundation.pager.PagerState pagerState, RerouteViewModel viewModel, SessionStore sessionStore, LazyListState firstListState1, LazyListState firstListState2, LazyListState firstListState3, LazyListState firstListState4, NavActionHandler navHandler, MutableState uiState, LazyListState secondListState1, LazyListState secondListState2, LazyListState secondListState3, LazyListState secondListState4, MutableState groupUiState1, MutableState groupUiState2, MutableState groupUiState3, MutableState groupUiState4) {
        this.items = items;
        this.pagerState = pagerState;
        this.viewModel = viewModel;
        this.sessionStore = sessionStore;
        this.firstListState1 = firstListState1;
        this.firstListState2 = firstListState2;
        this.firstListState3 = firstListState3;
        this.firstListState4 = firstListState4;
        this.navHandler = navHandler;
        this.uiState = uiState;
        this.secondListState1 = secondListState1;
        this.secondListState2 = secondListState2;
        this.secondListState3 = secondListState3;
        this.secondListState4 = secondListState4;
        this.groupUiState1 = groupUiState1;
        this.groupUiState2 = groupUiState2;
        this.groupUiState3 = groupUiState3;
        this.groupUiState4 = groupUiState4;
    }

    @Override
    public final Object invoke(Object arg14, Object arg15) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg14;
        androidx.compose.runtime.ComposerImpl composerImpl;
        // This is the same skip test the tab contents use: when the composer is skipping and flags
        // & 11 equals 2, the whole pager keeps its last composed output.
        if ((((Number) arg15).intValue() & 11) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            FormsCallbacks callback = this.viewModel.callback;
            NavActionHandler handler = this.navHandler;
            // New ListContent and MultiListContent objects are built on every composition. Each
            // tab's remembered lambda is given its own distinct fixed key.
            ComposableLambda firstTab = R0.ComposableLambdaCalls.rememberComposableLambda(1780904352, new ListContent(this.sessionStore, this.firstListState1, this.firstListState2, this.firstListState3, this.firstListState4, handler, this.uiState), composer);
            // TabbedPager receives the tabs in the order of the elements in this array,
            // single-list first and grouped second.
            Function2[] tabs = {firstTab,
                    R0.ComposableLambdaCalls.rememberComposableLambda(-714236959, new MultiListContent(this.sessionStore, this.secondListState1, this.secondListState2, this.secondListState3, this.secondListState4, handler, this.groupUiState1, this.groupUiState2, this.groupUiState3, this.groupUiState4), composer)};
            TabbedPagerKt.TabbedPager(this.items, this.pagerState, false, callback, tabs, composer, 512, 51);
        }
        return Unit.INSTANCE;
    }
}
