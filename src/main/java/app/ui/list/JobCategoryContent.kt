package app.ui.list

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui5.StaffUi
import com.lordazo.features.candidatecore.domain.model.JobCategory
import jobcategory.ui.JobSubCategoryRow

// Shows every visible sub-category of the category, each followed by a divider.
class JobCategoryContent(
    val onSubCategoryClick: MutableState<*>,
    val category: JobCategory
) : (Composer, Int) -> Unit {
    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content() {
        Column(
            modifier = Modifier,
            content = {
                for (subCategory in category.subCategories
                    .filter { it.isShown }) {
                    // Every row shows its checkbox, and the box's handler is bound to both the
                    // parent category and this sub-category.
                    JobSubCategoryRow(
                        item = subCategory,
                        showCheckbox = true,
                        onCheckedChange = SubCategoryToggle(onSubCategoryClick as MutableState<List<JobCategory>>, category, subCategory),
                    )
                    // A divider follows every shown row, the last one included.
                    StaffUi.Divider()
                }
            },
        )
    }
}
