/*
 * Checks or clears every subcategory of the category with the same id, mutating them in place,
 * then writes the mapped list back into the Compose state so observers see the change.
 */
package app.ui.list

import com.lordazo.features.candidatecore.domain.model.JobCategory
import androidx.compose.runtime.MutableState

class CategoryCheckAll(val categories: MutableState<List<JobCategory>>, val category: JobCategory) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {

        val updated = categories.value.map { cat ->
            if (cat.id == category.id) {
                val newState = checked

                // Every subcategory receives the same flag, so a parent checkbox sets all of its
                // children at once.
                cat.subCategories = cat.subCategories.map { sub ->
                    sub.isChecked = newState
                    sub
                }
            }
            cat
        }

        categories.value = updated
    }

}
