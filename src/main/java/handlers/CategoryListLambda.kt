package handlers

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.ui.list.CategoryListItem
import com.lordazo.features.candidatecore.domain.model.JobCategory

/**
 * The job category list's rows: one category row (CategoryListItem) for each of categories,
 * reading the search query from queryState and writing checks and expansion to categoriesState.
 * kind and locked are as the screen passes them (kind 2, locked false); this list reads neither.
 */
class CategoryListLambda(
    private val categories: List<JobCategory>,
    private val queryState: MutableState<String>,
    private val locked: Boolean,
    private val categoriesState: MutableState<List<JobCategory>>,
    private val kind: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val row = CategoryListItem(categories, queryState, categoriesState)
        scope.items(categories.size) { index -> row.invoke(this, index, currentComposer, 0) }
    }
}
