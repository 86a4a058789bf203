/*
 * Toggles one subcategory, matched by id inside the category with the matching id, by mutating it
 * in place, then writes the mapped list back into the Compose state.
 */
package app.ui.list

import com.lordazo.features.candidatecore.domain.model.JobCategory
import androidx.compose.runtime.MutableState

class SubCategoryToggle(
    val categories: MutableState<List<JobCategory>>,
    val category: JobCategory,
    val subCategory: JobCategory.JobSubCategory
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        val updated = categories.value.map { cat ->
            if (cat.id == category.id) {
                cat.subCategories = cat.subCategories.map { sub ->
                    if (sub.id == subCategory.id) {
                        // The stored flag is flipped and the checked argument is ignored, so two
                        // calls with true leave the subcategory as it started.
                        sub.isChecked = !sub.isChecked
                    }
                    sub
                }
            }
            cat
        }

        categories.value = updated
    }

}
