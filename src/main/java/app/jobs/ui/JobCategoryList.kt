/*
 * Fills a lazy list with five loading rows while loading, and otherwise with one row per matching
 * item. The list kind decides both the loading row's shape and which element type is picked out of
 * the untyped categories list, so items of the other type are dropped silently. Click and action
 * callbacks pass through unchanged to the row composables.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatecore.domain.model.JobCategory

class JobCategoryList(
    private val isLoading: Boolean,
    private val categoryType: ListMode,
    private val categories: List<Any>,
    private val cardWidth: Float,
    private val onCategoryClick: (JobCategory.JobSubCategory) -> Unit,
    private val searchQuery: String,
    private val onJobClick: (Job) -> Unit,
    private val onJobAction: (Job, Any?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (isLoading) { // 5 Shimmers
            scope.items(5) { CategoryItemContent(categoryType = categoryType, cardWidth = cardWidth) }
        } else {
            when (categoryType) {
                // Filtering runs once per invoke, and each row looks up its item by index in that
                // filtered list.
                ListMode.CATEGORIES -> categories.filterIsInstance<JobCategory.JobSubCategory>().let { subs ->
                    scope.items(subs.size) { index -> SubCategoryItem(subCategories = subs, index = index, cardWidth = cardWidth, onSubCategoryClick = onCategoryClick) }
                }
                ListMode.JOBS -> categories.filterIsInstance<Job>().let { jobs ->
                    scope.items(jobs.size) { index -> JobItem(jobs = jobs, index = index, cardWidth = cardWidth, searchQuery = searchQuery, onJobClick = onJobClick, onJobAction = onJobAction) }
                }
            }
        }
    }

}
