package app.jobs.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jobcard.RoundedBox

/**
 * Loading placeholder: each mode draws its own shape, then the same 15 dp gap the real items use,
 * so spacing does not jump when data arrives.
 */
@Composable
fun CategoryItemContent(categoryType: ListMode, cardWidth: Float) {
    when (categoryType) {
        ListMode.SUB_CATEGORIES -> { SubCategoryDivider(cardWidth = cardWidth); Spacer(modifier = Modifier.width(15.dp)) }
        ListMode.JOBS -> { RoundedBox(modifier = null, cardWidth = cardWidth); Spacer(modifier = Modifier.width(15.dp)) }
    }
}
