/*
 * Renders one page of an application pager. Page 0 shows the full list, and pages 1 to 7 each show
 * only the applications whose status matches one CandidateStatus value, in the order Draft,
 * Pending, Shortlisted, Interviewing, Offered, Hired, Rejected. Every page goes through
 * ButtonGroup.ApplicationList with the same isEnabled, isVisible and listState, so only the
 * filtered list and the LazyListState differ between pages. Pages 3 to 5 all pass reviewState, so
 * those tabs keep one common scroll position.
 */
package app.ui.lists

import androidx.compose.runtime.Composable
import app.candidate.dashboard.ApplicationClickLambda
import app.compose.helpers.A_2
import app.ui.util2.ComposeAndroidUtils
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication
import app.types.CandidateStatus
import androidx.compose.foundation.lazy.LazyListState
import joblist.ButtonGroup

/**
 * Holds the source list, the flags and lambda passed unchanged to every page, and the per-page
 * scroll states; hiredState and rejectedState are each used by one page only.
 */
class ApplicationStatusPager(
        val applications: List<JobApplication>,
        val isEnabled: Boolean,
        val isVisible: Boolean,
        val draftState: LazyListState,
        val listState: ApplicationClickLambda,
        val pendingState: LazyListState,
        val reviewState: LazyListState,
        val hiredState: LazyListState,
        val rejectedState: LazyListState
) {
  @Composable
  operator fun A_2.invoke(page: Int) {
    // A page outside 0 to 7 matches no branch and emits nothing, because the when has no else.
    when (page) {
      0 -> {
        // All
        ButtonGroup.ApplicationList(applications, isEnabled, isVisible, draftState, listState)
      }
      1 -> {
        // Draft
        ButtonGroup.ApplicationList(
                applications.filter {
                  // Each filtering page builds a fresh list from applications on every
                  // recomposition, keeping items whose status passes matchesIgnoreCase against the
                  // CandidateStatus value; an empty result is still handed to ApplicationList.
                  ComposeAndroidUtils.matchesIgnoreCase(it.status, CandidateStatus.DRAFT.value)
                },
                isEnabled,
                isVisible,
                pendingState,
                listState
        )
      }
      2 -> {
        // Pending
        ButtonGroup.ApplicationList(
                applications.filter {
                  ComposeAndroidUtils.matchesIgnoreCase(it.status, CandidateStatus.PENDING.value)
                },
                isEnabled,
                isVisible,
                pendingState,
                listState
        )
      }
      3 -> {
        // Shortlisted
        ButtonGroup.ApplicationList(
                applications.filter {
                  ComposeAndroidUtils.matchesIgnoreCase(it.status, CandidateStatus.SHORTLISTED.value)
                },
                isEnabled,
                isVisible,
                reviewState,
                listState
        )
      }
      4 -> {
        // Interviewing
        ButtonGroup.ApplicationList(
                applications.filter {
                  ComposeAndroidUtils.matchesIgnoreCase(it.status, CandidateStatus.INTERVIEWING.value)
                },
                isEnabled,
                isVisible,
                reviewState,
                listState
        )
      }
      5 -> {
        // Offered
        ButtonGroup.ApplicationList(
                applications.filter {
                  ComposeAndroidUtils.matchesIgnoreCase(it.status, CandidateStatus.OFFERED.value)
                },
                isEnabled,
                isVisible,
                reviewState,
                listState
        )
      }
      6 -> {
        // Hired
        ButtonGroup.ApplicationList(
                applications.filter {
                  ComposeAndroidUtils.matchesIgnoreCase(it.status, CandidateStatus.HIRED.value)
                },
                isEnabled,
                isVisible,
                hiredState,
                listState
        )
      }
      7 -> {
        // Rejected
        ButtonGroup.ApplicationList(
                applications.filter {
                  ComposeAndroidUtils.matchesIgnoreCase(it.status, CandidateStatus.REJECTED.value)
                },
                isEnabled,
                isVisible,
                rejectedState,
                listState
        )
      }
    }
  }
}
