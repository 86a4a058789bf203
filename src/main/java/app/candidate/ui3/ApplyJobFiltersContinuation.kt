package app.candidate.ui3

import androidx.lifecycle.viewModelScope
import errors.ErrorHandler
import app.types.SortOrder
import app.types.SortOrder2
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Builds the filter and sort parameters from the filter form, loads the jobs and publishes them to
 * [CandidateSpotlightViewModel.jobPostsState].
 *
 * For a category on the first page it also reloads the category spotlight jobs into
 * [CandidateSpotlightViewModel.saveState].
 */
internal class ApplyJobFiltersContinuation(
    private val viewModel: CandidateSpotlightViewModel,
    /**
     * Optional job category:
     * - If null, only the filter form is applied.
     * - If non-null, the jobs are limited to this category and the spotlight jobs are reloaded.
     */
    private val categoryId: String?,
    private val hasKeyword: Boolean,
    private val keyword: String?,
) {
    suspend operator fun invoke() {
        try {
            // Build the filter string from the checked options of the filter form.
            val filter = buildString {
                // The status clause is always written, so the filter is never empty. Each clause
                // ends with a semicolon.
                append("status:Active,Published;")

                val employmentTypes = viewModel.filterState.value.jobType
                    .filter { it.isChecked }
                    .map { it.option }
                if (employmentTypes.isNotEmpty()) {
                    append("employmentType:${employmentTypes.joinToString(",")};")
                }

                val workLocations = viewModel.filterState.value.location
                    .filter { it.isChecked }
                    .map { it.option }
                if (workLocations.isNotEmpty()) {
                    append("workLocation:${workLocations.joinToString(",")};")
                }

                val years = viewModel.filterState.value.experience
                    .filter { it.isChecked }
                    .map { it.option }
                if (years.isNotEmpty()) {
                    append("yearsOfExperience:${years.joinToString(",")};")
                }

                val publishDate = viewModel.filterState.value.datePosted
                    .firstOrNull { it.isChecked }
                    ?.option
                // Only the first checked date option is used. With none checked, no date clause is
                // added.
                if (publishDate != null) {
                    append("publishDateTime:$publishDate;")
                }

                // With a category, only its jobs that are not part of the spotlight are listed.
                if (categoryId != null) {
                    append("includeOnCategorySpotlight:false;")
                    // The category clause comes last and has no trailing semicolon.
                    append("jobCategoryIds:$categoryId")
                }
            }

            // Determine sort parameters from the first checked sort option.
            var sortField: String? = null
            var sortDirection: String? = null
            val sortOption = viewModel.filterState.value.sort
                .firstOrNull { it.isChecked }
                ?.option

            // Only NEWEST and POPULARITY set a field, both descending. Any other option, or none
            // checked, leaves both sort values null, so the use case gets no sort.
            if (sortOption != null) {
                when {
                    sortOption == SortOrder.NEWEST.value -> {
                        sortField = "publishDateTime"
                        sortDirection = SortOrder2.DESCENDING.value
                    }

                    sortOption == SortOrder.POPULARITY.value -> {
                        sortField = "totalViews"
                        sortDirection = SortOrder2.DESCENDING.value
                    }
                }
            }

            // The page is fetched on the IO dispatcher and handed back through holder.
            val holder = Ref.ObjectRef<List<Job>>()
            withContext(Dispatchers.IO) {
                LoadJobPostsPageContinuation(
                    resultHolder = holder,
                    viewModel = viewModel,
                    hasKeyword = hasKeyword,
                    keyword = keyword,
                    filter = filter,
                    sortField = sortField,
                    sortOrder = sortDirection,
                ).invoke()
            }

            // On the first page of a category, reload the spotlight jobs alongside.
            if (categoryId != null && viewModel.pageState.intValue == 0) {
                // saveState shows loading until the launched reload writes its result. The reload
                // is not awaited, and it reads jobPostsState whenever it runs.
                viewModel.saveState.value = UIState(isLoading = true)
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    ReloadCategorySpotlightContinuation(viewModel, categoryId).invoke()
                }
            }

            // This is passed as the first UIState argument while the spotlight reload is pending
            // on page 0 of a category.
            val isLoadingSpotlight = categoryId != null && viewModel.pageState.intValue == 0
            // Any job on the fetched page means more may follow; an empty page ends paging.
            val hasMoreItems = holder.element.isNotEmpty()

            // Page 0 replaces the list; later pages append the newly fetched items.
            val combined = if (viewModel.pageState.intValue == 0) {
                holder.element
            } else {
                // A null current list counts as empty. For example, 25 shown plus 10 fetched gives
                // 35.
                val existing: List<Job> = viewModel.jobPostsState.value.data ?: emptyList()
                val newItems = holder.element
                existing + newItems
            }

            viewModel.jobPostsState.value = UIState(
                isLoadingSpotlight,
                false,
                hasMoreItems,
                data = combined,
            )
        } catch (t: Throwable) {
            // Any failure, including the fetch, is reported into jobPostsState.
            ErrorHandler.handleError(t, viewModel.jobPostsState)
        }
    }
}
