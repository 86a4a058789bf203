/*
 * Wraps sub-category rows in a surface card: SubCategoryItem shows the real content and reports
 * taps with the tapped item, while SubCategoryDivider shows a shimmer placeholder of the same size
 * with no tap handling. Both use the surface color at 5 dp tonal elevation, so loaded and loading
 * cards look alike.
 */
package app.jobs.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import skeleton.ShimmerBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.parcel.CountryTextSection
import app.ui.theme.AppColors
import com.lordazo.features.candidatecore.domain.model.JobCategory.JobSubCategory

@Composable
fun SubCategoryItem(item: JobSubCategory, width: Float, onTap: (JobSubCategory) -> Unit) {

    // The click modifier covers the whole card, so a tap on icon or text alike calls onTap with
    // this item.
    CountryTextSection(
        modifier = Modifier.clickable {
            onTap(item)
        },
        containerColor = AppColors.surface,
        tonalElevation = 5.dp,
        content = {
            SubCategoryContent(
                width = width,
                item = item,
            )()
        },
    )
}

@Composable
fun SubCategoryDivider(width: Float) {

    CountryTextSection(
        containerColor = AppColors.surface,
        tonalElevation = 5.dp,
        content = {
            SubCategoryItemDividerContent(width = width)
        },
    )
}

/**
 * The loading form of a sub-category card (SubCategoryContent's row): a shimmer circle where the
 * icon goes and a bar where the name goes, in the card's width and 50 dp height.
 */
@Composable
fun SubCategoryItemDividerContent(width: Float) {
    Row(
        modifier = Modifier.size(width = width.dp, height = 50.dp).padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ShimmerBox(Modifier.clip(CircleShape), 25f, 25f)
        Spacer(Modifier.size(10.dp))
        // The name bar takes the width left after 10 dp padding on each side, the 25 dp circle and
        // the 10 dp gap: width 200 gives 145, and widths under 55 clamp to 0 instead of going
        // negative.
        ShimmerBox(null, (width - 55f).coerceAtLeast(0f), 14f)
    }
}
