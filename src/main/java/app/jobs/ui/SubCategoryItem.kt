/*
 * Renders the subcategory at a given index as a tappable item of the given width, followed by a 15
 * dp gap.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lordazo.features.candidatecore.domain.model.JobCategory

@Composable
fun SubCategoryItem(
    subCategories: List<JobCategory.JobSubCategory>,
    index: Int,
    cardWidth: Float,
    onSubCategoryClick: (JobCategory.JobSubCategory) -> Unit,
) {
    val category = subCategories[index]
    // The named arguments select the item-based overload, so this call does not recurse.
    SubCategoryItem(item = category, width = cardWidth, onTap = onSubCategoryClick)
    Spacer(modifier = Modifier.width(15.dp))
}
