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
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.core.domain.model.FendaZa
import app.chat.contacts.ChatContactItems
import app.shift.components.FendaZaContent
import app.util2.CommonHelpers
import chat.viewmodel.ChatRoomViewState as ChatRoomState
import chat.viewmodel.ContactSelectedHandler
import kotlinx.coroutines.CoroutineScope
import staffprofile.requests.StaffRequestsActions
import staffprofile.requests.StaffRequestsSnapshot
import app.brilera.RequestListUpdater
import app.brilera.RequestSelectionHandler
import app.brilera.LoadMoreSuspend
import app.ui.theme.AppColors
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
) : @Composable LazyItemScope.(Int) -> Unit {

    /**
     * Used for chat contacts and fixes mode to 2. Here contactState fills the scope slot, which is
     * why mode 2 casts scope to MutableState.
     */
    constructor(
        items: List<Any?>,
        room: ChatRoom.Detail?,
        viewModel: ChatRoomState,
        callback: Any?,
        selection: MutableState<*>,
        source: ModalBottomSheetState,
        contactState: MutableState<*>
    ) : this(items, room, viewModel, callback, contactState, source, selection, 2)

    /**
     * Each mode casts the untyped fields to its own types. If a field holds another type, a
     * ClassCastException is thrown during composition.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        when (mode) {
            0 -> {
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
                // Paging is judged by the size of the list held in room, not by items. The two
                // need the same length, or the trigger moves off the last row.
                if (index == requests.size - 1) {
                    // The key never changes, so loading runs once each time the last row enters
                    // composition. Scrolling it away and back launches it again.
                    LaunchedEffect(true) {
                        loadMoreSwapRequests(snapshot, actions)
                    }
                    if (uiState.isLoadingMoreData) {
                        android.support.v4.media.session.b_2.l(
                            Modifier
                                .padding(16.dp)
                                .fillMaxWidth(),
                            24,
                            CommonHelpers.getStringResource(R.string.label_loading)
                        )
                    }
                    // The end-of-data text needs both flags false. While a load is running the
                    // loading indicator shows instead, so the two never appear together.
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

            1 -> {
                val actions = callback as StaffRequestsActions
                val requests = room as List<*>
                val snapshot = viewModel as StaffRequestsSnapshot
                val item = items[index] as FendaZa.RequestDetails
                FendaZaContent(
                    item,
                    true,
                    RequestListUpdater(requests, actions),
                    RequestSelectionHandler(scope as CoroutineScope, source, selection)
                )
                Spacer(Modifier.size(10.dp))
                // Same paging trigger as mode 0, but there is no end-of-data text here.
                if (index == requests.size - 1) {
                    LaunchedEffect(true) {
                        LoadMoreSuspend(snapshot, actions)
                    }
                    if (snapshot.requestsState.isLoadingMoreData) {
                        android.support.v4.media.session.b_2.l(
                            Modifier
                                .padding(16.dp)
                                .fillMaxWidth(),
                            24,
                            CommonHelpers.getStringResource(R.string.label_loading)
                        )
                    }
                }
            }

            else -> {
                // The flag is true only when room is non-null and the contact id differs from
                // sharedPrefs.getMembers(). Any contact passes when room is null.
                val item = items[index] as ChatContact.Detail
                ChatContactItems(
                    item,
                    true,
                    AppColors.primary,
                    (room as ChatRoom.Detail?) != null && item.id != (viewModel as ChatRoomState).sharedPrefs.getMembers(),
                    ContactSelectedHandler(callback, selection, item, source, scope as MutableState<*>)
                )
            }
        }
    }
}
