package recentsearches

import androidx.compose.runtime.Composable
import app.navigation2.ShiftNavigationCallback
import app.ui.jobsearch.JobSearchScreens
import candidate.home.FilterCallbacks
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter

/**
 * The explore's search page in the form that ContentRenderer calls it: the first commit's
 * [JobSearchScreens.RecentSearchesSection] with the explore's values (the search field's search goes
 * to [onOpenSearch], a recent search to [onNavigateToCandidateSearch], a section's job to
 * [onOpenCandidateSearchReturn] with its title and a section's see-all to [onOpenCandidateSearch]).
 * The explore hands the sections' bookmarks no action, so a card's bookmark changes nothing, and
 * the page offers no clearing of the recent searches ([onClearAllRecentSearches]); three are kept.
 */
@Composable
fun RecentSearchesSection(
    isFavoritesLoading: Boolean,
    hasSession: Boolean,
    recentSearches: List<String>,
    favoriteJobIds: List<JobCategory.JobSubCategory>,
    allJobs: Map<String, List<Any?>>,
    allJobsLoading: Boolean,
    onNavigateToCandidateSearch: (String) -> Unit,
    onClearAllRecentSearches: () -> Unit,
    onOpenSearch: (String) -> Unit,
    onOpenCandidateSearchReturn: (String?) -> Unit,
    onOpenCandidateSearch: (String?, String, CandidateSearchFilter?) -> Unit,
) {
    JobSearchScreens.RecentSearchesSection(
        isFavoritesLoading, hasSession, recentSearches, favoriteJobIds, allJobs, allJobsLoading,
        onNavigateToCandidateSearch, onOpenSearch, { job -> onOpenCandidateSearchReturn((job as? Job)?.jobTitle) },
        ShiftNavigationCallback { _, _, _ -> },
        object : FilterCallbacks {
            override fun invoke(categoryId: String?, name: String, filter: CandidateSearchFilter?) = onOpenCandidateSearch(categoryId, name, filter)
        },
    )
}
