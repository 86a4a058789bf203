/*
 * Draws one row of a lazy list, chosen by mode. Mode 1 draws a request card with update and
 * selection handlers; on the last row it also starts a load of more rows and may show a loading
 * message. Mode 2 draws a chat contact, whose tap goes to ContactSelectedHandler. The parameters
 * are untyped and are cast per mode, so the caller must pass the types that mode expects or a
 * ClassCastException is thrown. The ListItemRenderer overload above hands its chat arguments on
 * with mode 2, with contactState and selection in each other's places.
 */
package app.fendaza

import com.lordazo.R

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.core.domain.model.FendaZa
import app.chat.contacts.ChatContactItems
import app.selvilin.ui.FendaZaContent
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
import androidx.compose.material.ModalBottomSheetState

// Moved out of ListItemRenderer.kt, which keeps mode 0 (the swap requests): its chat-contact
// constructor and its modes 1 (staff requests) and 2 (chat contacts), which wait for
// staffprofile.requests and app.brilera (they exist nowhere) and the chat contacts' pieces.

fun ListItemRenderer(
    items: List<Any?>,
    room: ChatRoom.Detail?,
    viewModel: ChatRoomState,
    callback: Any?,
    selection: MutableState<*>,
    source: ModalBottomSheetState,
    contactState: MutableState<*>
) = ListItemRenderer(items, room, viewModel, callback, contactState, source, selection, 2)

@Suppress("UNCHECKED_CAST")
@Composable
internal fun ListItemRendererModes(items: List<Any?>, room: Any?, viewModel: Any?, callback: Any?, scope: Any?, source: ModalBottomSheetState, selection: MutableState<*>, mode: Int, index: Int) {
        // Any mode other than 1 or 2 draws nothing.
        when (mode) {
            // In mode 1, room carries the whole request list and viewModel the requests snapshot,
            // not a chat room and its state.
            1 -> {
                val actions = callback as StaffRequestsActions
                val requests = room as List<*>
                val snapshot = viewModel as StaffRequestsSnapshot
                // index must lie within items, or items[index] throws.
                val item = items[index] as FendaZa.RequestDetails
                FendaZaContent(
                    item,
                    true,
                    RequestListUpdater(requests, actions),
                    RequestSelectionHandler(scope as CoroutineScope, source, selection)
                )
                Spacer(Modifier.size(10.dp))
                // The last row is found by comparing against the size of requests, not items: with
                // 5 requests, only index 4 loads more and may show the loading message.
                if (index == requests.size - 1) {
                    // The key is the constant true, so the load runs once when this row enters
                    // composition, and again only if the row leaves composition and returns.
                    LaunchedEffect(true) {
                        LoadMoreSuspend(snapshot, actions)
                    }
                    // The message shows only while the snapshot reports that more data is loading,
                    // beneath the last row.
                    if (snapshot.requestsState.isLoadingMoreData) {
                        android.support.v4.media.session.SharedComposables.LoadingMessage(
                            Modifier
                                .padding(16.dp)
                                .fillMaxWidth(),
                            24,
                            CommonHelpers.getStringResource(R.string.label_loading)
                        )
                    }
                }
            }

            // In mode 2, room is the current chat room (it may be null), viewModel the chat room
            // state, and scope a MutableState rather than a coroutine scope.
            2 -> {
                val item = items[index] as ChatContact.Detail
                // The fourth argument is true only when a room is given and the contact's id
                // differs from sharedPrefs.getMembers(); with no room it is false.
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
