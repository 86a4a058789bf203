/*
 * Draws one loading row whose shape follows the list kind: a subcategory divider for category
 * lists or a rounded box for job lists, each followed by a 15 dp horizontal gap.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.util.RoundedBox

@Composable
fun CategoryItemContent(categoryType: ListMode, cardWidth: Float) {
    when (categoryType) {
        ListMode.CATEGORIES -> { SubCategoryDivider(width = cardWidth); Spacer(modifier = Modifier.width(15.dp)) }
        ListMode.JOBS -> { RoundedBox(modifier = null, width = cardWidth, currentComposer, 0); Spacer(modifier = Modifier.width(15.dp)) }
    }
}
