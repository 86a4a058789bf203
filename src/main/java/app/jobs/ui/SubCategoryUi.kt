package app.jobs.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CountryTextSection
import app.ui.theme.AppColors
import com.lordazo.features.candidatecore.domain.model.JobCategory.JobSubCategory

/**
 * The whole card is the tap target, and onTap receives the same item the card displays.
 */
@Composable
fun SubCategoryItem(item: JobSubCategory, width: Float, onTap: (JobSubCategory) -> Unit) {

    CountryTextSection(
        modifier = Modifier.clickable {
            onTap(item)
        },
        color = AppColors.surface,
        elevation = 5.dp,
        content = {
            SubCategoryContent(
                width = width,
                item = item,
            )()
        },
    )
}

/**
 * Uses the same surface colour and 5dp elevation as SubCategoryItem so it sits level with the
 * items, but it takes no tap handler.
 */
@Composable
fun SubCategoryDivider(width: Float) {

    CountryTextSection(
        color = AppColors.surface,
        elevation = 5.dp,
        content = {
            SubCategoryItemDividerContent(width = width)
        },
    )
}
