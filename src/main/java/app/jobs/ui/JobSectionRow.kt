package app.jobs.ui

import androidx.compose.runtime.Composable
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatecore.domain.model.JobCategory

/**
 * One section of the candidate home, in the form the home calls it: the first commit's section
 * ([JobSection.Section]) with its [title], a view-all link ([onSeeAllClick]), then a row of its
 * [items]: the job sub categories ([ListMode.CATEGORIES], a tap hands the sub category to
 * [onCategoryClick]) or the jobs ([ListMode.JOBS], each on the first commit's card with [subtitle]
 * in its strip; a tap hands the job's id to [onItemClick], its bookmark to [onSaveClick]). While
 * [isLoading], the row shows placeholders.
 */
@Composable
fun JobSection(
    items: List<Any?>,
    isLoading: Boolean,
    mode: ListMode,
    title: String,
    subtitle: String = "",
    onCategoryClick: (JobCategory.JobSubCategory) -> Unit = {},
    onItemClick: (String) -> Unit = {},
    onSaveClick: (String) -> Unit = {},
    onSeeAllClick: () -> Unit,
) {
    // The card's bookmark hands its new saved flag first, then the job.
    val onSave: (Any?, Any?) -> Unit = { _, job -> onSaveClick((job as Job).id) }
    JobSection.Section(
        items,
        isLoading,
        mode,
        title,
        subtitle,
        onItemClick = { job -> onItemClick((job as Job).id) },
        itemRenderer = onSave,
        onSubCategoryClick = { category -> onCategoryClick(category as JobCategory.JobSubCategory) },
        onViewAllTap = onSeeAllClick,
    )
}
