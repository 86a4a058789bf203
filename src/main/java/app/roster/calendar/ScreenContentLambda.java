/*
 * Composes a paged screen. When not skipped, it builds main, wallet and extra page lambdas from
 * the captured view model, callbacks and state holders. It then picks which of them the pager
 * shows from showTopBar and showBottomBar. Each chosen page is wrapped in an IndexedContentLambda
 * and its own composable lambda, inside a replaceable group keyed per branch.
 * AppHelpers.TabbedPager then receives items, the colors pager state, the header's loading flag, a
 * LambdaAction and the page array.
 */
package app.roster.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.pager.PagerState;
import app.logging.AppHelpers;
import app.navigation2.RouteCallback;
import app.navigation3.NavigationActions;
import app.signature.WalletScreenContent;
import app.ui.callbacks.LambdaAction;
import app.ui.recompose.ComposableLambda;
import app.ui.recompose.ComposableLambdas;
import app.ui.runtime.IntStateHolder;
import app.ui.runtime.StateHolder;
import com.lordazo.features.core.domain.model.UIState;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Together these flags choose the page set: both give main, wallet and extra; only showTopBar
     * gives main and wallet; only showBottomBar gives main and extra; neither gives main alone.
     */
    public final boolean showTopBar;
    public final boolean showBottomBar;
    public final List items;
    /**
     * A PagerState passed straight through to TabbedPager.
     */
    public final PagerState colors;
    public final StaffRosterViewModel navigator;
    public final Function0 onBack;
    public final StateHolder primaryState;
    public final StateHolder secondaryState;
    /**
     * Read for the loading flag and shared by all three pages.
     */
    public final StateHolder headerState;
    public final Function0 onHeaderAction;
    public final StateHolder footerState;
    public final Function0 onFooterAction;
    public final RouteCallback listener;
    public final NavigationActions scrollState;
    public final StateHolder titleState;
    public final StateHolder subtitleState;
    public final Function0 onSubtitleAction;
    public final StateHolder extraStateA;
    public final StateHolder extraStateB;
    /**
     * Used only in the LambdaAction given to the pager.
     */
    public final IntStateHolder footerConfig;

    /**
     * Only stores the captured values; all the work happens in invoke.
     */
    public ScreenContentLambda(
        final boolean showTopBar,
        final boolean showBottomBar,
        final List items,
        final PagerState colors,
        final StaffRosterViewModel navigator,
        final Function0 onBack,
        final StateHolder primaryState,
        final StateHolder secondaryState,
        final StateHolder headerState,
        final Function0 onHeaderAction,
        final StateHolder footerState,
        final Function0 onFooterAction,
        final RouteCallback listener,
        final NavigationActions scrollState,
        final StateHolder titleState,
        final StateHolder subtitleState,
        final Function0 onSubtitleAction,
        final StateHolder extraStateA,
        final StateHolder extraStateB,
        final IntStateHolder footerConfig) {
        this.showTopBar = showTopBar;
        this.showBottomBar = showBottomBar;
        this.items = items;
        this.colors = colors;
        this.navigator = navigator;
        this.onBack = onBack;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.headerState = headerState;
        this.onHeaderAction = onHeaderAction;
        this.footerState = footerState;
        this.onFooterAction = onFooterAction;
        this.listener = listener;
        this.scrollState = scrollState;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.onSubtitleAction = onSubtitleAction;
        this.extraStateA = extraStateA;
        this.extraStateB = extraStateB;
        this.footerConfig = footerConfig;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ComposerImpl composerImpl;
        final Composer composer = (Composer) o;
        // Skips the whole screen when the masked flags equal 2 and the composer is skipping.
        if ((((Number) o2).intValue() & 0xB) == 0x2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // All three pages are built on every pass that is not skipped, even pages the chosen
            // branch leaves out. Each composableLambda call has its own constant key.
            final ComposableLambda mainPage = ComposableLambdas.composableLambda(1317982888,
                    new MainPageContent(navigator, onBack, primaryState, secondaryState, headerState, onHeaderAction,
                            footerState, onFooterAction, listener, scrollState), composer);
            final ComposableLambda walletPage = ComposableLambdas.composableLambda(-1644218025,
                    new WalletScreenContent(navigator, onBack, titleState, subtitleState, headerState, onHeaderAction,
                            footerState, scrollState, onSubtitleAction), composer);
            final ComposableLambda extraPage = ComposableLambdas.composableLambda(-1690757748,
                    new ExtraPageContent(navigator, onBack, extraStateA, extraStateB, headerState, onHeaderAction,
                            footerState, 0), composer);
            // headerState must hold a UIState, and its loading flag goes to the pager.
            final boolean loading = ((UIState) headerState.getValue()).isLoading();
            final Function2[] pages;
            if (showTopBar && showBottomBar) {
                final ComposerImpl groupComposer = (ComposerImpl) composer;
                // Each branch opens its group with a distinct key before building its lambdas and
                // closes it afterwards.
                groupComposer.startReplaceableGroup(55019912);
                // Uses ids 0 to 2 here; ids never repeat across branches, and the single main page
                // uses 7.
                pages = new Function2[]{
                        ComposableLambdas.composableLambda(746724269, new IndexedContentLambda(mainPage, 0), groupComposer),
                        ComposableLambdas.composableLambda(12307950, new IndexedContentLambda(walletPage, 1), groupComposer),
                        ComposableLambdas.composableLambda(-722108369, new IndexedContentLambda(extraPage, 2), groupComposer)};
                groupComposer.endReplaceGroup();
            } else if (showTopBar) {
                final ComposerImpl groupComposer = (ComposerImpl) composer;
                groupComposer.startReplaceableGroup(55475643);
                pages = new Function2[]{
                        ComposableLambdas.composableLambda(-971436202, new IndexedContentLambda(mainPage, 3), groupComposer),
                        ComposableLambdas.composableLambda(1924085079, new IndexedContentLambda(walletPage, 4), groupComposer)};
                groupComposer.endReplaceGroup();
            } else if (showBottomBar) {
                final ComposerImpl groupComposer = (ComposerImpl) composer;
                groupComposer.startReplaceableGroup(55822905);
                pages = new Function2[]{
                        ComposableLambdas.composableLambda(-2048537355, new IndexedContentLambda(mainPage, 5), groupComposer),
                        ComposableLambdas.composableLambda(846983926, new IndexedContentLambda(extraPage, 6), groupComposer)};
                groupComposer.endReplaceGroup();
            } else {
                final ComposerImpl groupComposer = (ComposerImpl) composer;
                groupComposer.startReplaceableGroup(56139756);
                pages = new Function2[]{
                        ComposableLambdas.composableLambda(-1644240778, new IndexedContentLambda(mainPage, 7), groupComposer)};
                groupComposer.endReplaceGroup();
            }
            // The pager receives a same-length copy of pages rather than the array itself.
            final Function2[] pagesCopy = Arrays.copyOf(pages, pages.length);
            // The constant 7 and footerConfig go into LambdaAction along with navigator.
            final LambdaAction onPageAction = new LambdaAction(7, navigator, footerConfig);
            // 512 and 35 are passed to TabbedPager as constants.
            AppHelpers.TabbedPager(items, colors, loading, onPageAction, pagesCopy, composer, 512, 35);
        }
        // Unit.INSTANCE fills Function2's required return value.
        return Unit.INSTANCE;
    }
}
