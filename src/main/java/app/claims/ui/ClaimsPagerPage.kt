/*
 * Chooses what a claims pager shows on each page. Page 0 lists every claim, page 1 lists leaves,
 * and pages 2 to 4, plus every later page, list claims filtered by one status. Each page passes
 * its own LazyListState, so each page keeps a separate scroll position. The leave page receives
 * the action handler and filter state but no retry callback, while claim pages receive onRetry and
 * neither of the other two.
 */
package app.claims.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import app.claims.list.AppIcons
import app.jaldelio.viewmodel.ViewModelUpdateHandler
import app.types.RequestFilter
import app.ui.callbacks.LambdaAction
import app.util.StatusText
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Leave

class ClaimsPagerPage(
    val claims: List<Claim>,
    val showHeader: Boolean,
    val showFooter: Boolean,
    val showBanner: Boolean,
    val modifier: LazyListState,
    val onRetry: (Any) -> Unit,
    val onRefresh: () -> Unit,
    val leaves: List<Leave>,
    val pendingModifier: LazyListState,
    val actionHandler: LambdaAction,
    val filterState: ViewModelUpdateHandler,
    val approvedModifier: LazyListState,
    val processedModifier: LazyListState,
    val pendingOnlyModifier: LazyListState,
    val rejectedModifier: LazyListState,
) : (PagerScope, Int, Composer, Int) -> Unit {

    // Pages: all claims, leaves, approved, processed, pending, rejected.
    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer, changed: Int) {
        if (page == 0) {
            // Each branch opens its own group with a distinct key, so a change of page number
            // swaps groups instead of reusing another page's slots.
            composer.startReplaceableGroup(128448229)
            // The full claims list goes in unfiltered, so claims whose status matches none of the
            // four filters appear only on this page.
            AppIcons.RequestList(
                claims, showHeader, false, showFooter, showBanner, modifier,
                onRetry, null, onRefresh, null, composer, 392, 640,
            )
            composer.endReplaceableGroup()
        } else if (page == 1) {
            composer.startReplaceableGroup(129023682)
            // Only this call passes true as the third argument and null in place of onRetry.
            AppIcons.RequestList(
                leaves, showHeader, true, showFooter, showBanner, pendingModifier,
                null, actionHandler, onRefresh, filterState, composer, 392, 64,
            )
            composer.endReplaceableGroup()
        } else if (page == 2) {
            composer.startReplaceableGroup(129663677)
            // The filter runs again on each recomposition of this page. Status is compared
            // ignoring letter case, so a status that differs from RequestFilter.APPROVED.value
            // only in case still matches.
            val approved = claims.filter { StatusText.equalsIgnoreCase(it.status, RequestFilter.APPROVED.value) }
            AppIcons.RequestList(
                approved, showHeader, false, showFooter, showBanner, approvedModifier,
                onRetry, null, onRefresh, null, composer, 392, 640,
            )
            composer.endReplaceableGroup()
        } else if (page == 3) {
            composer.startReplaceableGroup(130308539)
            val processed = claims.filter { StatusText.equalsIgnoreCase(it.status, RequestFilter.PROCESSED.value) }
            AppIcons.RequestList(
                processed, showHeader, false, showFooter, showBanner, processedModifier,
                onRetry, null, onRefresh, null, composer, 392, 640,
            )
            composer.endReplaceableGroup()
        } else if (page == 4) {
            composer.startReplaceableGroup(130955199)
            val pending = claims.filter { StatusText.equalsIgnoreCase(it.status, RequestFilter.PENDING.value) }
            AppIcons.RequestList(
                pending, showHeader, false, showFooter, showBanner, pendingOnlyModifier,
                onRetry, null, onRefresh, null, composer, 392, 640,
            )
            composer.endReplaceableGroup()
        } else {
            // This branch catches page 5 and any page number not handled above, so an out-of-range
            // or negative page also shows rejected claims.
            composer.startReplaceableGroup(131601053)
            val rejected = claims.filter { StatusText.equalsIgnoreCase(it.status, RequestFilter.REJECTED.value) }
            AppIcons.RequestList(
                rejected, showHeader, false, showFooter, showBanner, rejectedModifier,
                onRetry, null, onRefresh, null, composer, 392, 640,
            )
            composer.endReplaceableGroup()
        }
    }
}
