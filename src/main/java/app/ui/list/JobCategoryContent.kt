package app.ui.list

import androidx.compose.foundation.layout.Row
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
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        Row(
            modifier = Modifier,
            content = {
                for (subCategory in category.subCategories
                    .filter { it.isShown() }) {
                    // Every row is passed selected = true, and its long-click handler is bound to
                    // both the parent category and this sub-category.
                    JobSubCategoryRow(
                        category = subCategory,
                        selected = true,
                        onLongClick = SubCategoryToggle(onSubCategoryClick, category, subCategory),
                    )
                    // A divider follows every shown row, the last one included.
                    StaffUi.Divider()
                }
            },
        )
    }
}
