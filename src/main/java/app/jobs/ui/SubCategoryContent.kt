/*
 * Draws one job sub-category row: a fixed box of the given width in dp and 50 dp high, holding a
 * 25 dp icon loaded from item.iconUrl and tinted with the outline color, a 10 dp gap, and the
 * sub-category name on at most two lines, ending in an ellipsis.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import app.ui.support.AttachmentImage
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.features.candidatecore.domain.model.JobCategory.JobSubCategory

/**
 * Width arrives as a plain Float and becomes dp only when the row is built, matching the number
 * SubCategoryItemDividerContent takes.
 */
class SubCategoryContent(
    private val width: Float,
    private val item: JobSubCategory,
) {

    @Composable
    operator fun invoke() {

        val rowModifier =
            Modifier
                .size(width = width.dp, height = 50.dp)

        // Padding sits inside the fixed size, so content gets width minus 20 dp across and 40 dp
        // down; a width of 200 leaves 180 dp for icon, gap and text.
        Row(
            modifier = rowModifier.padding(horizontal = 10.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // ContentScale.Fit keeps non-square icons at their aspect ratio inside the 25 dp box.
            AttachmentImage(
                Modifier.size(25.dp), null, null, null, item.iconUrl, true, false, false,
                false, false, 0, 0, ColorFilter.tint(AppColors.outline), ContentScale.Fit,
                0L, false, null, currentComposer, 0, 0, 0x1cc00,
            )

            Spacer(modifier = Modifier.size(10.dp))

            // Subcategory name
            Text(
                text = item.subCategory,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.textStyle12PrimaryMedium(currentComposer),
            )
        }
    }
}
