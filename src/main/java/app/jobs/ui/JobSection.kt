package app.jobs.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.ui.theme.Typography
import app.modifiers.loadingPlaceholder as withFlag
import androidx.compose.ui.unit.dp

/**
 * Header row with label and view-all action, then a horizontally sized list of at most a few items
 * (placeholders while loading, crossfading to the items once loaded).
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
        // Caps how many items are rendered: 7 in CATEGORIES, 3 in JOBS. Shorter or empty lists
        // are passed through whole by take.
        val maxCount = when (sectionType) {
            ListMode.CATEGORIES -> 7
            ListMode.JOBS -> 3
        }
        val limitedItems = items.take(maxCount)

        val counter = when (sectionType) {
            ListMode.CATEGORIES -> 2.7
            ListMode.JOBS -> 1.9
        }

        // Item width is the screen width divided by the count, so a 360dp screen gives about 133dp
        // per item in CATEGORIES and about 189dp in JOBS.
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

                // In JOBS mode view-all appears only when take cut items off; this checks the
                // full list, not limitedItems.
                AnimatedVisibility(visible = when (sectionType) {
                    ListMode.CATEGORIES -> true
                    ListMode.JOBS -> items.size > maxCount
                }) {
                    VisibilityContentLambda(0, onViewAllTap, isExpanded)
                }
            }

            Spacer(modifier = Modifier.size(10.dp))

            // Only the list crossfades from its placeholders; the header row stays.
            Crossfade(
                targetState = isExpanded,
                animationSpec = tween(300)
            ) { loading ->
                CategoryListContent(
                    sectionType,
                    limitedItems,
                    itemWidth,
                    onSubCategoryClick,
                    subtitle,
                    onItemClick,
                    itemRenderer
                ).invoke(loading, currentComposer, 0)
            }
        }
    }

}
