/*
 * Draws the screen's floating action button, but only while visibleState holds true. It first
 * finds which lazy list is on screen, using the outer tab pager and then that tab's inner pager.
 * It asks PageIndicatorKt.isPageVisible about that list and passes the answer to the button's
 * icon. The click handler is remembered across compositions and rebuilt when actionState or
 * navHandler changes, and the button's border depends on whether uiState is loading.
 */
package app.form;

import androidx.compose.runtime.MutableState;

import app.actions.ActionIconLambda;
import app.navigation.routes.NavActionHandler;
import app.ui.common.AppHelpers;

import com.lordazo.features.core.domain.model.UIState;

import foundation.pager.PageIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import z0.FloatingActionButtonCalls;
import androidx.compose.material.Shapes;
import androidx.compose.material.ShapesKt;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Modifier;

public final class LoadingIndicatorContent implements Function2 {
    /**
     * Outer pager: page 0 selects the first pager and its list states, and any other page selects
     * the second set.
     */
    public final androidx.compose.foundation.pager.PagerState tabPagerState;
    public final androidx.compose.foundation.pager.PagerState firstPagerState;
    public final LazyListState firstListState1;
    public final LazyListState firstListState2;
    public final LazyListState firstListState3;
    public final LazyListState firstListState4;
    public final androidx.compose.foundation.pager.PagerState secondPagerState;
    public final LazyListState secondListState1;
    public final LazyListState secondListState2;
    public final LazyListState secondListState3;
    public final LazyListState secondListState4;
    public final MutableState actionState;
    public final NavActionHandler navHandler;
    /**
     * Must hold a non-null Boolean, because the cast unboxes it and null throws
     * NullPointerException. When it holds false, invoke emits nothing.
     */
    public final MutableState visibleState;
    public final Function0 onRefresh;
    public final MutableState uiState;

    public LoadingIndicatorContent(androidx.compose.foundation.pager.PagerState tabPagerState, androidx.compose.foundation.pager.PagerState firstPagerState, LazyListState firstListState1, LazyListState firstListState2, LazyListState firstListState3, LazyListState firstListState4, androidx.compose.foundation.pager.PagerState secondPagerState, LazyListState secondListState1, LazyListState secondListState2, LazyListState secondListState3, LazyListState secondListState4, MutableState actionState, NavActionHandler navHandler, MutableState visibleState, Function0 onRefresh, MutableState uiState) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg47;
        androidx.compose.runtime.ComposerImpl skipComposer;
        // When the composer is skipping and flags & 11 equals 2, the button keeps its previous
        // output. Otherwise visibleState decides whether anything is drawn.
        if ((((Number) arg48).intValue() & 11) == 2 && (skipComposer = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else if ((Boolean) this.visibleState.getValue()) {
            // Visibility follows the list state of the page shown in the active tab.
            boolean visible;
            // Each tab branch opens its own replace group with a distinct key, so Compose keeps
            // the two tabs' slot contents apart when the tab changes. Every start is closed by a
            // matching end before the branch finishes.
            if (this.tabPagerState.getCurrentPage() == 0) {
                androidx.compose.runtime.ComposerImpl tabComposer = (androidx.compose.runtime.ComposerImpl) composer;
                tabComposer.startReplaceGroup(-1035012524);
                int page = this.firstPagerState.getCurrentPage();
                // The inner page index maps 0, 1 and 2 to list states 1 to 3, and any other value
                // to list state 4. For example, page 2 picks firstListState3, while page 5 or -1
                // falls through to firstListState4.
                if (page != 0) {
                    if (page != 1) {
                        if (page != 2) {
                            // isPageVisible receives the composer, so each list choice runs inside
                            // its own keyed group. A page switch then replaces that group instead
                            // of reusing another page's slots.
                            tabComposer.startReplaceGroup(-1280301626);
                            visible = PageIndicatorKt.isPageVisible(this.firstListState4, tabComposer);
                            tabComposer.endReplaceGroup();
                        } else {
                            tabComposer.startReplaceGroup(-1280304410);
                            visible = PageIndicatorKt.isPageVisible(this.firstListState3, tabComposer);
                            tabComposer.endReplaceGroup();
                        }
                    } else {
                        tabComposer.startReplaceGroup(-1280307098);
                        visible = PageIndicatorKt.isPageVisible(this.firstListState2, tabComposer);
                        tabComposer.endReplaceGroup();
                    }
                } else {
                    tabComposer.startReplaceGroup(-1280309754);
                    visible = PageIndicatorKt.isPageVisible(this.firstListState1, tabComposer);
                    tabComposer.endReplaceGroup();
                }
                tabComposer.endReplaceGroup();
            } else {
                androidx.compose.runtime.ComposerImpl tabComposer = (androidx.compose.runtime.ComposerImpl) composer;
                tabComposer.startReplaceGroup(-1034571890);
                // The second tab uses the same mapping: page 0 gives secondListState1, page 1
                // gives secondListState2, page 2 gives secondListState3, and anything else gives
                // secondListState4.
                int page = this.secondPagerState.getCurrentPage();
                if (page != 0) {
                    if (page != 1) {
                        if (page != 2) {
                            tabComposer.startReplaceGroup(-1280288218);
                            visible = PageIndicatorKt.isPageVisible(this.secondListState4, tabComposer);
                            tabComposer.endReplaceGroup();
                        } else {
                            tabComposer.startReplaceGroup(-1280290810);
                            visible = PageIndicatorKt.isPageVisible(this.secondListState3, tabComposer);
                            tabComposer.endReplaceGroup();
                        }
                    } else {
                        tabComposer.startReplaceGroup(-1280293306);
                        visible = PageIndicatorKt.isPageVisible(this.secondListState2, tabComposer);
                        tabComposer.endReplaceGroup();
                    }
                } else {
                    tabComposer.startReplaceGroup(-1280295770);
                    visible = PageIndicatorKt.isPageVisible(this.secondListState1, tabComposer);
                    tabComposer.endReplaceGroup();
                }
                tabComposer.endReplaceGroup();
            }
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            // This group surrounds only the remembered click lambda, which keeps its slots
            // separate from the page-selection groups above.
            composerImpl.startReplaceGroup(-1280283756);
            MutableState action = this.actionState;
            boolean actionChanged = composerImpl.changed(action);
            NavActionHandler handler = this.navHandler;
            // The non-short-circuit | makes both changed() calls run every time. Each call
            // compares and records its value in the composition, so skipping the second call after
            // the first returned true would leave navHandler's record out of step.
            boolean invalid = actionChanged | composerImpl.changed(handler);
            Object remembered = composerImpl.rememberedValue();
            // The click lambda is rebuilt only when g() reports a change for actionState or
            // navHandler, or when M() returns androidx.compose.runtime.Composer.Companion.getEmpty(). onRefresh is captured at creation and is
            // not checked.
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new ClickActionLambda(this.onRefresh, handler, action, 0);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.endReplaceGroup();
            // Read on every composition, so a change in uiState's loading flag redraws the button
            // with a different border argument.
            boolean loading = ((UIState) this.uiState.getValue()).isLoading();
            CornerBasedShape themeShape = composerImpl.consume(ShapesKt.getLocalShapes()).getSmall();
            // CornerSize(50) is a percentage, so setting all four corners to 50% gives fully
            // rounded ends, which is a circle on a square button.
            CornerSize cornerSize = CornerSizeKt.CornerSize(50);
            RoundedCornerShape shape = new RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
            // onClick is the remembered lambda. The icon is an ActionIconLambda with variant 7 and
            // the visible result from the page choice above, wrapped under a fixed key.
            FloatingActionButtonCalls.floatingActionButton(onClick, AppHelpers.withBorder(Modifier.Companion, loading, shape, composerImpl, 0), null, 0L, 0L, null,
                    R0.ComposableLambdaCalls.rememberComposableLambda(136741520, new ActionIconLambda(7, visible), composerImpl), composerImpl, 12582912, 124);
        }
        // The skip path and the hidden path both reach this return without emitting anything new.
        return Unit.INSTANCE;
    }
}
