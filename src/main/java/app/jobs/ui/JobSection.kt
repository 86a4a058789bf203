package app.jobs.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.ui.theme.Typography
import androidx.compose.ui.unit.dp

/**
 * Header row with label and view-all action, then a horizontally sized list of at most a few items
 * that shows only while expanded.
 */
object JobSection {
        @Composable
    fun Section(
        items: List<Any?>,
        isExpanded: Boolean,
        sectionType: ListMode,
        label: String,
        subtitle: String = "",
        onItemClick: (Any?) -> Unit = {},
        itemRenderer: (Any?, Modifier?) -> Unit = { _, _ -> },
        onSubCategoryClick: (Any?) -> Unit = {},
        onViewAllTap: () -> Unit
    ) {
        val configuration = LocalConfiguration.current
        val screenWidth = configuration.screenWidthDp.toFloat()
        // Caps how many items are rendered: 7 in DISPLAY_LIST, 3 in ITEMS. Shorter or empty lists
        // are passed through whole by take.
        val maxCount = when (sectionType) {
            ListMode.DISPLAY_LIST -> 7
            ListMode.ITEMS -> 3
        }
        val limitedItems = items.take(maxCount)

        val counter = when (sectionType) {
            ListMode.DISPLAY_LIST -> 2.7
            ListMode.ITEMS -> 1.9
        }

        // Item width is the screen width divided by the count, so a 360dp screen gives about 133dp
        // per item in DISPLAY_LIST and about 189dp in ITEMS.
        val itemWidth = screenWidth/counter.toFloat()

        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = label,
                    modifier = Modifier.withFlag(isExpanded),
                    style = Typography.textStyleSectionTitle(currentComposer),
                )

                // In ITEMS mode view-all appears only when take cut items off; this checks the
                // full list, not limitedItems.
                AnimatedVisibility(visible = when (sectionType) {
                    ListMode.DISPLAY_LIST -> true
                    ListMode.ITEMS -> items.size > maxCount
                }) {
                    viewAll(listener = onViewAllTap, isShowIcon = isExpanded)
                }
            }

            Spacer(modifier = Modifier.size(10.dp))

            // Only the list collapses; the header row stays visible.
            AppIcons.AnimatedSection(
                visible = isExpanded,
                enter = tween(300)
            ) {
                FieldListRenderer(
                    mode = sectionType,
                    items = limitedItems,
                    itemWidth = itemWidth,
                    onSubCategoryClick = onSubCategoryClick,
                    subtitle = subtitle,
                    onItemClick = onItemClick,
                    itemRenderer = itemRenderer
                )
            }
        }
    }

}
