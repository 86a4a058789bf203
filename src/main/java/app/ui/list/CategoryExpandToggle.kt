package app.ui.list

import androidx.compose.runtime.MutableState
import com.lordazo.features.candidatecore.domain.model.JobCategory

/**
 * ActionDispatcher's case 0, a job category header's click: opens or closes the category. operand
 * is the categories state and argument the clicked category. ActionDispatcher merges it with
 * callbacks of other screens and library internals.
 */
class CategoryExpandToggle(val operand: Any?, val argument: Any?) : () -> Any? {

    override fun invoke(): Any? {
        val categoriesState = operand as MutableState<List<JobCategory>>
        val copy: List<JobCategory> = categoriesState.value
        val selected = argument as JobCategory

        // Replaces every category whose id matches with a copy whose isExpanded is flipped, so the
        // rows see a changed category and recompose.
        val updated = copy.map { category ->
            if (category.id == selected.id) {
                category.copy(isExpanded = !category.isExpanded)
            } else {
                category
            }
        }

        categoriesState.value = updated
        return Unit
    }
}
