/*
 * Two composables draw the actions under a roster day, each keeping its own step (picking, chosen
 * colleague, sent, submitted) in remembered local state and reading everything else from
 * StaffRosterViewModel's state holders. Before each request they put a fresh UIState into the
 * matching holder, then launch the work in the view model's viewModelScope on the main dispatcher,
 * so a request outlives the composable that started it. GiftShiftActions reads colleagues from
 * unreadState and its answer from shiftsState; AvailabilityRequests reads giftState, assignments
 * and isShiftsVisible, and its answer from swapState. ResultText turns either answer into a
 * spinner, an error message or a fixed confirmation.
 */
package app.exec

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.roster.calendar.BuildShiftAvailabilityRequestsAction
import app.roster.calendar.New
import app.roster.calendar.ShiftViewModelAction
import app.roster.calendar.StaffRosterViewModel
import app.roster.calendar.giftShiftPeersLoad
import app.roster.ui2.AssociateNameComparator
import app.ui.dialog.DateTimeUtils
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.model.GiftShiftPeer
import com.lordazo.features.staffroster.domain.model.GiftShiftPeerRequest
import com.lordazo.features.staffroster.domain.model.GiftShiftRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * The roster day's actions on the plain roster screen (the first commit's shift pages and their
 * dialogs are left out for want of their pieces): gift a shift to a colleague, and send the selected days'
 * availability, each through the first commit's roster actions.
 */

/**
 * A shift that may be gifted: Gift shift asks for the colleagues it can go to (the view model's
 * giftShiftPeersLoad), a tapped colleague asks for a confirmation, and Confirm sends the request
 * (the roster's gift action, whose answer lands in shiftsState).
 */
@Composable
internal fun GiftShiftActions(viewModel: StaffRosterViewModel, shift: Shift) {
    // These are keyed on confirmedShiftId, so a slot that comes to show another shift starts with
    // no picking, no chosen colleague and nothing sent, instead of carrying over the last shift's
    // step.
    var picking by remember(shift.confirmedShiftId) { mutableStateOf(false) }
    var peer by remember(shift.confirmedShiftId) { mutableStateOf<GiftShiftPeer?>(null) }
    var sent by remember(shift.confirmedShiftId) { mutableStateOf(false) }
    Column {
        // Replacing unreadState before the launch drops whatever colleague list an earlier tap
        // left there.
        TextButton(onClick = {
            picking = true
            sent = false
            viewModel.unreadState.value = UIState(true)
            viewModel.viewModelScope.launch(Dispatchers.Main) { viewModel.giftShiftPeersLoad(GiftShiftPeerRequest(shift.confirmedShiftId)) }
        }) { Text(stringResource(R.string.gift_shift)) }
        val peersState = viewModel.unreadState.value
        // A local copy lets the smart cast hold in the branch, and lets Confirm still use the
        // colleague after it clears peer.
        val chosen = peer
        // The branch order matters: a chosen colleague beats picking, and picking beats sent. A
        // colleague tap sets picking false and peer, giving the confirm row; Confirm clears peer
        // and sets sent, giving the result; Cancel only clears peer, so nothing shows until Gift
        // shift is tapped again.
        when {
            chosen != null -> {
                Text(stringResource(R.string.gift_shift_to, chosen.associateName), color = AppColors.textPrimary)
                Row {
                    // Setting shiftsState to loading before the launch makes ResultText show a
                    // spinner until New posts the answer.
                    TextButton(onClick = {
                        peer = null
                        sent = true
                        viewModel.shiftsState.value = UIState(isLoading = true)
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            New(viewModel, GiftShiftRequest(confirmedShiftId = shift.confirmedShiftId, assignmentId = chosen.id))
                        }
                    }) { Text(stringResource(R.string.confirm)) }
                    TextButton(onClick = { peer = null }) { Text(stringResource(R.string.cancel)) }
                }
            }
            // Data that isn't a list gives no rows, and items that aren't GiftShiftPeer are
            // dropped before sorting.
            picking -> when {
                peersState.isLoading -> CircularProgressIndicator(Modifier.padding(8.dp))
                peersState.hasError -> Text(peersState.errorMessage.orEmpty(), color = AppColors.textSecondary)
                else -> (peersState.data as? List<*>).orEmpty().filterIsInstance<GiftShiftPeer>().sortedWith(AssociateNameComparator()).forEach { colleague ->
                    Text(colleague.associateName, Modifier.clickable { picking = false; peer = colleague }.padding(8.dp), color = AppColors.textPrimary)
                }
            }
            // sent stays true until Gift shift is tapped again, so the last gift's answer stays
            // under the shift.
            sent -> ResultText(viewModel.shiftsState.value, R.string.gift_shift_sent)
        }
    }
}

/**
 * The selected days' availability requests: Availability loads them (ShiftViewModelAction's kind 3),
 * I am available turns the day's availability on or off (kinds 5 and 4), each time range is picked
 * with its box, and Submit sends the ranking (BuildShiftAvailabilityRequestsAction, answered in
 * swapState).
 */
@Composable
internal fun AvailabilityRequests(viewModel: StaffRosterViewModel) {
    // Not keyed: only the Availability tap resets it, which hides an earlier submit's answer.
    var submitted by remember { mutableStateOf(false) }
    Column(Modifier.padding(top = 8.dp)) {
        TextButton(onClick = { submitted = false; ShiftViewModelAction(viewModel, 3).invoke() }) {
            Text(stringResource(R.string.shift_availability))
        }
        val state = viewModel.giftState.value
        val requests = viewModel.assignments.value
        // Loading and error come first; while giftState holds no data, availability hasn't been
        // asked for and nothing shows.
        when {
            state.isLoading -> CircularProgressIndicator(Modifier.padding(8.dp))
            state.hasError -> Text(state.errorMessage.orEmpty(), color = AppColors.textSecondary)
            state.data == null -> Unit
            requests.isEmpty() -> Text(stringResource(R.string.no_shift_available), color = AppColors.textSecondary)
            else -> {
                val available = viewModel.isShiftsVisible.value
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The checkbox hands in the new value: ticking runs kind 5, unticking kind 4.
                    Checkbox(available, { ShiftViewModelAction(viewModel, if (it) 5 else 4).invoke() })
                    Text(stringResource(R.string.i_am_available), color = AppColors.textPrimary)
                }
                if (available) requests.forEach { request ->
                    val slot = request.slots.firstOrNull()
                    // A request with no slots shows only its date; otherwise only the first slot's
                    // times show, though its box ticks every slot.
                    if (slot == null) {
                        Text(request.date.orEmpty(), color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle2)
                    } else {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The flags change on the request objects in place, and the list is
                            // handed to onAssignmentsChange so the view model hears of it.
                            Checkbox(request.isChecked, { checked ->
                                request.isChecked = checked
                                request.slots.forEach { it.isAvailable = checked }
                                viewModel.onAssignmentsChange(viewModel.assignments.value)
                            })
                            Text("${DateTimeUtils.formatIsoDateTimeOrDefault(slot.startTime, "HH:mm")} - " +
                                "${DateTimeUtils.formatIsoDateTimeOrDefault(slot.endTime, "HH:mm")} · ${slot.jobSiteName}", color = AppColors.textPrimary)
                        }
                    }
                }
                // swapState goes to loading before the launch so the spinner appears at once.
                Button(onClick = {
                    submitted = true
                    viewModel.swapState.value = UIState(isLoading = true)
                    viewModel.viewModelScope.launch(Dispatchers.Main) { BuildShiftAvailabilityRequestsAction(viewModel).invoke() }
                }) { Text(stringResource(R.string.submit)) }
                // Without submitted, an answer left in swapState from before would show before
                // anything was sent.
                if (submitted) ResultText(viewModel.swapState.value, R.string.availability_submitted)
            }
        }
    }
}

/** A sent request's answer: loading, its error's message, or the given words once it is done. */
@Composable
private fun ResultText(state: UIState<*>, done: Int) {
    // Loading is checked before error; while data is null and nothing is loading, nothing is
    // drawn.
    when {
        state.isLoading -> CircularProgressIndicator(Modifier.padding(8.dp))
        state.hasError -> Text(state.errorMessage.orEmpty(), color = AppColors.textSecondary)
        state.data != null -> Text(stringResource(done), color = AppColors.textPrimary)
    }
}
