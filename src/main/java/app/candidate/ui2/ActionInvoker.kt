/*
 * Acts as a no-argument callback that, when invoked, uses the integer type to pick one branch,
 * casts target and argument to that branch's types and carries out one UI action. Branches forward
 * the argument to a callback, navigate, load a job post, share a job, load a course link into a
 * WebView, scroll a pager back, fetch an announcement or submit quiz progress. Kind 3 instead
 * builds a map from each day of a month to the leaves covering it. Because every branch casts
 * blindly, a type, target and argument combination that doesn't match fails with
 * ClassCastException only when invoke runs.
 */
package app.candidate.ui2

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.chat.ui.SelectionUpdater
import app.navigation.routes.RouteNavigator
import app.navigation3.NavigationActions as NavRouteAction
import app.navigation3.NavAction
import app.navigation3.NavigationActions
import app.quiz.ui.ProgressSubmitter
import app.roster.options.RosterFormOptions
import app.clockin.actions.StaffViewModel
import app.candidate.jobs.CandidateJobViewModel
import app.candidate.jobs.ScreenState
import app.jobapply.model.JobApplyActions as AttachmentController
import app.types.SessionStatus as ItemActions
import app.types.ExchangeRateSource as OptionType
import app.ui.callbacks.ClickActionHandler
import app.ui.dialog.DateTimeUtils
import app.logging.AppHelpers
import androidx.compose.foundation.pager.PagerState as Delayer
import app.training.pager.scrollToPreviousPage
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatehome.domain.model.Carousel
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.RadioButtonItem
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.teltalor.domain.model.NewAssignment
import com.lordazo.features.staffhome.domain.model.Announcement
import com.lordazo.features.stafftraining.domain.Course
import com.lordazo.features.stafftraining.domain.ProgressRequest
import com.lordazo.features.stafftraining.domain.Quiz
import java.time.LocalDate
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Nothing is checked at construction; the three values are only read and cast inside invoke.
 */
class ActionInvoker(
    val type: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {
    /**
     * Kind 3 returns its day map early; every other branch that completes falls through to return
     * Unit.
     */
    override fun invoke(): Any? {
        when (type) {
            1 -> (target as SelectionUpdater)((argument as Leave))
            2 -> (target as RouteNavigator)((argument as Carousel).jobPostingId)
            3 -> {
                // Maps every day of the month to the leaves covering that day
                val msg = target as LocalDate
                val messages = argument as List<Leave>
                // LinkedHashMap keeps insertion order, so iterating the result walks the month
                // from day 1 upward.
                val result = LinkedHashMap<LocalDate, List<Leave>>()
                var currentDay = 1
                // Only the year and month of target are used; the loop runs from day 1 to
                // lengthOfMonth inclusive, so a 30-day month gives 30 entries, including days
                // whose list stays empty.
                val lastDay = msg.lengthOfMonth()
                while (currentDay <= lastDay) {
                    val dayDate = LocalDate.of(msg.year, msg.monthValue, currentDay)
                    val dayMessages = mutableListOf<Leave>()
                    for (message in messages) {
                        // Start and end are parsed with RosterFormOptions.singaporeZone and cut to
                        // dates, dropping the time of day; they are parsed again for every day, so
                        // the work grows with days times leaves.
                        val startDate =
                            DateTimeUtils.parseLocalDateTime(
                                message.startDate,
                                RosterFormOptions.singaporeZone,
                            ).toLocalDate()
                        val endDate =
                            DateTimeUtils.parseLocalDateTime(
                                message.endDate,
                                RosterFormOptions.singaporeZone,
                            ).toLocalDate()
                        // Both ends are inclusive: a leave from day 3 to day 5 lands in the lists
                        // for days 3, 4 and 5, and a leave whose start and end fall on the same
                        // date matches that one day.
                        if (dayDate >= startDate && dayDate <= endDate) {
                            dayMessages.add(message)
                        }
                    }
                    result[dayDate] = dayMessages
                    currentDay++
                }
                return result
            }
            // Kinds 0, 5 to 11, 20 and 21 wait in ActionInvokerWaitingKinds.kt: their pieces are
            // missing (see there).
            0, 5, 6, 7, 8, 9, 10, 11, 20, 21 -> error("ActionInvoker kind $type waits for its pieces")
            4 -> (target as (OptionType) -> Unit)((argument as OptionType))
            13 -> {
                // When target, the id handed to loadJobPost, is null, nothing happens; otherwise
                // the controller's viewModel must be a CandidateJobViewModel or the cast throws.
                val controller = argument as AttachmentController
                (target as String?)?.let {
                    val openJobDetails = controller.viewModel as CandidateJobViewModel
                    openJobDetails.loadJobPost(it)
                }
            }
            12 -> {
                val target = target as () -> Unit
                val actions = argument as NavigationActions
                // The plain callback runs before the navigation actions, so its effects are in
                // place before navigation starts.
                target.invoke()
                actions.invoke()
            }
            14 -> {
                val context = target as Context
                // The job is read from the screen state's secondaryState data and may be null; the
                // string resource is formatted with its title, brand profile name and a link built
                // from its id, then passed to AppHelpers.shareText.
                val jobState = (argument as ScreenState).secondaryState
                val job = jobState.data as Job?
                AppHelpers.shareText(
                    context,
                    context.getString(2131953037).format(
                        job?.jobTitle,
                        job?.brandProfileName,
                        "https://careers.example/jobs/${job?.id}",
                    ),
                )
            }
            15 -> (target as (RadioButtonItem) -> Unit)((argument as RadioButtonItem))
            16 ->
                if (!(argument as MutableState<UIState<*>>).value.isLoading) {
                    (target as NavRouteAction)()
                }
            17 -> {
                val target = target as () -> Unit
                val action = argument as NavAction
                // Same order as kind 12: the callback first, then the NavAction.
                target.invoke()
                action.invoke()
            }
            18 -> (target as (String) -> Unit)((argument as Announcement).id)
            19 -> {
                val target = target as Course?
                target?.let { (argument as WebView).loadUrl(it.courseLink) }
            }
            22 -> (target as (NewAssignment) -> Unit)((argument as NewAssignment))
            23 -> {
                val pager = argument as Delayer
                (target as CoroutineScope).launch { pager.scrollToPreviousPage() }
            }
            24 -> (target as ClickActionHandler)((argument as String))
            25 -> (target as (JobApplication) -> Unit)((argument as JobApplication))
            26 ->
                (target as StaffViewModel).getAnnouncement((argument as String))
            27 -> (target as (Course) -> Unit)((argument as Course))
            28 -> {
                val target = target as (String, Course) -> Unit
                val course = argument as Course
                // The callback receives the course id as a separate first argument along with the
                // whole course.
                target.invoke(course.id, course)
            }

            else -> {
                // Every type not matched above, meaning negative values and values above 28, lands
                // here and submits a ProgressRequest marking this quiz with ItemActions.COMPLETED.
                val target = target as Quiz
                val type = argument as ProgressSubmitter
                type.submitProgress(
                    ProgressRequest(
                        status = ItemActions.COMPLETED.value,
                        quizId = target.id,
                    ),
                )
            }
        }
        return Unit
    }
}
