package app.fendaza

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import com.lordazo.features.core.domain.model.FendaZa

/**
 * A swap request row's checkbox (ListItemRenderer mode 0): ticks or unticks the request and shows
 * the list with it changed, so that the section's buttons count it.
 */
internal class RequestOpenHandler(
    private val requests: List<*>,
    private val actions: SwapRequestsActions,
) : (FendaZa.RequestDetails) -> Unit {
    override fun invoke(request: FendaZa.RequestDetails) {
        actions.viewModel.onSwapRequestsLoaded(requests.map {
            val item = it as FendaZa.RequestDetails
            if (item.id == request.id) item.copy(isChecked = !item.isChecked) else item
        })
    }
}

/** The last row's load-more: the next page, while the backend has more (FendaZaLoadMoreCoroutine). */
internal suspend fun loadMoreSwapRequests(snapshot: FendaZaSnapshot, actions: SwapRequestsActions) {
    FendaZaLoadMoreCoroutine(snapshot, actions, null).invokeSuspend(Unit)
}

/**
 * The swap request list's placeholder rows while it loads (FendaZaListContent's kind 0): each row
 * the card's placeholder, FendaZaCardComposables.
 */
class LazyListConfigurator(private val kind: Int) : (LazyListScope) -> Unit {
    // Called through the lambda's own invoke: a cast to the item's function type fails, since
    // Kotlin's cast takes a ComposableLambda for a two-argument function.
    override fun invoke(scope: LazyListScope) {
        scope.items(PLACEHOLDER_ROWS) { FendaZaCardComposables.fendaZaCardComposable.invoke(this, it, currentComposer, 0) }
    }

    private companion object {
        const val PLACEHOLDER_ROWS = 5
    }
}
