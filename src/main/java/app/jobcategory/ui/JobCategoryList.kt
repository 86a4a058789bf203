/*
 * Filters job categories against a search query kept in remembered state, then shows the result
 * inside a crossfade keyed on visibility. Each time it recomposes, it rewrites every subcategory's
 * isShown flag and keeps the categories that match by name or through a subcategory. It then
 * passes the filtered list, the full list, the query state and both callback sets to
 * JobCategoryContent.
 */
package app.jobcategory.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.SizeInDp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import com.lordazo.features.candidatecore.domain.model.JobCategory
import app.ui.util2.ComposeAndroidUtils
import candidate.home.SearchCallbacks

@Composable
fun showCategories(
    categories: List<JobCategory>,
    isVisible: Boolean,
    showHeader: Boolean,
    searchCallbacks: SearchCallbacks<List<JobCategory>>,
    secondaryCallbacks: SearchCallbacks<JobCategory.JobSubCategory>,
) {
    // Screen width comes from the current configuration in dp units, converted to Float.
    val widthPx = LocalConfiguration.current.screenWidthDp.toFloat()
    // The query survives recomposition, and every change to it recomposes this function, which
    // reruns the filter below.
    val updateQuery = remember { mutableStateOf("") }
    // Marks the matching subcategories in place and keeps every category with a match
    val updatedCategories = mutableListOf<JobCategory>()
    for (category in categories) {
        val updatedSubs = category.subCategories.map { sub ->
            sub.isShown = ComposeAndroidUtils.matchesIgnoreCase(sub.subCategory, updateQuery.value)
            sub
        }
        category.subCategories = updatedSubs
        // A category stays if any of its subcategories matched, or if its own name matches the
        // same query.
        val isShown = category.subCategories.any { it.isShown } || ComposeAndroidUtils.matchesIgnoreCase(
            category.category, updateQuery.value)
        if (isShown) {
            updatedCategories.add(category)
        }
    }
    Column(modifier = SizeInDp.fillMaxSize) {
        // The crossfade animates over 300 ms whenever isVisible flips.
        Crossfade(
            targetState = isVisible,
            animationSpec = tween(300)) { visible ->
            JobCategoryContent(
                widthPx,
                showHeader,
                updatedCategories,
                updateQuery,
                categories,
                searchCallbacks,
                secondaryCallbacks,
            )(visible)
        }
    }
}
