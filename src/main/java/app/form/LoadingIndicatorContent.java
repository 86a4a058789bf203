package app.form;

import J0.d0_2;
import J0.l0_2;

import app.actions.ActionIconLambda;
import app.navigation.routes.NavActionHandler;
import app.ui.common.AppHelpers;

import com.lordazo.features.core.domain.model.UIState;

import foundation.pager.PageIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import z0.X0_2;
import androidx.compose.material.Shapes;
import z0.d2_2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Modifier;

/**
 * Draws one action item whose icon state follows the list that is currently on screen. There are
 * two tabs, each with a pager of four pages, and every page has its own list state.
 */
public final class LoadingIndicatorContent implements Function2 {
    public final app.compose.helpers.F_2 tabPagerState;
    public final app.compose.helpers.F_2 firstPagerState;
    public final LazyListState firstListState1;
    public final LazyListState firstListState2;
    public final LazyListState firstListState3;
    public final LazyListState firstListState4;
    public final app.compose.helpers.F_2 secondPagerState;
    public final LazyListState secondListState1;
    public final LazyListState secondListState2;
    public final LazyListState secondListState3;
    public final LazyListState secondListState4;
    public final d0_2 actionState;
    public final NavActionHandler navHandler;
    public final d0_2 visibleState;
    public final Function0 onRefresh;
    public final d0_2 uiState;

    public LoadingIndicatorContent(p0.d_2 tabPagerState, p0.d_2 firstPagerState, LazyListState firstListState1, LazyListState firstListState2, LazyListState firstListState3, LazyListState firstListState4, p0.d_2 secondPagerState, LazyListState secondListState1, LazyListState secondListState2, LazyListState secondListState3, LazyListState secondListState4, l0_2 actionState, NavActionHandler navHandler, d0_2 visibleState, Function0 onRefresh, l0_2 uiState) {
        this.tabPagerState = tabPagerState;
        this.firstPagerState = firstPagerState;
        this.firstListState1 = firstListState1;
        this.firstListState2 = firstListState2;
        this.firstListState3 = firstListState3;
        this.firstListState4 = firstListState4;
        this.secondPagerState = secondPagerState;
        this.secondListState1 = secondListState1;
        this.secondListState2 = secondListState2;
        this.secondListState3 = secondListState3;
        this.secondListState4 = secondListState4;
        this.actionState = actionState;
        this.navHandler = navHandler;
        this.visibleState = visibleState;
        this.onRefresh = onRefresh;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object arg47, Object arg48) {
        J0.m_2 composer = (J0.m_2) arg47;
        J0.q_2 skipComposer;
        // When the low bits of the second argument equal 2 and D() is true, only Q() runs and
        // nothing is emitted.
        if ((((Number) arg48).intValue() & 11) == 2 && (skipComposer = (J0.q_2) composer).D()) {
            skipComposer.Q();
        } else if ((Boolean) this.visibleState.getValue()) {
            // Visibility follows the list state of the page shown in the active tab.
            boolean visible;
            // Tab index 0 reads the first pager; any other tab index reads the second.
            if (this.tabPagerState.j() == 0) {
                J0.q_2 tabComposer = (J0.q_2) composer;
                tabComposer.W(-1035012524);
                int page = this.firstPagerState.j();
                // Pages 0, 1 and 2 map to list states 1, 2 and 3. Page 3, or any index outside 0
                // to 2, falls to list state 4.
                if (page != 0) {
                    if (page != 1) {
                        if (page != 2) {
                            // Every W(key) is closed by a q(false) on the same path, and each
                            // branch uses its own key. A new branch must keep both rules.
                            tabComposer.W(-1280301626);
                            visible = PageIndicatorKt.isPageVisible(this.firstListState4, tabComposer);
                            tabComposer.q(false);
                        } else {
                            tabComposer.W(-1280304410);
                            visible = PageIndicatorKt.isPageVisible(this.firstListState3, tabComposer);
                            tabComposer.q(false);
                        }
                    } else {
                        tabComposer.W(-1280307098);
                        visible = PageIndicatorKt.isPageVisible(this.firstListState2, tabComposer);
                        tabComposer.q(false);
                    }
                } else {
                    tabComposer.W(-1280309754);
                    visible = PageIndicatorKt.isPageVisible(this.firstListState1, tabComposer);
                    tabComposer.q(false);
                }
                tabComposer.q(false);
            } else {
                J0.q_2 tabComposer = (J0.q_2) composer;
                tabComposer.W(-1034571890);
                int page = this.secondPagerState.j();
                if (page != 0) {
                    if (page != 1) {
                        if (page != 2) {
                            tabComposer.W(-1280288218);
                            visible = PageIndicatorKt.isPageVisible(this.secondListState4, tabComposer);
                            tabComposer.q(false);
                        } else {
                            tabComposer.W(-1280290810);
                            visible = PageIndicatorKt.isPageVisible(this.secondListState3, tabComposer);
                            tabComposer.q(false);
                        }
                    } else {
                        tabComposer.W(-1280293306);
                        visible = PageIndicatorKt.isPageVisible(this.secondListState2, tabComposer);
                        tabComposer.q(false);
                    }
                } else {
                    tabComposer.W(-1280295770);
                    visible = PageIndicatorKt.isPageVisible(this.secondListState1, tabComposer);
                    tabComposer.q(false);
                }
                tabComposer.q(false);
            }
            J0.q_2 composerImpl = (J0.q_2) composer;
            composerImpl.W(-1280283756);
            d0_2 action = this.actionState;
            boolean actionChanged = composerImpl.g(action);
            NavActionHandler handler = this.navHandler;
            boolean invalid = actionChanged | composerImpl.g(handler);
            Object remembered = composerImpl.M();
            // The click lambda is rebuilt only when g() reports a change for actionState or
            // navHandler, or when M() returns J0.l_2.a. onRefresh is captured at creation and is
            // not checked.
            if (invalid || remembered == J0.l_2.a) {
                remembered = new ClickActionLambda(this.onRefresh, handler, action, 0);
                composerImpl.g0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.q(false);
            boolean loading = ((UIState) this.uiState.getValue()).isLoading();
            s0.e_2 themeShape = ((Shapes) composerImpl.l(d2_2.a)).a;
            s0.d_2 cornerSize = s0.b_2.a();
            // The same corner size is used for all four corners.
            s0.e_2 shape = new s0.e_2(cornerSize, cornerSize, cornerSize, cornerSize);
            // The visible value computed above goes into the icon lambda. Nothing here runs at all
            // when visibleState is false.
            X0_2.a(onClick, AppHelpers.withBorder(Modifier.Companion, loading, shape, composerImpl, 0), null, 0L, 0L, null,
                    R0.q_2.e(136741520, new ActionIconLambda(7, visible), composerImpl), composerImpl, 12582912, 124);
        }
        return Unit.INSTANCE;
    }
}
