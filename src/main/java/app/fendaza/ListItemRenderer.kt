/*
 * Draws one row of a lazy list by casting its loosely typed constructor arguments according to
 * mode, and any mode other than 0 throws. In mode 0 the row shows a swap request through
 * FendaZaContent, with an open handler over the request list and a click handler that stores the
 * request in selection and then shows the bottom sheet. Below the last request it starts a
 * load-more call and shows either a loading message or an end-of-data label, chosen from the
 * snapshot's swap request state.
 */
package app.fendaza

import com.lordazo.R

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lordazo.features.core.domain.model.FendaZa
import app.selvilin.ui.FendaZaContent
import app.util2.CommonHelpers
import kotlinx.coroutines.CoroutineScope
import app.ui.theme.Typography
import androidx.compose.material.ModalBottomSheetState

/**
 * Lazy list item content; [mode] 0 renders swap shift requests, 1 staff requests, 2 chat contacts.
 */
class ListItemRenderer(
    private val items: List<Any?>,
    private val room: Any?,
    private val viewModel: Any?,
    private val callback: Any?,
    private val scope: Any?,
    private val source: ModalBottomSheetState,
    private val selection: MutableState<*>,
    private val mode: Int
) {

    /**
     * The unchecked cast is needed for selection, whose type argument is a star projection and is
     * recast to the request type for RequestClickHandler.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        when (mode) {
            0 -> {
                // These casts throw ClassCastException at composition time if the caller passes
                // arguments that do not match mode 0.
                val actions = callback as SwapRequestsActions
                val requests = room as List<*>
                val snapshot = viewModel as FendaZaSnapshot
                val uiState = snapshot.swapRequestsState
                val item = items[index] as FendaZa.RequestDetails
                FendaZaContent(
                    item,
                    true,
                    RequestOpenHandler(requests, actions),
                    RequestClickHandler(
                        scope as CoroutineScope,
                        source,
                        selection as MutableState<FendaZa.RequestDetails?>
                    )
                )
                Spacer(Modifier.size(10.dp))
                // The last-row test uses the size of room, not items; with 20 requests, only index
                // 19 triggers the load-more block.
                if (index == requests.size - 1) {
                    // The constant key makes the effect run once while this item stays composed; a
                    // lazy item scrolled out and back in is composed again and runs it again.
                    LaunchedEffect(true) {
                        loadMoreSwapRequests(snapshot, actions)
                    }
                    // While the next page loads, only the spinner shows, because the end label
                    // below also requires isLoadingMoreData to be false.
                    if (uiState.isLoadingMoreData) {
                        android.support.v4.media.session.SharedComposables.LoadingMessage(
                            Modifier
                                .padding(16.dp)
                                .fillMaxWidth(),
                            24,
                            CommonHelpers.getStringResource(R.string.label_loading)
                        )
                    }
                    // The end label shows only when nothing is loading and canLoadMoreData is
                    // false, so it never appears together with the spinner.
                    if (!uiState.isLoadingMoreData && !uiState.canLoadMoreData) {
                        Text(
                            CommonHelpers.getStringResource(R.string.label_no_more_data),
                            Modifier
                                .padding(16.dp)
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = Typography.bodyLarge(currentComposer)
                        )
                    }
                }
            }

            // Modes 1 (staff requests) and 2 (chat contacts) wait in ListItemRendererModes.kt.
            else -> error("mode " + mode)
        }
    }
}
