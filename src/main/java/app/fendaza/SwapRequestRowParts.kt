package app.fendaza

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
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
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        scope.items(PLACEHOLDER_ROWS, itemContent = FendaZaCardComposables.fendaZaCardComposable as @Composable LazyItemScope.(Int) -> Unit)
    }

    private companion object {
        const val PLACEHOLDER_ROWS = 5
    }
}
