/*
 * Wraps the candidate feed content in a pull-to-refresh container. On each pass that is not
 * skipped, it shows refreshing while the popular, latest or search state is refreshing. It wires
 * the refresh gesture to a PagesSyncAction that reloads the pages whose keys appear in the
 * shift-by-date map. The saved heights, callbacks, state, context, list and map are handed
 * unchanged to CandidateFeedContent, which is remembered as a composable lambda.
 */
package app.candidate.coroutines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import home.HomeCallbacks;
import app.home.ui.HomeScreenKt;

import android.content.Context;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeedPanel implements Function2 {
    public final FeedState $state;
    public final HomeCallbacks $viewModel;
    /**
     * Holds the shiftByDate map, typed Object here and cast back to Map where it is used.
     */
    public final Object $pages;
    /**
     * $topPadding holds headerHeight and $bottomPadding holds footerHeight; $listState holds the
     * shift list and $onLoadMore holds the onRetry callback.
     */
    public final float $topPadding;
    public final List $listState;
    public final float $bottomPadding;
    public final Context $context;
    public final Function0 $onLoadMore;

    public FeedPanel(float headerHeight, float footerHeight, HomeCallbacks homeCallbacks, FeedState uiState, Context context, List shiftList, Map shiftByDate, Function0 onRetry) {
        this.$state = uiState;
        this.$viewModel = homeCallbacks;
        this.$pages = shiftByDate;
        this.$topPadding = headerHeight;
        this.$listState = shiftList;
        this.$bottomPadding = footerHeight;
        this.$context = context;
        this.$onLoadMore = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) obj;
        // A value of 2 in the masked low bits, together with a skipping composer, means the inputs
        // are unchanged, so the whole body is skipped.
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            FeedState state = this.$state;
            // True as soon as any one of the three refreshing flags is true; the detail and
            // featured states are not checked.
            boolean isRefreshing = util.ArrayUtils.anyTrue(new boolean[]{state.getPopularState().isRefreshing(), state.getLatestState().isRefreshing(), state.getSearchState().isRefreshing()});
            HomeCallbacks homeCallbacks = this.$viewModel;
            Object pages = this.$pages;
            // Kind 1 takes PagesSyncAction's default branch, which reads the map's keys when a
            // refresh is triggered, not while this frame composes.
            PagesSyncAction pagesSyncAction = new PagesSyncAction(homeCallbacks, (Map) pages, 1);
            Context context = this.$context;
            Function0 onLoadMore = this.$onLoadMore;
            float headerHeight = this.$topPadding;
            float footerHeight = this.$bottomPadding;
            List shiftList = this.$listState;
            HomeScreenKt.PullRefreshContainer(null, isRefreshing, pagesSyncAction, R0.ComposableLambdaCalls.rememberComposableLambda(2088650603, new CandidateFeedContent(headerHeight, footerHeight, homeCallbacks, state, context, shiftList, (Map) pages, onLoadMore), composer), composer, 3072, 1);
        }
        return Unit.INSTANCE;
    }
}
