/*
 * Turns the selected dates and the loaded assignments into one availability entry per date, then
 * submits them all at once on the IO dispatcher. Each date is matched to requests by comparing its
 * formatted string with subSectionFromDate, and the slots of those requests supply the ids and
 * rankings. The result, or any thrown error, goes to swapState, so callers watch that state rather
 * than a return value.
 */
package app.roster.calendar

import errors.ErrorHandler
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.model.RosterBodyRequest
import com.lordazo.features.staffroster.domain.model.Slot
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds one entry per selected date that a request matched, from the assignments for that date.
 * All entries are sent in a single submission, and the outcome lands in swapState.
 */
class BuildShiftAvailabilityRequestsAction(private val viewModel: RosterViewModel) {

    suspend fun invoke() {
        try {
            // Sorting first makes the entries go out in ascending date order, whatever order the
            // dates were picked in.
            val shiftAvailabilityRequestList =
                (viewModel.selectedDates.value.sorted() as Iterable<LocalDate>).mapNotNull { date ->
                    val dateRequests = viewModel.assignments.value.filter {
                        // The match is by string, so the date must be formatted exactly as
                        // subSectionFromDate is stored; a differing pattern would match nothing
                        // and drop every date.
                        it.subSectionFromDate == DateTimeUtils.formatDateOrToday(4, "dd/MMM/yyyy", date)
                    }
                    // The ids below are read from dateSlots; a date that no request matched is left out.
                    val dateSlots = dateRequests.flatMap { it.slots }
                    if (dateSlots.isEmpty()) return@mapNotNull null
                    // Only slots marked available go into the ranking list, while the unavailable
                    // ones still count for the emptiness check above.
                    val availableSlots = dateSlots.filter { it.isAvailable }
                    // The request and shift pattern ids come from the first slot only, so when two
                    // requests share a date, the second one's ids are not sent.
                    val requestBody = mapOf(
                        RosterBodyRequest.ASSIGNMENT_ID.value to (viewModel.currentAssignment()?.id
                            .orEmpty()),
                        RosterBodyRequest.AVAILABILITY_REQUEST_ID.value to
                            (dateSlots.first() as Slot).availabilityRequestId,
                        RosterBodyRequest.SHIFT_PATTERN_ID.value to
                            (dateSlots.first() as Slot).shiftPatternId,
                        RosterBodyRequest.SHIFT_RANKINGS.value to listOf(
                            listOfNotNull(
                                RosterBodyRequest.DATE.value to DateTimeUtils.formatDateOrToday(
                                    4, "dd/MMM/yyyy", date
                                ),
                                RosterBodyRequest.AVAILABLE.value to viewModel.isShiftsVisible.value,
                                if (viewModel.isShiftsVisible.value) {
                                    // When isShiftsVisible is false this branch yields null, which
                                    // listOfNotNull drops, so the entry carries only the date and
                                    // the false flag.
                                    RosterBodyRequest.SHIFT_RANKING.value to availableSlots.map { availableShift ->
                                        mapOf(
                                            RosterBodyRequest.SHIFT_START_TIME.value to availableShift.startTime,
                                            RosterBodyRequest.SHIFT_END_TIME.value to availableShift.endTime,
                                            RosterBodyRequest.RANK.value to availableShift.ranking,
                                            RosterBodyRequest.AVAILABLE.value to availableShift.isAvailable,
                                            RosterBodyRequest.JOB_SITE_NAME.value to availableShift.jobSiteName,
                                            RosterBodyRequest.SHIFT_PATTERN_ID.value to availableShift.shiftPatternId,
                                        )
                                    }
                                } else {
                                    null
                                },
                            ).toMap()
                        ),
                    )
                    requestBody.toMap()
                }

            val finalRequestBody = mapOf(
                RosterBodyRequest.SHIFT_AVAILABILITIES.value to shiftAvailabilityRequestList,
            )
            val shiftAvailRes = Ref.ObjectRef<Any?>()
            withContext(Dispatchers.IO) {
                // The result comes back through shiftAvailRes rather than as a return value.
                SubmitShiftAvailabilitiesAction(shiftAvailRes, viewModel, finalRequestBody).invoke()
            }
            viewModel.swapState.value = UIState(false, data = shiftAvailRes.element)
        } catch (e: Throwable) {
            ErrorHandler.handleError(e, viewModel.swapState)
        }
    }
}
