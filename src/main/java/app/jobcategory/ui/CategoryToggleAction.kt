package app.jobcategory.ui

import candidate.home.SearchCallbacks
import com.lordazo.features.candidatecore.domain.model.JobCategory

/**
 * Moved out of app.peer.ui.DeferredAction (its position 1): a category's header on the explore's job
 * categories page opens or closes it, and the categories go to [callbacks].
 */
class CategoryToggleAction(
    private val categories: List<JobCategory>,
    private val callbacks: SearchCallbacks<List<JobCategory>>,
    private val target: JobCategory,
) : () -> Unit {
    override fun invoke() {
        callbacks.invoke(categories.map { category ->
            if (category.id == target.id) {
                // Unlike position 0, this toggles each matching category's own flag.
                category.isExpanded = !category.isExpanded
            }
            category
        })
    }
}
