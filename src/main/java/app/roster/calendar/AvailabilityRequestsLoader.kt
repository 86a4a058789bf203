package app.roster.calendar

import errors.ErrorHandler
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.ShiftAvailability
import com.lordazo.features.core.domain.model.ShiftRanking
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.model.AvailabilityRequest
import com.lordazo.features.staffroster.domain.model.AvailabilityRequestsRequest
import com.lordazo.features.staffroster.domain.model.Slot
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches availability requests for the selected dates, then copies the first roster entry's
 * rankings into their slots. The merge runs only when roster data is non-empty.
 */
class AvailabilityRequestsLoader(private val viewModel: RosterViewModel) {

    suspend fun invoke() {
        try {
            val requests = AvailabilityRequestsRequest(
                viewModel.selectedDates.value
                    // Each date as dd/MMM/yyyy (ListSwitchLambda's kind 7, whose file waits for its other kinds).
                    .joinToString(",") { DateTimeUtils.formatDateOrToday(4, "dd/MMM/yyyy", it) },
                viewModel.currentAssignment()?.shiftPatternIdsJoined ?: ""
            )
            // Filled inside the IO block and read here after withContext returns, on the caller's
            // context.
            val dates = Ref.ObjectRef<Any?>()
            withContext(Dispatchers.IO) {
                FetchAvailabilityRequestsAction(dates, viewModel, requests).invoke()
            }
            viewModel.giftState.value = UIState(false, data = dates.element)
            // giftState gets the raw result. assignments gets it cast to a list, and the
            // merge below may replace that list.
            viewModel.assignments.value = dates.element as List<AvailabilityRequest>
            val shiftAvailabilityDetail: List<ShiftAvailability> =
                (viewModel.availabilityState.value.data as List<ShiftAvailability>?).orEmpty()
            // Only the first ShiftAvailability entry is used. With empty roster data, the fetched
            // assignments stay as they are and isShiftsVisible is left unchanged.
            if (shiftAvailabilityDetail.isNotEmpty()) {
                viewModel.isShiftsVisible.value = shiftAvailabilityDetail[0].isAvailable
                val slots = ArrayList<Slot>().apply {
                    viewModel.assignments.value.forEach { assignMents: AvailabilityRequest ->
                        addAll(assignMents.slots)
                    }
                }

                if (shiftAvailabilityDetail[0].isAvailable && slots.isNotEmpty()) {
                    viewModel.assignments.value =
                        viewModel.assignments.value.map { assignMents: AvailabilityRequest ->
                            assignMents.slots = assignMents.slots.map { slot: Slot ->
                                val rankingList = shiftAvailabilityDetail[0].rankings
                                // A slot with no ranking for its shiftPatternId keeps its current
                                // isAvailable and ranking.
                                rankingList.indexOfFirst { ranking: ShiftRanking ->
                                    ranking.shiftPatternId == slot.shiftPatternId
                                }.takeIf { it != -1 }?.let { index ->
                                    val selectedRanking = rankingList[index]
                                    slot.apply {
                                        isAvailable = selectedRanking.isAvailable
                                        ranking = selectedRanking.rank
                                    }
                                    // Each matched slot overwrites the request's generalRanking
                                    // and isChecked, so the last matched slot of a request decides
                                    // both.
                                    assignMents.apply {
                                        generalRanking = selectedRanking.rank
                                        isChecked = selectedRanking.isAvailable
                                    }
                                }

                                slot
                            }
                            assignMents
                        }
                }
            }

        } catch (e: Throwable) {
            // Any failure, including a failed cast of the result, is reported through giftState.
            ErrorHandler.handleError(e, viewModel.giftState)
        }
    }
}
