package jobcategory.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.timesheet.ui2.SelectableCheckbox
import app.ui.list.JobCategoryContent2
import app.ui.theme.AppColors
import com.lordazo.features.candidatecore.domain.model.JobCategory
import placeholder.PlaceholderLine

/**
 * The rows of the job category list: a grey row standing for a category while the list loads, and
 * a category's row (its name with the expand arrow, a box that checks all its sub-categories, and
 * while expanded the sub-categories themselves).
 */
object PlaceholderContent {

    /** A loading row: a round icon and a name bar where a category will show. */
    @Composable
    operator fun invoke(modifier: Modifier?) {
        Row(
            (modifier ?: Modifier).padding(horizontal = 15.dp, vertical = 10.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(Modifier.size(30.dp).clip(CircleShape).background(AppColors.placeholder))
            Spacer(Modifier.size(10.dp))
            PlaceholderLine(width = 150.dp, height = 16.dp)
        }
    }

    /**
     * A category's row. A tap on the name calls onExpand; the box, offered only where showCheckAll
     * is true, is checked while every sub-category is and hands its new state to onCheckAll.
     */
    @JvmStatic
    @JvmName("CategoryItem")
    @Composable
    fun CategoryItem(
        category: JobCategory,
        showCheckAll: Boolean,
        onExpand: () -> Any?,
        onCheckAll: (Boolean) -> Unit,
        content: @Composable () -> Unit
    ) {
        Column(Modifier.fillMaxWidth()) {
            Row(
                Modifier.padding(horizontal = 15.dp, vertical = 10.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                JobCategoryContent2(Modifier, { onExpand() }, category.isExpanded, category.category, true)()
                Spacer(Modifier.weight(1f))
                if (showCheckAll) {
                    SelectableCheckbox(
                        checked = category.subCategories.isNotEmpty() && category.subCategories.all { it.isChecked },
                        borderColor = AppColors.accent,
                        onCheckedChanged = onCheckAll,
                    )
                }
            }
            if (category.isExpanded) {
                content()
            }
        }
    }

    /** [CategoryItem] for callers that hold a composer; their masks are for another layout. */
    @JvmStatic
    fun categoryItem(
        category: JobCategory,
        showCheckAll: Boolean,
        onExpand: Function0<*>,
        onCheckAll: Function1<Boolean, Unit>,
        content: Function2<Composer, Int, *>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        PlaceholderContentCalls.categoryItem(category, showCheckAll, onExpand, onCheckAll, content, composer, changed and 1)
    }
}
